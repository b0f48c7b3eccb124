/*
 * Feeds the onboarding pager with a fixed list of slides, and each of the five slide subtypes has
 * its own layout and view holder. The view type reported for a position is the position itself, so
 * creation looks up the item at that index to pick a layout. Binding then casts the item by the
 * holder's class, which matches because both come from the same index. Only slide 01 wires a
 * click, which hands the slide's video resource ID to the caller's listener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.onboarding.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutOnBoardingSlide01ItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutOnBoardingSlide02ItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutOnBoardingSlide03ItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutOnBoardingSlide04ItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutOnBoardingSlide05ItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.sealeds.OnBoardingItemType
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.sealeds.OnBoardingItemType.Slide01UiItem
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.sealeds.OnBoardingItemType.Slide02UiItem
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.sealeds.OnBoardingItemType.Slide03UiItem
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.sealeds.OnBoardingItemType.Slide04UiItem
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.sealeds.OnBoardingItemType.Slide05UiItem
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.viewholders.OnBoardingSlide01ViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.viewholders.OnBoardingSlide02ViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.viewholders.OnBoardingSlide03ViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.viewholders.OnBoardingSlide04ViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.viewholders.OnBoardingSlide05ViewHolder

/**
 * The constructor list is the only data source here: the count, the view types and the bound items
 * all index into it. The listener only receives video requests.
 */
class OnBoardingViewPagerAdapter(
    private val items: List<OnBoardingItemType>,
    private val listener: OnBoardingViewPagerAdapterListener
) :
    ListAdapter<Int, RecyclerView.ViewHolder>(DIFF_CALLBACK) {


    /**
     * The when has no else branch, so it must cover every subtype of OnBoardingItemType. For
     * example, if items[2] is a Slide03UiItem, viewType 2 yields the slide 03 binding and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (items[viewType]) {
            is Slide01UiItem -> {

                // Passing false leaves attaching the view to RecyclerView.
                val binding = LayoutOnBoardingSlide01ItemBinding.inflate(inflater, parent, false)
                val holder = OnBoardingSlide01ViewHolder(binding)

                // Set once per holder; the position is read when the click happens, so the item
                // used is the one the holder currently shows.
                binding.onBoardingSlide01VideoPlayCL.setOnClickListener {
                    (items[holder.absoluteAdapterPosition] as Slide01UiItem).urlResId?.let {
                        listener.onPlayVideo(
                            it
                        )
                    }
                }
                holder
            }
            is Slide02UiItem -> {
                val binding = LayoutOnBoardingSlide02ItemBinding.inflate(inflater, parent, false)
                OnBoardingSlide02ViewHolder(binding)
            }
            is Slide03UiItem -> {
                val binding = LayoutOnBoardingSlide03ItemBinding.inflate(inflater, parent, false)
                OnBoardingSlide03ViewHolder(binding)
            }
            is Slide04UiItem -> {
                val binding = LayoutOnBoardingSlide04ItemBinding.inflate(inflater, parent, false)
                OnBoardingSlide04ViewHolder(binding)
            }
            is Slide05UiItem -> {
                val binding = LayoutOnBoardingSlide05ItemBinding.inflate(inflater, parent, false)
                OnBoardingSlide05ViewHolder(binding)
            }
        }
    }

    /**
     * Counts the constructor list, not ListAdapter's submitted list.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OnBoardingSlide01ViewHolder -> {
                holder.bind(items[position] as Slide01UiItem)
            }
            is OnBoardingSlide02ViewHolder -> {
                holder.bind(items[position] as Slide02UiItem)
            }
            is OnBoardingSlide03ViewHolder -> {
                holder.bind(items[position] as Slide03UiItem)
            }
            is OnBoardingSlide04ViewHolder -> {
                holder.bind(items[position] as Slide04UiItem)
            }
            is OnBoardingSlide05ViewHolder -> {
                holder.bind(items[position] as Slide05UiItem)
            }
        }
    }

    /**
     * Returning the position gives every slide its own view type, so a holder is never rebound to
     * a different index and onCreateViewHolder can treat viewType as an index.
     */
    override fun getItemViewType(position: Int): Int = position


    companion object {
        /**
         * Int items are the same item exactly when their contents match, so both checks compare
         * values.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Int>() {
            override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Implemented by the hosting screen to react to a slide's play-video click.
     */
    interface OnBoardingViewPagerAdapterListener {
        fun onPlayVideo(urlResId: Int)
    }

}
