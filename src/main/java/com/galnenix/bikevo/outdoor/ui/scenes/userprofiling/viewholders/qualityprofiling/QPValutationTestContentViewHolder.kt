/*
 * Fills one test content row with two parts, first and second, each taking an icon, a time and a
 * description from string and drawable resource ids.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutQpValutationTestContentItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.sealeds.qualityprofiling.QualityProfilingValutationTest

class QPValutationTestContentViewHolder(val binding: LayoutQpValutationTestContentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

  /**
   * Every value is a resource id read from data.content, so the same layout can show any pair of
   * entries.
   */
  fun bind(data: QualityProfilingValutationTest.Content) {
    binding.qualityProfilingFrIcon.setImageResource(data.content.firstIconResId)
    binding.qualityProfilingFrTimeTv.setText(data.content.firstTimeResId)
    binding.qualityProfilingFrDescTv.setText(data.content.firstDescResid)
    binding.qualityProfilingSrIcon.setImageResource(data.content.secondIconResId)
    binding.qualityProfilingSrTimeTv.setText(data.content.secondTimeResId)
    binding.qualityProfilingSrDescTv.setText(data.content.secondDescResId)
  }

}
