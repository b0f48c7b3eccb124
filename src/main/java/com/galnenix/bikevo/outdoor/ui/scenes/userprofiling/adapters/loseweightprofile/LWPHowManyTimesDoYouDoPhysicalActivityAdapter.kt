/*
 * Shows the physical-activity frequency options as one container row that binds the whole items
 * list. It turns the inner listener's flag-then-item callback into the outer listener's
 * item-then-flag onItemClick. An empty list produces no row at all. After layout, the created
 * container is stretched so it reaches the bottom of the RecyclerView.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.loseweightprofile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutRecyclerViewContainerGroupBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPHowManyTimesDoYouDoPhysicalActivityUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.loseweightprofile.LWPHowManyTimesDoYouDoPhysicalActivityContainerViewHolder

class LWPHowManyTimesDoYouDoPhysicalActivityAdapter(
    val items:MutableList<LWPHowManyTimesDoYouDoPhysicalActivityUIItem> = arrayListOf(),
    val listener: LWPHowManyTimesDoYouDoPhysicalActivityAdapterListener

) : RecyclerView.Adapter<LWPHowManyTimesDoYouDoPhysicalActivityContainerViewHolder>() {

    /**
     * Set in onAttachedToRecyclerView and read only inside the posted resize block. Because it is
     * lateinit, reading it before the adapter is attached would throw.
     */
    private lateinit var recyclerView:RecyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LWPHowManyTimesDoYouDoPhysicalActivityContainerViewHolder {
        val binding = LayoutRecyclerViewContainerGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = LWPHowManyTimesDoYouDoPhysicalActivityContainerViewHolder(binding, object : LWPHowManyTimesDoYouDoPhysicalActivityItemsAdapter.LWPHowManyTimesDoYouDoPhysicalActivityItemsAdapterListener{
            override fun onItemSelected(
                isSelected: Boolean,
                item: LWPHowManyTimesDoYouDoPhysicalActivityUIItem
            ) {
                listener.onItemClick(item, isSelected)
            }

        })

        //code for the resizing the container to fill the bottom
        parent.post {
            binding.root.post {
                // This runs after two posts so measured sizes are available. For example, a
                // RecyclerView height of 1200 and an item bottom of 900 give an offset of 300, so
                // a 700-tall item grows to 1000 and its bottom lands on 1200.
                val offset = recyclerView.height - viewHolder.itemView.bottom
                if (offset > 0) {
                    binding.root.layoutParams.height = viewHolder.itemView.height + offset
                    binding.root.requestLayout()
                    binding.root.visibility = View.VISIBLE
                }
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: LWPHowManyTimesDoYouDoPhysicalActivityContainerViewHolder, position: Int) {
        // Every bind passes the full list rather than items[position], because position is always
        // 0 here.
        holder.bind(items)
    }

    override fun getItemCount(): Int {
        return if(items.isNotEmpty()){
            1
        }else{
            0
        }
    }

    interface LWPHowManyTimesDoYouDoPhysicalActivityAdapterListener {
        fun onItemClick(item: LWPHowManyTimesDoYouDoPhysicalActivityUIItem, isSelected:Boolean)
    }
}
