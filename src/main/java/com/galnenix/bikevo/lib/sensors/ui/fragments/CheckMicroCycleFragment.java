/*
 * Binds a micro-cycle check form to a view model shared with the hosting activity. Two LiveData
 * streams drive the screen. The check data fills the quantity, mode and reason spinners, and the
 * current response fills the period label, the date range, the quality legend and the spinner
 * selections. The spinner listeners write each chosen item straight into the current response
 * object, and the next button checks that object before calling updateValue. Listeners and
 * observers are built in the create hooks and then attached and detached in matching register and
 * unregister pairs.
 */
package com.galnenix.bikevo.lib.sensors.ui.fragments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentCheckMicroCycleBinding;
import com.galnenix.bikevo.lib.sensors.models.trainingdata.CheckMicrocycleData;
import com.galnenix.bikevo.lib.sensors.models.trainingdata.CheckMode;
import com.galnenix.bikevo.lib.sensors.models.trainingdata.CheckReason;
import com.galnenix.bikevo.lib.sensors.models.trainingdata.CheckResponse;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.CheckMicroCycleViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.helpers.DateHelper;

import java.util.ArrayList;

public class CheckMicroCycleFragment extends AbstractBaseFragment<FragmentCheckMicroCycleBinding, CheckMicroCycleViewModel> {

    /**
     * Kept as fields so that registerListeners and registerObservers can attach the instances
     * built earlier by onCreateListeners and onCreateViewModelObservers; they stay null until
     * those hooks run.
     */
    private ButtonsClickListener listenerButtonsClick;
    private SpinnerQuantityListener quantityListener;
    private SpinnerReasonListener reasonListener;
    private SpinnerModeListener modeListener;

    private ResponseObserver responseObserver;
    private CheckDataObserver checkDataObserver;

    @Override
    protected FragmentCheckMicroCycleBinding onCreateBinding(@Nullable ViewGroup container) {
        // Inflates with a null parent and attachToRoot false, so the container argument is not
        // used here.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_check_micro_cycle, null, false);
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void onCreateAdapters() {

    }

    @Override
    protected void onCreateListeners() {
        listenerButtonsClick = new ButtonsClickListener();
        reasonListener = new SpinnerReasonListener();
        quantityListener = new SpinnerQuantityListener();
        modeListener = new SpinnerModeListener();
    }

    @Override
    protected CheckMicroCycleViewModel onCreateViewModel() {
        // Scoped to the activity rather than the fragment, so every component that asks the same
        // activity for this class gets the same instance and sees the same response and check
        // data.
        return ViewModelProviders.of(getActivity()).get(CheckMicroCycleViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers() {
        responseObserver = new ResponseObserver();
        checkDataObserver = new CheckDataObserver();
    }

    @Override
    protected void registerListeners() {
        binding.btnNext.setOnClickListener(listenerButtonsClick);
        binding.checkQuantitySpinner.setOnItemSelectedListener(quantityListener);
        binding.checkModeSpinner.setOnItemSelectedListener(modeListener);
        binding.checkReasonSpinner.setOnItemSelectedListener(reasonListener);
    }

    @Override
    protected void registerObservers() {
        // Both observers are tied to this fragment's lifecycle, so they receive updates only while
        // it is active; unregisterObservers removes every observer this owner added to each
        // stream.
        viewModel.getCurrentResponse().observe(this, responseObserver);
        viewModel.getCheckData().observe(this, checkDataObserver);
    }

    @Override
    protected void unregisterListeners() {
        binding.btnNext.setOnClickListener(null);
        binding.checkQuantitySpinner.setOnItemSelectedListener(null);
        binding.checkModeSpinner.setOnItemSelectedListener(null);
        binding.checkReasonSpinner.setOnItemSelectedListener(null);
    }

    @Override
    protected void unregisterObservers() {
        viewModel.getCurrentResponse().removeObservers(this);
        viewModel.getCheckData().removeObservers(this);
    }

    private class ButtonsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_next) {
                // Checks run in this order: quantity, then mode, then reason, and only the first
                // failure is shown. The current response value and its mode and reason objects
                // must be non-null when the button is pressed. The reason is required only for
                // quantities below 100: quantity 80 with a null reason id fails, while quantity
                // 100 skips the reason check.
                if (viewModel.getCurrentResponse().getValue().quantity == null) {
                    showErrorDialog(R.string.insert_quantity_error);
                } else if (viewModel.getCurrentResponse().getValue().mode.getId() == null) {
                    showErrorDialog(R.string.insert_mode_error);
                } else if (viewModel.getCurrentResponse().getValue().quantity < 100 && viewModel.getCurrentResponse().getValue().reason.getId() == null) {
                    showErrorDialog(R.string.insert_reason_error);
                } else {
                    // Reached only when every check passes, so updateValue always sees a response
                    // with a quantity and a mode id set.
                    viewModel.updateValue();
                }
            }
        }
    }

    private class ResponseObserver implements Observer<CheckResponse> {

