/*
 * Shows a collapsible section of the physical-data screen: a nested vertical list backed by its
 * own adapter, under a header whose icon and top bar toggle the content. bind copies the item's
 * list into that adapter only on the first bind or when the lists differ, so repeated binds with
 * equal data skip a refresh. Expanded state is kept only in the content layout's visibility.
 * showHideContent reads that visibility, and setupStateExpanded swaps in the matching animated
 * icon, starts it, and then changes the visibility. The text-change listener is handed straight to
 * the inner adapter.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutProfilePhysicalDataContainerItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.ProfilePhysicalDataAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.PhysicalDataTypes.ContainterFieldUiItem

class ProfilePhysicalDataContainerViewHolder(
    val binding: LayoutProfilePhysicalDataContainerItemBinding,
    private val physicalDataContentTextChangedListener: ProfilePhysicalDataContentViewHolder.PhysicalDataContentOnTextChangedListener,
) : RecyclerView.ViewHolder(binding.root) {
    // Set once the inner list has been filled by a bind
    private var loadedList: Boolean = false
    /**
     * Created lazily with an empty list. bind fills that list in place, because the adapter keeps
     * this instance.
     */
    private val containterAdapter by lazy {
        ProfilePhysicalDataAdapter(
            ArrayList(),
            physicalDataContentTextChangedListener
        )
    }
    init {
        binding.profilePhisycalDataContainterRv.run {
            layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            adapter = containterAdapter
        }
        binding.profilePhisycalDataContainerIconIv.setOnClickListener { showHideContent() }
        binding.yourToolsInnerClickableTopBar.setOnClickListener { showHideContent() }
    }

    fun bind(item: ContainterFieldUiItem) {
        // The list is loaded on the first bind and again whenever the bound item's list differs
        // from the one shown.
        if(!loadedList || containterAdapter.itemsList != item.itemsList){
            containterAdapter.itemsList.clear()
            containterAdapter.itemsList.addAll(item.itemsList)
            // The whole inner list is redrawn, since no per-row change is computed.
            containterAdapter.notifyDataSetChanged()
            loadedList = true
        }
    }

    private fun setupStateExpanded(expanded: Boolean) {
        // The icon is picked from the visibility before the change below, so it matches the
        // transition that is about to happen.
        showCurrentStateInImageView()
        val drawable = binding.profilePhisycalDataContainerIconIv.drawable
        // Only an AnimatedVectorDrawable is started; any other drawable is shown as it is.
        if (drawable is AnimatedVectorDrawable) {
            drawable.start()
        }

        if (expanded) {
            binding.yourToolsInnerContentLayout.visibility = View.VISIBLE
        } else {
            binding.yourToolsInnerContentLayout.visibility = View.GONE
        }
    }

    private fun showHideContent() {
        // A visible layout counts as expanded. INVISIBLE and GONE both count as collapsed, so
        // either one expands on the next tap.
        if (getExpandedState()) {
            setupStateExpanded(false)
        } else {
            setupStateExpanded(true)
        }
    }

    private fun getExpandedState(): Boolean {
        return binding.yourToolsInnerContentLayout.visibility == View.VISIBLE
    }

    private fun showCurrentStateInImageView() {
        with(binding.yourToolsInnerContentLayout) {
            // INVISIBLE is handled like GONE, so both show the same icon.
            when (visibility) {
                View.VISIBLE -> {
                    binding.profilePhisycalDataContainerIconIv.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.collapse_to_expand_anim
                        )
                    )
                }
                View.INVISIBLE,
                View.GONE -> {
                    binding.profilePhisycalDataContainerIconIv.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.expand_to_collapse_animated
                        )
                    )
                }
            }
        }
    }
}
