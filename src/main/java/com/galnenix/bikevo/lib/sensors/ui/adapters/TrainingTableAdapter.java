/*
 * Lays out one TrainingTable in a RecyclerView as a header row, one row per step, and a footer
 * row. getItemViewType derives the row kind from the position and the step count;
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder passes either the whole
 * table or a single Step to bindData. Header and footer holders receive the
 * TrainingTableItemListener for download, quality and video actions, and step rows do not. Before
 * binding a step, the adapter marks whether that step is the last one.
 */
package com.galnenix.bikevo.lib.sensors.ui.adapters;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.ItemTrainingTableFooterBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemTrainingTableHeaderBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemTrainingTableStepBinding;
import com.galnenix.bikevo.lib.sensors.enums.QualityType;
import com.galnenix.bikevo.lib.sensors.models.tables.Step;
import com.galnenix.bikevo.lib.sensors.models.tables.TrainingTable;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.tables.AbstractTableItemViewHolder;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.tables.TrainingTableFooterViewHolder;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.tables.TrainingTableHeaderViewHolder;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.tables.TrainingTableStepViewHolder;

public class TrainingTableAdapter extends RecyclerView.Adapter<AbstractTableItemViewHolder> {

    /**
     * Row kind codes shared by getItemViewType and onCreateViewHolder.
     */
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_STEP = 1;
    private static final int ITEM_TYPE_FOOTER = 2;

    /**
     * The table that supplies every row; getItemCount reports zero rows when it is null.
     */
    private TrainingTable mTable;
    private TrainingTableItemListener mListener;

    public TrainingTableAdapter(TrainingTable table, TrainingTableItemListener listener) {
        mTable = table;
        mListener = listener;
    }

    @Override
    @NonNull
    public AbstractTableItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's Context, so no Context needs to be stored.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM_TYPE_HEADER:
                ItemTrainingTableHeaderBinding headerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_training_table_header, parent, false);
                TrainingTableHeaderViewHolder headerViewHolder = new TrainingTableHeaderViewHolder(headerBinding);
                headerViewHolder.setListener(mListener);
                return headerViewHolder;

            case ITEM_TYPE_FOOTER:
                ItemTrainingTableFooterBinding footerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_training_table_footer, parent, false);
                TrainingTableFooterViewHolder footerViewHolder = new TrainingTableFooterViewHolder(footerBinding);
                footerViewHolder.setListener(mListener);
                return footerViewHolder;

            // Any unknown view type is handled as a step row.
            case ITEM_TYPE_STEP:
            default:
                ItemTrainingTableStepBinding stepBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_training_table_step, parent, false);
                return new TrainingTableStepViewHolder(stepBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AbstractTableItemViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case ITEM_TYPE_FOOTER:
                holder.bindData(mTable);
                break;
            case ITEM_TYPE_HEADER:
                holder.bindData(mTable);
                break;
            default:
                // Step rows start at position 1 because the header takes position 0. With three
                // steps, positions 1 to 3 map to steps 0 to 2, and the step at position 3 is
                // marked last.
                int stepPos = position - 1;
                Step currentStep = mTable.getSteps().get(stepPos);
                // This writes to the shared Step object on every bind, so the last flag follows
                // the current list size each time a row is redrawn.
                currentStep.setLast(stepPos == mTable.getSteps().size() - 1);
                holder.bindData(currentStep);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null and empty step lists both count as zero steps here, so position 1 then becomes the
        // footer.
        int steps = mTable.getSteps() != null && !mTable.getSteps().isEmpty() ? mTable.getSteps().size() : 0;
        // Example with 3 steps: position 0 is the header, 1 to 3 are steps, and 4 (steps + 1) is
        // the footer.
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        } else if (position == steps + 1) {
            return ITEM_TYPE_FOOTER;
        } else {
            return ITEM_TYPE_STEP;
        }
    }

    @Override
    public int getItemCount() {
        // A null table gives 0 rows, and a null step list gives 1 row, only the header; otherwise
        // the count is the step count plus 2, so an empty list still shows the header and footer.
        return mTable != null ? (mTable.getSteps() != null ? mTable.getSteps().size() + 2 : 1) : 0;
    }

    /**
     * Implemented by the host and passed to the header and footer holders when they are created.
     */
    public interface TrainingTableItemListener {
        void onClickDownload(TrainingTable table);

        void onClickQuality(QualityType type);

        void onClickPlayVideo(TrainingTable table);
    }
}
