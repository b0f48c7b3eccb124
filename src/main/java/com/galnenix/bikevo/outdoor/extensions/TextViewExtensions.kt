/*
 * Makes part of a string resource clickable on a TextView. It finds the link text inside the full
 * text, ignoring case, and attaches a click span that calls the given callback.
 */
package com.galnenix.bikevo.outdoor.extensions

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes

import java.util.Locale

fun TextView.setSpannableText(context: Context,  @StringRes completeTextResID : Int,  @StringRes spannableTestResId : Int, onClickLink: () -> Unit) {
    val completeText = context.getString(completeTextResID)
    val linkText = context.getString(spannableTestResId)

    val spannable = Spannable.Factory.getInstance().newSpannable(completeText)
    // The search runs on lowercased copies so the match ignores case. The span still goes on the
    // original text, which keeps its casing.
    val wordToSpan: Spannable = SpannableString(spannable.toString().lowercase(Locale.getDefault()))
    val keyword = linkText.lowercase(Locale.getDefault())
    val startIndexOfLink = wordToSpan.indexOf(keyword)

    // When the link text is not found, the full text is still shown, just without a link.
    if (startIndexOfLink >= 0) spannable.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClickLink()
            }
        },
        startIndexOfLink,
        startIndexOfLink + linkText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = spannable
    // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
    movementMethod = LinkMovementMethod.getInstance()
}
