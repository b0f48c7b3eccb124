/*
 * Shows question-test content as container rows that each hold a chip group. A container is
 * stretched to reach the bottom of the RecyclerView when it would otherwise end short of it. The
 * RecyclerView is captured on attach so that the deferred height check in onCreateViewHolder can
 * read its height. Chip clicks travel from the container holder's listener to this adapter's
 * listener, with the item and its selected state unchanged.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.test

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutRecyclerViewContainerGroupBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.test.ProfileLifeStyleTestType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileLifeStyleTestChipItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.ProfileLifeStyleTestChipUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.lifestyle.test.ProfileLifeStyleTestChipGroupContainerViewHolder

/**
 * The adapter of question test page
 *
 *  @property items                 a list that contains all items.
 *  @property listener              the [ProfileLifeStyleTestListener] interface to communicate
 *                                  with the fragment and handle user interactions.
 */
internal class ProfileLifeStyleTestAdapter (
    var items: MutableList<ProfileLifeStyleTestChipItemType>,
    val listener: ProfileLifeStyleTestListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onAttachedToRecyclerView and read only inside the posted resize block. Reading it
     * before attachment throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The when has a single branch with no else, so every viewType from getItemViewType must
        // be CHIP_GROUP's index in ProfileLifeStyleTestType.values().
        return when(ProfileLifeStyleTestType.values()[viewType]) {
            ProfileLifeStyleTestType.CHIP_GROUP -> {
                val binding =LayoutRecyclerViewContainerGroupBinding
                    .inflate(layoutInflater, parent, false)

                val holder = ProfileLifeStyleTestChipGroupContainerViewHolder(
                    binding,
                    object:ProfileLifeStyleTestChipGroupContainerViewHolder.
                    ProfileLifeStyleTestChipGroupContainerListener {
                        override fun onItemClick(
                            item: ProfileLifeStyleTestChipUIItem,
                            isSelected: Boolean
                        ) {
                            listener.onItemClick(item, isSelected)
                        }
                    }
                )

                // Posting twice, first on the parent and then on the root, moves the size check
                // out of holder creation to later message-loop turns, so bottom and height are not
                // read before the holder has been placed.
                parent.post {
                    binding.root.post {
                        val rvHeight = recyclerView.height
                        val holderHeight = holder.itemView.bottom
                        // margin is the gap between the holder's bottom edge and the
                        // RecyclerView's height. For example, a 1200 px list with a holder that
                        // ends at 900 px and is 800 px tall gives 300, and the root is then set to
                        // 1100 px.
                        val margin = rvHeight - holderHeight
                        // When the holder already reaches or passes the bottom, nothing changes,
                        // including visibility. The check runs once per created holder, not on
                        // each bind, so a reused holder keeps the height set for its first
                        // position.
                        if (margin > 0) {
                            binding.root.layoutParams.height =
                                holder.itemView.height + margin
                            // requestLayout is needed for the changed layoutParams height to take
                            // effect.
                            binding.root.requestLayout()
                            binding.root.visibility = android.view.View.VISIBLE
                        }
                    }
                }
                holder
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is ProfileLifeStyleTestChipGroupContainerViewHolder -> {
                // Only the chip list inside the ChipGroupItem reaches the holder; the cast assumes
                // every position holds a ChipGroupItem.
                holder.bind((items[position] as ProfileLifeStyleTestChipItemType.ChipGroupItem).items)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * To manage the item selection
     */
    interface ProfileLifeStyleTestListener {

        /**
         * This function is invoked when an item is clicked
         *
         * @param item                  the clicked item
         * @param isSelected            true if the item is selected, otherwise false
         */
        fun onItemClick(item: ProfileLifeStyleTestChipUIItem, isSelected: Boolean)
    }
}
