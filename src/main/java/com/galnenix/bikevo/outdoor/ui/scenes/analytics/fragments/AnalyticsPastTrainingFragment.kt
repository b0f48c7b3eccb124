/*
 * Shows a list of past trainings from a view model scoped to the host activity, lets the user
 * filter it with month and year drop-downs, and opens either a training detail screen or the
 * not-uploaded sessions screen. onCreateView inflates the binding, attaches the adapter and
 * drop-down listeners, and registers the observers. onViewCreated then shows the progress overlay
 * and requests the items. Every answer arrives through useCaseLiveData or onError(), and both hide
 * the overlay. OnItems refills the adapter's list in place and rebuilds the drop-downs.
 * ShowEmptyPage and errors switch to the no-data panel.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentAnalyticsPastTrainingBinding
import com.galnenix.bikevo.outdoor.databinding.SnackbarConnectSensorsBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.adapters.pasttraining.AnalyticsPastTrainingAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewmodels.AnalyticsPastTrainingViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import timber.log.Timber

class AnalyticsPastTrainingFragment: BaseFragment(), AnalyticsPastTrainingAdapter.AnalyticsPastTrainingListener {

    private lateinit var binding: FragmentAnalyticsPastTrainingBinding
    /**
     * Scoped to the host activity, so this instance outlives the fragment's view and is shared
     * with other fragments that use activityViewModels for the same type.
     */
    private val viewModel: AnalyticsPastTrainingViewModel by activityViewModels()

    /**
     * Starts with an empty list. The fragment edits adapter.items directly and then calls
     * notifyDataSetChanged, so that list is the only copy of the rows on screen.
     */
    private val adapter: AnalyticsPastTrainingAdapter by lazy {
        AnalyticsPastTrainingAdapter(arrayListOf(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAnalyticsPastTrainingBinding.inflate(inflater, container, false)

        setupView()
        setupObservers()
        binding.layoutAnalyticsPastTrainingBackBtn.setOnClickListener {
            findNavController().navigateUp()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay stays up until ready() runs, which happens on the next handled use case
        // event or on an error.
        busy()
        viewModel.getItems()
    }

    /**
     * The position is passed through unchanged. Any navigation that follows comes back as a
     * GoToDetail or GoToSessionNotUpload event.
     */
    override fun onItemClicked(position: Int) {
        viewModel.onItemClicked(position)
    }

    private fun setupView() {
        binding.fragmentAnalyticsRv.adapter = adapter

        // Choosing a month or year shows the overlay again. The view model's answer reaches
        // setupObservers, which calls ready().
        binding.layoutAnalyticsPastTrainingMonthsTv.setOnItemClickListener { _, _, position, _ ->
            busy()
            viewModel.selectMonth(position)
        }

        binding.layoutAnalyticsPastTrainingYearsTv.setOnItemClickListener { _, _, position, _ ->
            busy()
            viewModel.selectYear(position)
        }
    }

    private fun setupObservers() {
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                ready()
                when (it) {
                    is AnalyticsPastTrainingViewModel.AnalyticsPastTrainingUseCase.OnItems -> {
                        // The existing list is refilled in place instead of being replaced,
                        // because the adapter reads this same list.
                        adapter.items.clear()
                        adapter.items.addAll(it.items)
                        adapter.notifyDataSetChanged()
                        // A non-empty result hides only the empty message. An empty result goes
                        // through showEmptyState.
                        if (adapter.items.isNotEmpty()) {
                            binding.fragmentAnalyticsEmpty.layoutAnalyticsPastTrainingEmptyContent.visibility = View.GONE
                        }else{
                            showEmptyState()
                        }
                        // Runs after every OnItems, so the drop-downs always show the view model's
                        // current preferred month and year and its current lists.
                        setDatePicker()
                    }
                    is AnalyticsPastTrainingViewModel.AnalyticsPastTrainingUseCase.ShowEmptyPage->{
                        showNoData()
                    }
                    is AnalyticsPastTrainingViewModel.AnalyticsPastTrainingUseCase.GoToDetail -> {
                        findNavController().navigate(AnalyticsPastTrainingFragmentDirections.toAnalyticsTrainingDetailFragment(it.idItem))
                    }

                    is AnalyticsPastTrainingViewModel.AnalyticsPastTrainingUseCase.GoToSessionNotUpload -> {
                        findNavController().navigate(AnalyticsPastTrainingFragmentDirections.toAnalyticsNotUploadedFragment())
                    }
                    else -> {}
                }
            }
        }

        // Any error is handled like ShowEmptyPage: the overlay is hidden and the no-data panel is
        // shown.
        viewModel.onError().observe(viewLifecycleOwner) {
            ready()
            showNoData()
        }
    }

    /**
     * Unlike showNoData, this leaves the header visible. It hides the no-data panel and shows the
     * empty panel together with its content.
     */
    private fun showEmptyState() {
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        binding.fragmentAnalyticsNoData.root.visibility = View.GONE
        binding.fragmentAnalyticsEmpty.root.visibility = View.VISIBLE
        binding.fragmentAnalyticsEmpty.layoutAnalyticsPastTrainingEmptyContent.visibility = View.VISIBLE

    }

    /**
     * Clears the rows, hides the header container and the empty panel, and shows the no-data
     * panel.
     */
    private fun showNoData() {
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        binding.AnalyticsPastTrainingHeaderContainer.visibility = View.GONE
        binding.fragmentAnalyticsNoData.root.visibility = View.VISIBLE
        binding.fragmentAnalyticsEmpty.root.visibility = View.GONE
    }

    private fun setDatePicker() {
        // Each drop-down gets its text from the view model's preferred value and its entries from
        // the view model's list. The position reported by the click listeners in setupView goes to
        // selectMonth or selectYear unchanged.
        binding.layoutAnalyticsPastTrainingMonthsTv.setText(viewModel.getPreferredMonth())
        val adapterMonth = ArrayAdapter(
            requireContext(),
            R.layout.layout_sign_up_nationality_list_item,
            viewModel.getListOfMonths()
        )
        binding.layoutAnalyticsPastTrainingMonthsTv.setAdapter(adapterMonth)
        binding.layoutAnalyticsPastTrainingYearsTv.setText(viewModel.getPreferredYear())
        val adapterYear = ArrayAdapter(
            requireContext(),
            R.layout.layout_sign_up_nationality_list_item,
            viewModel.getListOfYears()
        )
        binding.layoutAnalyticsPastTrainingYearsTv.setAdapter(adapterYear)
    }

    private fun showCustomSnackBar(
        snackBarMessage: String,
        snackBarImage: Int,
        viewPosition: View) {
        val toastBinding = SnackbarConnectSensorsBinding.inflate(this.layoutInflater)
        val toast = Snackbar.make(
            requireActivity().findViewById<View>(android.R.id.content)!!,
            "",
            Snackbar.LENGTH_LONG
        )
        toastBinding.toastConnectSensorsTv.text = snackBarMessage
        toastBinding.toastConnectSensorsIv.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                snackBarImage
        ))
        toastBinding.root.setOnClickListener {
            Timber.tag("Analytics").d("Click!")
            viewModel.onClickSnackBar()
        }
        val layout = toast.view as Snackbar.SnackbarLayout
        toast.anchorView = viewPosition
        layout.setPadding(0, 0, 0, 0)
        layout.addView(toastBinding.root, 0)
        toast.show()
    }

    /**
     * busy() and ready() only toggle visibility and keep no count. A single ready() therefore
     * hides the overlay even if several requests were started.
     */
    private fun busy() {
        binding.progress.root.visibility = View.VISIBLE
    }

    private fun ready() {
        binding.progress.root.visibility = View.GONE
    }

}
