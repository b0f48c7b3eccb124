/*
 * Hosts the whole list of lifestyle options as a single container row. That row binds the full
 * items list and relays option clicks from an inner items adapter to the outer listener. After a
 * holder is created, it is stretched so the container reaches the bottom of the RecyclerView. The
 * stretch reads the RecyclerView kept from onAttachedToRecyclerView, so attachment must happen
 * before any holder is created.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.loseweightprofile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutRecyclerViewContainerGroupBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPHowDoYouLiveUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.loseweightprofile.LWPHowDoYouLiveContainerViewHolder

class LWPHowDoYouLiveAdapter(
    val items:MutableList<LWPHowDoYouLiveUIItem> = arrayListOf(),
    val listener: LWPHowDoYouLiveAdapterListener

) : RecyclerView.Adapter<LWPHowDoYouLiveContainerViewHolder>() {

    private lateinit var recyclerView:RecyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LWPHowDoYouLiveContainerViewHolder {
        val binding = LayoutRecyclerViewContainerGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = LWPHowDoYouLiveContainerViewHolder(binding, object : LWPHowDoYouLiveItemsAdapter.LWPHowDoYouLiveItemsAdapterListener{
            override fun onItemSelected(isSelected: Boolean, item: LWPHowDoYouLiveUIItem) {
                listener.onItemClick(item, isSelected)
            }
        })

        //code for the resizing the container to fill the bottom
        parent.post {
            binding.root.post {
                // The two nested posts defer this until layout has run, so height and bottom hold
                // measured values. For example, a RecyclerView height of 1800 and an item bottom
                // of 1200 give an offset of 600, so an item 1000 tall becomes 1600 tall and ends
                // at 1800.
                val offset = recyclerView.height - viewHolder.itemView.bottom
                // When the item already reaches or passes the bottom, nothing changes, and that
                // includes its visibility.
                if (offset > 0) {
                    binding.root.layoutParams.height = viewHolder.itemView.height + offset
                    binding.root.requestLayout()
                    binding.root.visibility = View.VISIBLE
                }
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: LWPHowDoYouLiveContainerViewHolder, position: Int) {
        holder.bind(items)
    }

    override fun getItemCount(): Int {
        return if(items.isNotEmpty()){
            1
        }else{
            0
        }
    }

    interface LWPHowDoYouLiveAdapterListener {
        fun onItemClick(item: LWPHowDoYouLiveUIItem, isSelected:Boolean)
    }
}
