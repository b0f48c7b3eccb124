package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.loseweightprofile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutLwpStandardTrainingItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutUserProfilingHeaderItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.sealeds.loseweightprofile.LWPStandardTrainingType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.UserProfilingHeaderViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.loseweightprofile.LWPTrainingItemViewHolder

/**
 * Adapter for the LWP Standard trainings.
 */
class LWPStandardTrainingAdapter(val items: MutableList<LWPStandardTrainingType> = arrayListOf()):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * As each item has different layout on this page, an Int is returned here, instead of the view
     * type.
     *
     * The specific ViewHolder is created depending on the value of the int.
     *
     * @param position The position of the item.
     */
    override fun getItemViewType(position: Int): Int {
        // Every position is its own view type, so onCreateViewHolder can pick the layout from the
        // item at that index. Holders are then reused only for the same position.
        return position
    }

    /**
     * Bind the data on the RecyclerView item view.
     *
     * @param holder The ViewHolder to bind the data to.
     * @param position The position of the item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If the item at this position no longer matches the holder's type, nothing is bound and
        // the view keeps its old content.
        when (holder) {
            is UserProfilingHeaderViewHolder -> {
                val itemToInflate = items[position]

                if (itemToInflate is LWPStandardTrainingType.Header) {
                    holder.bind(itemToInflate.header)
                }
            }

            is LWPTrainingItemViewHolder -> {
                val itemToInflate = items[position]

                if (itemToInflate is LWPStandardTrainingType.TrainingItem) {
                    holder.bind(itemToInflate)
                }
            }
        }
    }

    /**
     * Dynamically build a ViewHolder depending on the position, and the item in that position.
     *
     * @param parent The parent [ViewGroup].
     * @param viewType The view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the position returned by getItemViewType. It is out of range if items shrank
        // without the adapter being notified.
        val itemToInflate = items[viewType]

        // The when is an expression with no else, so every LWPStandardTrainingType case needs a
        // branch here or the code will not compile.
        val holder =
            when (itemToInflate) {
                is LWPStandardTrainingType.Header -> {
                    val headerBinding = LayoutUserProfilingHeaderItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                    UserProfilingHeaderViewHolder(headerBinding)
                }

                is LWPStandardTrainingType.TrainingItem -> {
                    val trainingBinding = LayoutLwpStandardTrainingItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                    LWPTrainingItemViewHolder(trainingBinding)
                }
            }

        return holder
    }

    /**
     * The total number of items.
     */
    override fun getItemCount(): Int = items.size
}
