/*
 * Shows the locked-content view inside a fragment, with one button that leads to a shop page and
 * one that closes the host activity.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.contentlocked.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentLockedContentBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment

class LockedContentFragment : BaseFragment() {

    private lateinit var binding: FragmentLockedContentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentLockedContentBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }

    private fun setupView() {
        binding.activityLockedContentBtn.setOnClickListener {
            // The URL path is the bikevo_products string resource, read when the button is
            // clicked.
            goToLoggedWebView("https://shop.example/${getString(R.string.bikevo_products)}")
        }

        binding.activityLockedContentBackBtn.setOnClickListener {
            // Finishes the whole host activity rather than popping only this fragment.
            requireActivity().finish()
        }
    }

}
