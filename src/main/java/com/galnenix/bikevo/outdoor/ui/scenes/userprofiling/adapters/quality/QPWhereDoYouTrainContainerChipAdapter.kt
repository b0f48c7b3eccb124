/*
 * Shows the whole chip list as one container row that is stretched to fill the list's free height.
 * getItemCount reports one row when items is non-empty and none otherwise. onBindViewHolder passes
 * the entire list to the container holder, which also gets the listener given at creation.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutRecyclerViewContainerGroupBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPWhereDoYouTrainChipUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPWhereDoYouTrainContainerChipViewHolder

class QPWhereDoYouTrainContainerChipAdapter(
    val items: MutableList<QPWhereDoYouTrainChipUIItem> = mutableListOf(),
    val listener: QPWhereDoYouTrainChipAdapter.QPWhereDoYouTrainChipAdapterInterface
) : RecyclerView.Adapter<QPWhereDoYouTrainContainerChipViewHolder>() {

    /**
     * Set in onAttachedToRecyclerView, and the posted height code reads it; reading it before
     * attachment throws, because it is lateinit.
     */
    private lateinit var recyclerView: RecyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QPWhereDoYouTrainContainerChipViewHolder {
        val binding = LayoutRecyclerViewContainerGroupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val holder = QPWhereDoYouTrainContainerChipViewHolder(binding, listener)

        // Once laid out, stretch the container to fill the remaining height of the list
        parent.post {
            binding.root.post {

                // Example: list height 1200, row bottom 800 and row height 300 give free space 400
                // and a new height of 700. With no free space, the height and visibility stay as
                // the layout set them.
                val freeSpace = (recyclerView.height - holder.itemView.bottom)

                if (freeSpace > 0) {
                    binding.root.layoutParams.height = holder.itemView.height + freeSpace
                    binding.root.requestLayout()
                    binding.root.visibility = View.VISIBLE
                }
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: QPWhereDoYouTrainContainerChipViewHolder, position: Int) {
        holder.bind(items)
    }

    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) 1 else 0
    }

}
