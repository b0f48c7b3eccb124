/*
 * Shows a dialog that cannot be cancelled and reports a failed critical power test, using the
 * cycle id and failure text passed in as navigation arguments. onCreateView inflates the binding
 * first and only then calls setupView, because setupView reads the lateinit binding. The repeat
 * button starts RatingTestActivity again with the same cycle id. The home button finishes the host
 * activity.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.criticaltest

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.databinding.FragmentCriticalPowerTestFailedBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.activities.RatingTestActivity

class CriticalPowerTestFailedFragment : BaseDialogFragment() {
    private lateinit var binding: FragmentCriticalPowerTestFailedBinding
    /**
     * Read lazily from the fragment's arguments on first access, which happens in setupView when
     * the message is shown.
     */
    private val args by navArgs<CriticalPowerTestFailedFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the fragment framework, which adds the
        // returned view itself.
        binding = FragmentCriticalPowerTestFailedBinding.inflate(
            layoutInflater,
            container,
            false
        )
        setupView()
        return binding.root
    }

    private fun setupView() {
        binding.criticalTestFailedRepeatBtn.setOnClickListener {
            val completedTestIntent = Intent(activity, RatingTestActivity::class.java)
            // The cycle id travels under this extra key, so whatever reads it must use the same
            // string.
            completedTestIntent.putExtra("id_cycler_extra_key", args.idCycle)
            startActivity(completedTestIntent)
        }
        binding.criticalTestFailedGoHomeBtn.setOnClickListener {
            // Finishing the host activity also removes this dialog with it.
            requireActivity().finish()
        }
        binding.criticalTestFailedDescriptionTv.text = args.message

        // The dialog must not be cancelable.
        isCancelable = false
    }
}
