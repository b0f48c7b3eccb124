/*
 * Holds the latest HomeSubscriptionExpiredUiItem so that the renew button can pass that item's url
 * to the listener. The handler is registered once in init and reads item only when tapped.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeExpiredSubscriptionItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.home.sealeds.HomeUiItems

class HomeExpiredSubscriptionViewHolder(
    val binding : LayoutHomeExpiredSubscriptionItemBinding,
    val listener : HomeExpiredSubscriptionListener
): RecyclerView.ViewHolder(binding.root) {
    lateinit var item: HomeUiItems.HomeSubscriptionExpiredUiItem

    init {
        // The handler reads the lateinit item, so a tap before bind has run would throw
        // UninitializedPropertyAccessException.
        binding.expiredSubscriptionRenewBtn.setOnClickListener { listener.onRenewClick(item.url) }
    }

    fun bind(item: HomeUiItems.HomeSubscriptionExpiredUiItem){
        // Only stores the item. No views are updated here, so what is displayed comes from the
        // layout itself.
        this.item = item
    }

    interface HomeExpiredSubscriptionListener{
        fun onRenewClick(url: String)
    }
}
