/*
 * Renders one expandable tool entry in a list: an icon, an editable title, and a collapsible panel
 * holding a nested list of input fields. Clicks on the expand button or the top bar toggle the
 * panel based on its current visibility, then report to the outer listener. Title edits and nested
 * field edits are forwarded upward with this holder's adapter position. bind must run before any
 * click or text event, because the handlers read the lateinit item. Each bind refills the nested
 * adapter from the item, and field edits are written back into the item's own list.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling

import android.graphics.drawable.AnimatedVectorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutQpYourToolsContentItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPYourToolsContentAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPYourToolsInnerFieldAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYourToolsContentUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYourToolsInnerFieldUiItem

class QPYourToolsContentViewHolder(private val listener: QPYourToolsContentAdapter.QPYourToolsContentAdapterListener,  private val binding : LayoutQpYourToolsContentItemBinding) : RecyclerView.ViewHolder(binding.root),
    QPYourToolsInnerFieldViewHolder.QPYourToolsInnerFieldViewHolderListener {

    private lateinit var contentRef : QPYourToolsContentUiItem

    /**
     * Created on first access in init, with this holder as its field listener and an empty list.
     * bind fills the list later.
     */
    private val innerContentFieldAdapter: QPYourToolsInnerFieldAdapter by lazy {
        QPYourToolsInnerFieldAdapter(this, mutableListOf())
    }

    init {

        binding.yourToolsContentExpandBtn.setOnClickListener {
            showHideContent()
            listener.onOptionalExpanded(contentRef.isExpanded, bindingAdapterPosition)
        }
        binding.yourToolsInnerClickableTopBar.setOnClickListener {
            showHideContent()
            listener.onOptionalExpanded(contentRef.isExpanded, bindingAdapterPosition)
        }

        binding.yourToolsContentEditBtn.setOnClickListener {
            binding.yourToolsContentTitleEt.requestFocus()
        }

        // Any focus change on the title, whether gained or lost, forces the panel open.
        binding.yourToolsContentTitleEt.setOnFocusChangeListener  { view, b ->
            setupStateExpanded(true)
        }

        binding.yourToolsInnerContentRv.adapter = innerContentFieldAdapter

        binding.yourToolsInnerContentDeleteBtn.setOnClickListener {
            listener.onDeleteTool(bindingAdapterPosition)
        }

        binding.yourToolsContentTitleEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // This also fires when bind calls setText, so every bind reports the shown title to
            // the listener, including the resource text when contentTitle is empty.
            override fun afterTextChanged(p0: Editable?) {
                listener.onTextContentChanged(contentRef,  bindingAdapterPosition, p0?.toString() ?: "")
            }
        })
    }

    fun bind(item : QPYourToolsContentUiItem ) {
        contentRef = item
        with(binding) {
            yourToolsContentIconIv.setImageResource(contentRef.iconResId)
            // An empty custom title falls back to the default title resource, so a fresh entry
            // shows that resource text until the user types.
            if (item.contentTitle.isEmpty()) {
                yourToolsContentTitleEt.setText(contentRef.titleResId)
            } else {
                yourToolsContentTitleEt.setText(contentRef.contentTitle)
            }
        }

        showCurrentStateInImageView()
        bindInnerContentItems()

        // Both branches pass the same flag, so a recycled view always ends up following the new
        // item's isExpanded.
        if(contentRef.isExpanded){
            setupStateExpanded(contentRef.isExpanded)
        }else{
            setupStateExpanded(contentRef.isExpanded)
        }
    }

    private fun setupStateExpanded(isExpanded: Boolean) {
        // The icon is picked from the visibility before this call changes it, so the animation
        // started below plays the move from the old state to the new one.
        showCurrentStateInImageView()
        if(!isExpanded){
            binding.yourToolsContentTitleEt.clearFocus()
        }

        val d = binding.yourToolsContentExpandBtn.drawable
        if(d is AnimatedVectorDrawable) {
            d.start()
        }

        if(isExpanded){
            binding.yourToolsInnerContentLayout.visibility = View.VISIBLE
        } else{
            binding.yourToolsInnerContentLayout.visibility = View.GONE
        }
    }

    private fun showHideContent() {
        // Toggles from the view's visibility, not from the item's isExpanded: a VISIBLE panel is
        // collapsed and a GONE one is opened.
        if(expandedState) setupStateExpanded(false) else setupStateExpanded(true)
    }

    private fun showCurrentStateInImageView() {
        // INVISIBLE is treated like GONE. Each call loads a new drawable, so the animation started
        // afterwards runs on that new instance.
        when(binding.yourToolsInnerContentLayout.visibility){
            View.VISIBLE -> {
                binding.yourToolsContentExpandBtn.setImageDrawable(
                    ContextCompat.getDrawable(binding.yourToolsInnerContentLayout.context, R.drawable.collapse_to_expand_anim))
            }
            View.GONE, View.INVISIBLE ->{
                binding.yourToolsContentExpandBtn.setImageDrawable(
                    ContextCompat.getDrawable(binding.yourToolsInnerContentLayout.context, R.drawable.expand_to_collapse_animated))
            }
        }
    }

    /**
     * Read from the panel's visibility, so it reflects what is on screen even when that differs
     * from the item's isExpanded.
     */
    private val expandedState: Boolean
    get() = binding.yourToolsInnerContentLayout.visibility == View.VISIBLE


    //---------------------------------------- INNER CONTENT ---------------------------------------
    private fun bindInnerContentItems() {
        // Clearing and then copying gives the adapter its own list that holds the same item
        // objects. In-place edits to an item show in both lists, but adding to or removing from
        // one list does not touch the other.
        innerContentFieldAdapter.items.clear()
        with(innerContentFieldAdapter.items){
            addAll(contentRef.contentItems)
        }
        // A full refresh, since the new list may differ in length and content from the previous
        // bind.
        innerContentFieldAdapter.notifyDataSetChanged()
    }


    override fun onTextChanged(
        item: QPYourToolsInnerFieldUiItem,
        position: Int,
        text: String
    ) {
        // position comes from the nested adapter and indexes contentItems because the adapter list
        // was copied from it in the same order. It must therefore be a valid index, and
        // contentItems must be mutable.
        contentRef.contentItems[position] = item
        listener.onToolContentItemChange( bindingAdapterPosition, contentRef)
    }
}
