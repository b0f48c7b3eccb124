/*
 * Fills a home-list card from a HomeBuyBpcUiItem and reports button taps to a HomeBuyBpcListener
 * along with the item's url. The click handler is registered once in init, but it reads the item
 * field that bind assigns. bind must therefore run before the button can be tapped. The title,
 * card title and button each appear only when their string resource id is non-null, while the
 * description is always filled.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeRegisterMicroCycleItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.home.sealeds.HomeUiItems

class HomeBuyBpcViewHolder(
    val binding: LayoutHomeRegisterMicroCycleItemBinding,
    val listener: HomeBuyBpcListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned by bind and read only when the click lambda runs. A tap before the first bind would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var item: HomeUiItems.HomeBuyBpcUiItem

    init {
        // The lambda reads item at click time rather than at setup. After the holder is recycled
        // and rebound, it reports the url of the most recently bound item.
        binding.layoutHomeNoImageBtn.setOnClickListener { listener.onBuyBpcItemClick(item.url) }
    }

    fun bind(item: HomeUiItems.HomeBuyBpcUiItem) {
        this.item = item

        val context = binding.root.context
        // Both branches set visibility explicitly because the holder is reused. Without the
        // VISIBLE branch, a title hidden for an earlier item would stay GONE.
        if (item.titleResId != null) {
            binding.layoutHomeNoImageTitleTv.visibility = View.VISIBLE
            binding.layoutHomeNoImageTitleTv.text = context.getString(item.titleResId)
        } else {
            binding.layoutHomeNoImageTitleTv.visibility = View.GONE
        }

        if (item.cardTitleResId != null) {
            binding.layoutHomeNoImageCardTitleTv.visibility = View.VISIBLE
            binding.layoutHomeNoImageCardTitleTv.text = context.getString(item.cardTitleResId)
        } else {
            binding.layoutHomeNoImageCardTitleTv.visibility = View.GONE
        }

        // Unlike the other fields, this has no null check, so the description is set on every
        // bind.
        binding.layoutHomeNoImageDescriptionTv.text = context.getString(item.descriptionResId)

        if (item.buttonResId != null) {
            binding.layoutHomeNoImageBtn.visibility = View.VISIBLE
            binding.layoutHomeNoImageBtn.text = context.getString(item.buttonResId)
        } else {
            binding.layoutHomeNoImageBtn.visibility = View.GONE
        }
    }

    interface HomeBuyBpcListener {
        fun onBuyBpcItemClick(url: String)
    }
}