        @Override
        public void onChanged(@Nullable CheckResponse checkResponse) {
            if (checkResponse != null) {
                String startDate = DateHelper.formatInLocal(checkResponse.startDate);
                String endDate = DateHelper.formatInLocal(checkResponse.endDate);
                binding.microPeriodType.setText(checkResponse.period);
                binding.microPeriodDate.setText(String.format(getString(R.string.from_to_date), startDate, endDate));
                binding.qualityView.configureForLegend(checkResponse.quality.quality, true);
                binding.qualityTitle.setText(getResources().getString(checkResponse.quality.quality.getNameLabel()));
                // A null or empty quantity string is shown as "-", which is still followed by the
                // unit label, for example "- " plus the unit.
                String qualityQuantity = TextUtils.isEmpty(checkResponse.quality.quantity) ? "-" : checkResponse.quality.quantity;
                binding.qualityExercise.setText(qualityQuantity + " " + getResources().getString(checkResponse.quality.quality.getUnity()));
                // Spinner selections are restored only after the check data has loaded; before
                // that, only the text and the quality views update.
                if (viewModel.getCheckData() != null && viewModel.getCheckData().getValue() != null) {
                    if (checkResponse.quantity != null) {
                        // The search starts at index 1, so index 0 is the fallback when no entry
                        // matches. Values compare by intValue, so for a list of values x, 50, 75
                        // and 100, quantity 75 selects position 2, and quantity 60 leaves position
                        // 0.
                        int selection = 0;
                        for(int i = 1; i < viewModel.getCheckData().getValue().getQuantityList().size(); i++) {
                            if (checkResponse.quantity.intValue() == viewModel.getCheckData().getValue().getQuantityList().get(i).value.intValue()) {
                                selection = i;
                                break;
                            }
                        }
                        binding.checkQuantitySpinner.setSelection(selection);
                    }
                    // Mode and reason positions come from indexOf, so a match depends on how those
                    // types define equality with the items in the loaded lists.
                    if (checkResponse.mode != null) binding.checkModeSpinner.setSelection(viewModel.getCheckData().getValue().getModeList().indexOf(checkResponse.mode));
                    if (checkResponse.reason != null) {
                        // Follows the same below-100 rule as the button and the quantity listener,
                        // but the visibility changes here only when the response has a reason.
                        if (checkResponse.quantity != null && checkResponse.quantity < 100) {
                            binding.reasonWrapper.setVisibility(View.VISIBLE);
                        } else {
                            binding.reasonWrapper.setVisibility(View.GONE);
                        }
                        binding.checkReasonSpinner.setSelection(viewModel.getCheckData().getValue().getReasonList().indexOf(checkResponse.reason));
                    }
                }
            }
        }
    }

    private class CheckDataObserver implements Observer<CheckMicrocycleData> {

        @Override
        public void onChanged(@Nullable CheckMicrocycleData checkMicroCycleData) {
            if (checkMicroCycleData != null) {
                // Fresh adapters are built on each check data change, from copies of the three
                // lists. Each row shows its item's toString in the label view. Spinner positions
                // map one-to-one onto these list orders, which the listeners below depend on.
                binding.checkQuantitySpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.item_training, R.id.label, new ArrayList<CheckMicrocycleData.QuantityItem>(checkMicroCycleData.getQuantityList())));
                binding.checkModeSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.item_training, R.id.label, new ArrayList<CheckMode>(checkMicroCycleData.getModeList())));
                binding.checkReasonSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.item_training, R.id.label, new ArrayList<CheckReason>(checkMicroCycleData.getReasonList())));
            }
        }
    }

    private class SpinnerQuantityListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Proceeds only when both LiveData values are present and the check data's
            // getQuantity() is non-null, so selections made before the data loads are ignored.
            if (viewModel != null && viewModel.getCurrentResponse() != null && viewModel.getCurrentResponse().getValue() != null
                    && viewModel.getCheckData() != null && viewModel.getCheckData().getValue() != null
                    && viewModel.getCheckData().getValue().getQuantity() != null) {
                // Mutates the object held by the LiveData without calling setValue, so
                // ResponseObserver is not notified; the new quantity is read on the next button
                // press.
                viewModel.getCurrentResponse().getValue().quantity = viewModel.getCheckData().getValue().getQuantityList().get(position).value;

                // For example, quantity 50 shows the reason row, while 100 or a null value hides
                // it, which keeps the row in line with the button's rule.
                if (viewModel.getCurrentResponse().getValue().quantity != null && viewModel.getCurrentResponse().getValue().quantity < 100) {
                    binding.reasonWrapper.setVisibility(View.VISIBLE);
                } else {
                    binding.reasonWrapper.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Nothing is cleared when the selection empties, so the response keeps its last quantity.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    private class SpinnerModeListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (viewModel != null && viewModel.getCurrentResponse() != null && viewModel.getCurrentResponse().getValue() != null
                    && viewModel.getCheckData() != null && viewModel.getCheckData().getValue() != null
                    && viewModel.getCheckData().getValue().getQuantity() != null) {
                // Uses the same guard as the quantity listener, including the getQuantity() check.
                // The mode is replaced by the list item at the spinner position, which relies on
                // the adapter order set in CheckDataObserver.
                viewModel.getCurrentResponse().getValue().mode = viewModel.getCheckData().getValue().getModeList().get(position);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    private class SpinnerReasonListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (viewModel != null && viewModel.getCurrentResponse() != null && viewModel.getCurrentResponse().getValue() != null
                    && viewModel.getCheckData() != null && viewModel.getCheckData().getValue() != null
                    && viewModel.getCheckData().getValue().getQuantity() != null) {
                // The reason is stored even when the quantity is 100 or more and the row is
                // hidden; only the button check and the observer's visibility logic take the
                // quantity into account.
                viewModel.getCurrentResponse().getValue().reason = viewModel.getCheckData().getValue().getReasonList().get(position);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }


}
