/*
 * Shows the user's "My Profile" menu as a vertical list, sends taps on its entries to other
 * profile screens, and offers a logout action. onCreateView inflates the binding, then wires the
 * RecyclerView and the logout button, then starts observing the view model's list, and only then
 * asks the view model to load data. Each list the view model emits replaces the adapter's backing
 * list in place before a full refresh. The fragment is also the adapter's click listener, and
 * onItemClicked maps each item type to a navigation action.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentProfileMyProfileBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.activities.OnBoardingActivity
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.MyProfileListAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.MyProfileListItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.MyProfileListItemViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.ProfileMyProfileViewModel
import timber.log.Timber

class ProfileMyProfileFragment : BaseFragment(), MyProfileListItemViewHolder.MyProfileListItemClickListener {

    companion object {
        /**
         * The bundle is left empty, so this fragment is created with no arguments.
         */
        fun newInstance() = ProfileMyProfileFragment().apply {
            arguments = Bundle().apply {}
        }
    }

    private val viewModel: ProfileMyProfileViewModel by viewModels()
    private lateinit var binding: FragmentProfileMyProfileBinding

    /**
     * Created on first use with an empty list and this fragment as the click listener;
     * setupObserver refills that same list rather than swapping in a new adapter.
     */
    private val listItemAdapter: MyProfileListAdapter by lazy {
        MyProfileListAdapter(arrayListOf(), this@ProfileMyProfileFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileMyProfileBinding.inflate(inflater, container, false)
        setupView()
        setupObserver()
        requireData()
        return binding.root
    }

    private fun setupView() {
        //Setup RecyclerView that shows the "My Profile" items
        binding.profileMyProfileRv.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = listItemAdapter

            //Line divider decoration
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    LinearLayoutManager.VERTICAL
                ).apply {
                    // The !! throws if the divider drawable cannot be loaded, which would fail
                    // view creation.
                    setDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.divider_item_decoration
                        )!!
                    )
                })
        }


        //Setup logout button
        binding.profileMyProfileLogoutBtn.setOnClickListener {
            //Clear data
            viewModel.logout()

            //Navigate to OnBoardingActivity
            Intent(requireContext(), OnBoardingActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
                // Back cannot return into the profile after logout.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(this)
            }
        }
    }

    private fun setupObserver() {
        // Observing with viewLifecycleOwner ties the observer to the view rather than the
        // fragment, so a recreated view does not pile up duplicate observers.
        viewModel.listItemsLive.observe(viewLifecycleOwner) { list ->
            listItemAdapter.listItems.apply {
                clear()
                addAll(list)
            }
            // A full refresh is used because the whole list is replaced and no per-item difference
            // is computed.
            listItemAdapter.notifyDataSetChanged()
        }
    }

    private fun requireData() {
        viewModel.requireData()
    }

    /**
     * Called by the list's view holders with the tapped item's type; every route uses actions
     * generated for ProfileFragment.
     */
    override fun onItemClicked(destType: MyProfileListItemType) {
        Timber.d("Item clicked -> ${destType.name}")
        // Any type not matched below falls into the empty else branch, so that tap is only logged.
        when (destType) {
            MyProfileListItemType.PERSONAL_DATA -> findNavController().navigate(
                ProfileFragmentDirections.toProfileUpdateDataFragment()
            )
            MyProfileListItemType.PHYSICAL_DATA -> findNavController().navigate(
                ProfileFragmentDirections.toProfilePhysicalDataFragment()
            )
            MyProfileListItemType.LIFESTYLE -> findNavController().navigate(
                ProfileFragmentDirections.toProfileLifestylesListFragment()
            )
            MyProfileListItemType.CYCLIST -> findNavController().navigate(
                ProfileFragmentDirections.toProfileCyclistProfileListFragment()
            )
            MyProfileListItemType.TEST -> findNavController().navigate(
                ProfileFragmentDirections.toProfileLifeStyleTestFragment()
            )
            MyProfileListItemType.SENSORS -> findNavController().navigate(
                ProfileFragmentDirections.toProfileLifeStyleSensorsFragment()
            )
            else -> {}
        }
    }
}
