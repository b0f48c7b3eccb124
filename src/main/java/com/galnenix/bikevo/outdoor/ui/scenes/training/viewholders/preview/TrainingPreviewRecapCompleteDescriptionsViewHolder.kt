/*
 * Shows a collapsible list of recap descriptions in a nested RecyclerView, with a button that
 * toggles it. The container is first laid out at wrap-content and its full height is captured in a
 * pre-draw callback. The state is then applied by animating the container's height between 1 pixel
 * and that height. Each bind resets to collapsed, and item must be bound before a click or
 * pre-draw, because the button label is read from it.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.preview

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPreviewCompleteDescriptionBinding
import com.galnenix.bikevo.outdoor.ui.scenes.training.adapters.training.TrainingPreviewRecapDescriptionAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds.TrainingPreviewUiItemType

class TrainingPreviewRecapCompleteDescriptionsViewHolder(
    val binding: LayoutTrainingPreviewCompleteDescriptionBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter: TrainingPreviewRecapDescriptionAdapter by lazy { TrainingPreviewRecapDescriptionAdapter() }
    /**
     * Full wrap-content height of the container in pixels; 0 means not yet measured.
     */
    var heightRecyclerView = 0
    private var isExpanded = false
    private lateinit var item: TrainingPreviewUiItemType.RecapCompleteDescription

    init {
        binding.layoutTrainingPreviewCompleteRv.adapter = adapter

        binding.layoutTrainingPreviewCompleteBtn.setOnClickListener {
            isExpanded = !isExpanded
            setRecyclerViewVisisbility()
        }
        // Measure the full height once, then apply the current expanded/collapsed state
        binding.layoutTrainingPreviewCompleteContainer.doOnPreDraw {
            // Both init and bind register this one-shot callback, so the zero check lets only the
            // first one to run measure and apply the state.
            if (heightRecyclerView == 0) {
                heightRecyclerView = binding.layoutTrainingPreviewCompleteContainer.height
                setRecyclerViewVisisbility()
            }
        }
    }

    fun bind(item: TrainingPreviewUiItemType.RecapCompleteDescription) {
        this.item = item
        isExpanded = false
        // Zeroing the height and restoring wrap-content lets the next pre-draw measure the new
        // item's full height, not the height the previous item was animated to.
        heightRecyclerView = 0
        val layoutParams = binding.layoutTrainingPreviewCompleteContainer.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.layoutTrainingPreviewCompleteContainer.layoutParams = layoutParams
        adapter.submitList(item.recapDescriptions)
        binding.layoutTrainingPreviewCompleteContainer.doOnPreDraw {
            if (heightRecyclerView == 0) {
                heightRecyclerView = binding.layoutTrainingPreviewCompleteContainer.height
                setRecyclerViewVisisbility()
            }
        }
    }

    /**
     * Sets the button label from the item's matching resource id and animates toward that state;
     * e.g. with a measured 600 px, collapsing runs 600 to 1 and expanding runs 1 to 600.
     */
    internal fun setRecyclerViewVisisbility() {
        if (isExpanded) {
            binding.layoutTrainingPreviewCompleteBtn.setText(item.expandedTextLinkResId)
            resize(1f, heightRecyclerView.toFloat())
        } else {
            binding.layoutTrainingPreviewCompleteBtn.setText(item.collapsedTextLinkResId)
            resize(heightRecyclerView.toFloat(), 1f)
        }
    }

    private fun resize(from: Float, to: Float) {
        // Over 500 ms, each animated float is truncated to an int and written back as the
        // container's layout height, so the container is laid out again on every frame.
        val anim = ValueAnimator.ofFloat(from, to)
        anim.duration = 500
        anim.addUpdateListener { valueAnimator ->
            val value = (valueAnimator.animatedValue as Float).toInt()
            val layoutParams = binding.layoutTrainingPreviewCompleteContainer.layoutParams
            layoutParams.height = value
            binding.layoutTrainingPreviewCompleteContainer.layoutParams = layoutParams
        }
        anim.start()
    }
}
