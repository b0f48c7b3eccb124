/*
 * Shows all years-of-cycling items as one container row, built from the shared container layout,
 * and stretches that row down to the bottom of the list. The container holder receives the
 * listener at creation and the whole items list on bind. The adapter reports one row when items is
 * non-empty and none when it is empty.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutRecyclerViewContainerGroupBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYearsBicyclerUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPYearsBicyclerContainerViewHolder

class QPYearsBicyclerAdapter(
    val items: MutableList<QPYearsBicyclerUIItem> = mutableListOf(),
    val listener: QPYearsBicyclerChipAdapter.QPYearsBicyclerAdapterListener
) : RecyclerView.Adapter<QPYearsBicyclerContainerViewHolder>() {

    /**
     * Stored on attachment, and the posted height code reads it, so the adapter must be attached
     * before its rows are laid out.
     */
    private lateinit var recyclerView: RecyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QPYearsBicyclerContainerViewHolder {
        val binding = LayoutRecyclerViewContainerGroupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )


        val holder = QPYearsBicyclerContainerViewHolder(binding, listener)

        // Once laid out, stretch the container to fill the remaining height of the list
        parent.post {
            binding.root.post {

                // Zero or negative free space means the row already reaches the list's bottom
                // edge, so it keeps its height; otherwise a list height of 1000 minus a row bottom
                // of 600 adds 400 to the row's height.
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

    override fun onBindViewHolder(holder: QPYearsBicyclerContainerViewHolder, position: Int) {
        holder.bind(items)
    }

    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) 1 else 0
    }

}
