/*
 * Shows a legend of quality types in a vertical list, and each row opens that quality's
 * description in legend mode. Each row shows the quality's name, icon and group label. The group
 * label is visible only on the first row of a group, and a separator follows only the last row of
 * a group. Both are worked out from the row's position and the group sizes reported by
 * QualityType.
 */
package com.galnenix.bikevo.lib.sensors.ui.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.ActivityInfoVolumesBinding;
import com.galnenix.bikevo.lib.sensors.enums.QualityType;
import com.galnenix.bikevo.lib.sensors.view.QualityView;

import java.util.LinkedList;

public class InfoVolumesActivity extends AppCompatActivity{

    private RecyclerView recycleViewLegend = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInfoVolumesBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_info_volumes);
        // The toolbar shows a back button with the training_tables title, and its back control
        // simply finishes the activity.
        binding.componentToolbar.setIsBack(true);
        binding.componentToolbar.setTitle(getResources().getString(R.string.training_tables));
        // Declares that the list's own size does not depend on its content, so changes to the
        // items need not re-measure the RecyclerView.
        binding.containerInfoVolumes.setHasFixedSize(true);

        binding.containerInfoVolumes.setAdapter(new InfoRecyclerAdapter(
                QualityType.getListLegend(),
                R.layout.item_legend_volumes_info,
                new QualityType.QualityViewClickListener() {
                    @Override
                    public void onClickQualityView(QualityType quality) {
                        openQuality(quality);
                    }
                }));

        binding.containerInfoVolumes.setLayoutManager(new LinearLayoutManager(this));

        binding.componentToolbar.menuBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * A null quality is ignored and nothing opens.
     */
    public void openQuality(QualityType quality){
        if(quality!=null) {
            Intent intent = new Intent(this, QualityDescriptionActivity.class);
            intent.putExtra("com.galnenix.bikevo.sensors.ARGS.QUALITY.TYPE", quality);
            // Setting IS_LEGEND to true makes QualityDescriptionActivity build its short legend
            // rows instead of the full description.
            intent.putExtra("com.galnenix.bikevo.sensors.ARGS.IS_LEGEND", true);
            startActivity(intent);
        }
    }


    /**
     * Binds a list of QualityType to rows inflated from the given layout, which must contain the
     * views looked up by ViewHolder. Row taps are reported through the QualityViewClickListener.
     */
    public class InfoRecyclerAdapter extends RecyclerView.Adapter<InfoRecyclerAdapter.ViewHolder> {

        private LinkedList<QualityType> items;
        private int itemLayout;
        private QualityType.QualityViewClickListener clickListener;

        public InfoRecyclerAdapter(LinkedList<QualityType> items, int itemLayout, QualityType.QualityViewClickListener clickListener) {
            this.items = items;
            this.itemLayout = itemLayout;
            this.clickListener = clickListener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(itemLayout, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The quality is held in a final local so the click listener below reports the item
            // bound at this position.
            final QualityType quality = items.get(position);
            holder.label.setText(getResources().getString(quality.getNameLabel()));
            holder.icon.configureForLegend(quality, false);
            holder.groupLabel.setText(getResources().getString(quality.getGroupLabel()));
            // A new listener is set on every bind because rows are recycled and must report the
            // quality they currently show.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClickQualityView(quality);
                }
            });
            if(showGroupLabel(quality.getGroup(), position)) {
                holder.groupLabel.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the label's space, so rows inside a group stay aligned with the
                // first row, which shows the label.
                holder.groupLabel.setVisibility(View.INVISIBLE);
            }

            if(showSeparator(quality.getGroup(), position)){
                holder.separator.setVisibility(View.VISIBLE);
            } else {
                // GONE removes the separator's space entirely on rows that do not end a group.
                holder.separator.setVisibility(View.GONE);
            }
        }

        /**
         * Turns the list position into an index within the quality's group and shows the label
         * only at index 0. For example, if group 0 has 3 qualities, position 3 in group 1 gives 3
         * - 3 = 0, so the label is shown.
         */
        private boolean showGroupLabel(int group, int position){
            int posGroup;
            if(group == 0) {
                posGroup = position;
            } else {
                // positions of later groups are offset by the size of group 0
                posGroup = position - QualityType.getQualitiesForGroup(0).size();
            }
            QualityType.getQualitiesForGroup(group).size();
            return  posGroup == 0;

        }

        /**
         * Shows the separator only on a group's last index. For example, with 3 qualities in group
         * 0, position 2 gives 3 - 1 == 2, so it is shown, while positions 0 and 1 hide it.
         */
        private boolean showSeparator(int group, int position){
            int posGroup;
            if(group == 0) {
                posGroup = position;
            } else {
                posGroup = position - QualityType.getQualitiesForGroup(0).size();
            }
            return QualityType.getQualitiesForGroup(group).size() - 1 == posGroup;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        /**
         * Views are looked up once per holder here, so binding does not repeat findViewById calls.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public QualityView icon;
            public TextView label;
            public TextView groupLabel;
            public View separator;
            public ViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.iconQuality);
                label = itemView.findViewById(R.id.labelQuality);
                groupLabel = itemView.findViewById(R.id.labelQualityGroup);
                separator = itemView.findViewById(R.id.separator);
            }
        }


    }


}
