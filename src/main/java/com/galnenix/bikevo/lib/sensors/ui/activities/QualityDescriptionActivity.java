/*
 * Shows the icon, title and a list of description rows for one QualityType passed in the launching
 * intent. The IS_LEGEND extra chooses between two sets of rows: a single legend paragraph, or the
 * full description with headers, values, spacers and a closing note. Every row is a
 * QualityDescriptionSource built from string resources. The adapter uses each row's type as the
 * view type, so the layout and view holder for every row come from that type. The intent must
 * carry extras that include the quality type, because onCreate reads them without a null check.
 */
package com.galnenix.bikevo.lib.sensors.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.ActivityQualityDescriptionBinding;
import com.galnenix.bikevo.lib.sensors.enums.QualityType;
import com.galnenix.bikevo.lib.sensors.models.quality.QualityDescriptionSource;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.quality.AbstractQualityDescriptionViewHolder;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.quality.QualityDescriptionViewHolder;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.quality.QualityHeaderViewHolder;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.quality.QualitySeparatorViewHolder;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.quality.QualityValueViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QualityDescriptionActivity extends AppCompatActivity{

    private ActivityQualityDescriptionBinding mBinding;
    /**
     * Set once in onCreate from the intent, and both row generators switch on it.
     */
    private QualityType mQualityType;

    /**
     * It is false unless the launching intent sets IS_LEGEND, as InfoVolumesActivity does.
     */
    private boolean mIsLegendDetail = false;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_quality_description);
        // getExtras() and the serialized quality type are used directly, so launching without them
        // fails here.
        mQualityType = (QualityType) getIntent().getExtras().getSerializable("com.galnenix.bikevo.sensors.ARGS.QUALITY.TYPE");
        mIsLegendDetail = getIntent().getExtras().getBoolean("com.galnenix.bikevo.sensors.ARGS.IS_LEGEND", false);
        // The icon is configured with true, while the legend list rows in InfoVolumesActivity use
        // false for the same call.
        mBinding.qualityIcon.configureForLegend(mQualityType, true);
        // getNameLabel() returns a string resource id, which setText resolves.
        mBinding.qualityTitle.setText(mQualityType.getNameLabel());


        mBinding.componentToolbar.setIsBack(true);
        mBinding.componentToolbar.setTitle(getResources().getString(R.string.training_tables));

        mBinding.componentToolbar.menuBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The rows are generated once here before the adapter is created; they are not rebuilt
        // later.
        List<QualityDescriptionSource> data = mIsLegendDetail ? generateLegendData() : generateData();

        // The close button and the toolbar back control both just finish the activity.
        mBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The list is given its own layout manager below; setHasFixedSize only says that item
        // changes do not resize the RecyclerView itself.
        mBinding.containerQualityDescription.setHasFixedSize(true);
        mBinding.containerQualityDescription.setAdapter(new QualityDescriptionAdapter(data));

        mBinding.containerQualityDescription.setLayoutManager(new LinearLayoutManager(this));

    }

    // item types: 0 = description, 1 = header, 2 = value, 3 = separator
    private List<QualityDescriptionSource> generateData(){
        // Builds the full description. Most qualities add one description row and three header
        // rows, each header holding a label and its value. AERO instead gives each measure its own
        // header followed by value rows. Every case then ends with the same three trailing rows.
        List<QualityDescriptionSource> items = new ArrayList<>();
        switch (mQualityType) {
            // LNT adds nothing here, so its list is only the three trailing rows.
            case LNT:
                break;
            case RR:
                // RR gives 4 rows here plus the 3 trailing rows, 7 rows in all; RL, PL and FS
                // follow the same pattern with their own strings.
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_DESCRIPTION, getString(R.string.r_description)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_HEADER, getString(R.string.power_description), getString(R.string.r_pd_value)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_HEADER, getString(R.string.fc_description), getString(R.string.r_fc_value)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_HEADER, getString(R.string.perceived_fatigue), getString(R.string.r_pf_value)));
                break;
            case RL:
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_DESCRIPTION, getString(R.string.rl_description)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_HEADER, getString(R.string.power_description), getString(R.string.rl_pd_value)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_HEADER, getString(R.string.fc_description), getString(R.string.rl_fc_value)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_HEADER, getString(R.string.perceived_fatigue), getString(R.string.rl_pf_value)));
                break;
            case PL:
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_DESCRIPTION, getString(R.string.pl_description)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_HEADER, getString(R.string.power_description), getString(R.string.pl_pd_value)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_HEADER, getString(R.string.fc_description), getString(R.string.pl_fc_value)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_HEADER, getString(R.string.perceived_fatigue), getString(R.string.pl_pf_value)));
                break;
            // AERO has three blocks (power, heart-rate label fc_description, perceived fatigue),
            // each a header and four value rows, with spacers between blocks. That gives 1 + 5 + 1
            // + 5 + 1 + 5 = 18 rows, or 21 with the trailing rows.
            case AERO:
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_DESCRIPTION, getString(R.string.ae_description)));
                // The header's value is empty because in this case the values follow as separate
                // TYPE_VALUE rows.
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_HEADER, getString(R.string.power_description), ""));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_VALUE, getString(R.string.lll_description), getString(R.string.power_lll)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_VALUE, getString(R.string.average_description), getString(R.string.power_average)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_VALUE, getString(R.string.fast_description), getString(R.string.power_fast)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_VALUE, getString(R.string.sa_description), getString(R.string.power_sa)));
                // A spacer row separates each measure's block from the next; there is none after
                // the last block, since the trailing rows begin with one.
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_SPACE));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_HEADER, getString(R.string.fc_description), ""));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_VALUE, getString(R.string.lll_description), getString(R.string.fc_lll)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_VALUE, getString(R.string.average_description), getString(R.string.fc_average)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_VALUE, getString(R.string.fast_description), getString(R.string.fc_fast)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_VALUE, getString(R.string.sa_description), getString(R.string.fc_sa)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_SPACE));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_HEADER, getString(R.string.perceived_fatigue), ""));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_VALUE, getString(R.string.lll_description), getString(R.string.fp_lll)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_VALUE, getString(R.string.average_description), getString(R.string.fp_average)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_VALUE, getString(R.string.fast_description), getString(R.string.fp_fast)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_VALUE, getString(R.string.sa_description), getString(R.string.fp_sa)));
                break;
            case AL:
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_DESCRIPTION, getString(R.string.al_description)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_HEADER, getString(R.string.power_description), getString(R.string.al_pd_value)));
                // Only AL marks this heading with an asterisk, and only AL adds the extra
                // description row after its headers.
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_HEADER, getString(R.string.fc_description) + "*", getString(R.string.al_fc_value)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_HEADER, getString(R.string.perceived_fatigue), getString(R.string.al_pf_value)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_DESCRIPTION, getString(R.string.fmax_al)));

                break;
            case FS:
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_DESCRIPTION, getString(R.string.fs_description)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_HEADER, getString(R.string.power_description), getString(R.string.fs_pd_value)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_HEADER, getString(R.string.fc_description), getString(R.string.fs_fc_value)));
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_HEADER, getString(R.string.perceived_fatigue), getString(R.string.fs_pf_value)));
                break;
        }
        // These rows are added for every quality type, including LNT: a spacer, the fp_ps
        // description and a final spacer.
        items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_SPACE));
        items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_DESCRIPTION, getString(R.string.fp_ps)));
        items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_SPACE));
        return items;
    }


    /**
     * Legend mode gives one description row for each quality type and none of the trailing rows
     * that generateData adds.
     */
    private List<QualityDescriptionSource> generateLegendData(){
        List<QualityDescriptionSource> items = new ArrayList<>();
        switch (mQualityType) {
            case LNT:
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_DESCRIPTION, getString(R.string.lento_description)));
                break;
            case RR:
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_DESCRIPTION, getString(R.string.s_description)));
                break;
            case RL:
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_DESCRIPTION, getString(R.string.le_description)));
                break;
            case PL:
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_DESCRIPTION, getString(R.string.lp_description)));
                break;
            case AERO:
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_DESCRIPTION, getString(R.string.aero_description)));
                break;
            case AL:
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_DESCRIPTION, getString(R.string.alac_description)));
                break;
            case FS:
                items.add(new QualityDescriptionSource(QualityDescriptionSource.TYPE_DESCRIPTION, getString(R.string.sf_description)));
                break;
        }
        return items;
    }

    /**
     * Maps each QualityDescriptionSource to a view holder chosen by its type and binds the row's
     * data into it.
     */
    public class QualityDescriptionAdapter extends RecyclerView.Adapter<AbstractQualityDescriptionViewHolder>{

        private List<QualityDescriptionSource> data;

        public QualityDescriptionAdapter(List<QualityDescriptionSource> data) {
            super();
            this.data = data;
        }

        /**
         * The type argument is the value returned by getItemViewType, which is the row's own type
         * field.
         */
        @Override
        public AbstractQualityDescriptionViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            AbstractQualityDescriptionViewHolder holder;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (type){

                case QualityDescriptionSource.TYPE_DESCRIPTION:
                    holder = new QualityDescriptionViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_quality_description, parent, false));
                    break;
                case QualityDescriptionSource.TYPE_HEADER:
                    holder = new QualityHeaderViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_quality_header, parent, false));
                    break;
                case QualityDescriptionSource.TYPE_VALUE:
                    holder = new QualityValueViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_quality_value, parent, false));
                    break;
                // Any type other than description, header or value, including TYPE_SPACE, gets the
                // spacer layout.
                default:
                    holder = new QualitySeparatorViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_quality_space, parent, false));
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(AbstractQualityDescriptionViewHolder holder, int position) {
            // Each holder subclass reads from the source the fields its layout needs.
            holder.bindData(data.get(position));
        }

        /**
         * Returning the row's type links each position to the matching case in onCreateViewHolder,
         * so recycled holders are reused only for rows of the same type.
         */
        @Override
        public int getItemViewType(int position) {
            return data.get(position).type;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
