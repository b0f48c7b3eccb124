/*
 * Binds the season-analysis card from a HomeSeasonAnalysisUiItem. The title, card title and button
 * are each shown only for a non-null resource id, and the description is always filled. A button
 * tap passes the bound item's HomeTypes to onHomeSeasonAnalysisItemClick. The handler is
 * registered once in init and reads item when tapped, so bind must run first.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeSeasonAnalysisItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.home.enums.HomeTypes
import com.galnenix.bikevo.outdoor.ui.scenes.home.sealeds.HomeUiItems

class HomeSeasonAnalysisViewHolder(
    val binding: LayoutHomeSeasonAnalysisItemBinding,
    val listener: HomeSeasonAnalysisListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind. Reading it before the first bind throws UninitializedPropertyAccessException,
     * which a tap before binding would trigger.
     */
    lateinit var item: HomeUiItems.HomeSeasonAnalysisUiItem

    init {
        // The handler is attached once per holder. It resolves item.type at click time, so after
        // recycling it reflects whatever item was bound most recently.
        binding.layoutHomeNoImageBtn.setOnClickListener { listener.onHomeSeasonAnalysisItemClick(item.type) }
    }

    fun bind(item: HomeUiItems.HomeSeasonAnalysisUiItem){
        this.item = item

        val context = binding.root.context
        // Null resource ids hide the view rather than leaving earlier text in place. Both branches
        // are needed because holders are reused across items.
        if(item.titleResId != null){
            binding.layoutHomeNoImageTitleTv.visibility = View.VISIBLE
            binding.layoutHomeNoImageTitleTv.text = context.getString(item.titleResId)
        } else {
            binding.layoutHomeNoImageTitleTv.visibility = View.GONE
        }

        if(item.cardTitleResId != null){
            binding.layoutHomeNoImageCardTitleTv.visibility = View.VISIBLE
            binding.layoutHomeNoImageCardTitleTv.text = context.getString(item.cardTitleResId)
        } else {
            binding.layoutHomeNoImageCardTitleTv.visibility = View.GONE
        }

        // descriptionResId is used without a null check, so the description text is replaced on
        // every bind.
        binding.layoutHomeNoImageDescriptionTv.text = context.getString(item.descriptionResId)

        // When buttonResId is null, the button is GONE, so this card then has no way to trigger
        // the listener.
        if(item.buttonResId != null){
            binding.layoutHomeNoImageBtn.visibility = View.VISIBLE
            binding.layoutHomeNoImageBtn.text = context.getString(item.buttonResId)
        } else {
            binding.layoutHomeNoImageBtn.visibility = View.GONE
        }
    }

    interface HomeSeasonAnalysisListener{
        fun onHomeSeasonAnalysisItemClick(type: HomeTypes)
    }
}
