/*
 * Shows a list of insurance menu entries and turns taps on them into calls to the NSR SDK or into
 * navigation. onCreateView inflates the binding, attaches the adapter and back button, and
 * subscribes to the view model's use-case LiveData. Only after that does onViewCreated ask the
 * view model for the items, so the observer is already in place when ShowItems comes back. The
 * adapter reports taps through onClickItem, where each item type is mapped to its own SDK call.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentBikevoMenuInsuranceBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.adapters.BikevoMenuInsuranceAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.insurance.BikevoMenuInsuranceItemsType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewmodels.BikevoMenuInsuranceViewModel
import eu.neosurance.sdk.NSR
import org.json.JSONObject

class BikevoMenuInsuranceFragment : BaseFragment(), BikevoMenuInsuranceAdapter.BikevoMenuInsuranceListener {

    //ViewModel
    private val viewModel: BikevoMenuInsuranceViewModel by viewModels()

    // Binding
    private lateinit var binding: FragmentBikevoMenuInsuranceBinding

    // ContainerAdapter
    private val containerAdapter: BikevoMenuInsuranceAdapter by lazy {
        // Created on first access in setupView with an empty list and this fragment as its click
        // listener. Because it is a fragment property, the same instance is reused if the view is
        // rebuilt.
        BikevoMenuInsuranceAdapter(arrayListOf(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBikevoMenuInsuranceBinding.inflate(inflater, container, false)

        setupView()

        setupObservers()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getItems()
    }

    // BIKEVO MENU INSURANCE LISTENER
    override fun onClickItem(type: BikevoMenuInsuranceItemsType) {
        // Each SDK call has its own try/catch, so a failure is only printed and the screen stays
        // as it is. Item types other than the three listed do nothing.
        when (type) {
            BikevoMenuInsuranceItemsType.BUY_INSURANCE -> {
                try {
                    val params = JSONObject()
                    // The event is sent with an empty parameters object.
                    NSR.getInstance(requireActivity()).sendEvent("2go", params)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            BikevoMenuInsuranceItemsType.YOUR_POLICIES -> {
                try {
                    NSR.getInstance(requireActivity()).showApp()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            BikevoMenuInsuranceItemsType.YOU_DATA -> {
                try {
                    val params = JSONObject()
                    // Unlike YOUR_POLICIES, which calls showApp with no arguments, this passes an
                    // area of profile.
                    params.put("area", "profile")
                    NSR.getInstance(activity).showApp(params)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {

            }
        }
    }


    /** SETUP VIEW **/
    private fun setupView() {
        // RecyclerView
        binding.fragmentBikevoMenuInsuranceRv.adapter = containerAdapter

        // Click on back button
        binding.fragmentBikevoMenuInsuranceArrowBtn.setOnClickListener {
            findNavController().navigateUp()
        }
    }


    /** SETUP OBSERVERS **/
    private fun setupObservers() {
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) {
            // A null use case, or one not matched below, falls into the empty else branch.
            when (val useCase = it.contentIfNotHandled) {
                is BikevoMenuInsuranceViewModel.BikevoMenuInsuranceUseCase.ShowItems -> {
                    // The adapter's own list is cleared and refilled in place.
                    // notifyDataSetChanged then redraws every row, because no per-item changes are
                    // computed.
                    containerAdapter.items.clear()
                    containerAdapter.items.addAll(useCase.items)
                    containerAdapter.notifyDataSetChanged()
                }

                is BikevoMenuInsuranceViewModel.BikevoMenuInsuranceUseCase.GoToWebView -> {
                    val action =
                        BikevoMenuInsuranceFragmentDirections.toBikevoMenuInsuranceWebViewFragment()
                    findNavController().navigate(action)
                }

                else -> {}
            }
        }
    }
}
