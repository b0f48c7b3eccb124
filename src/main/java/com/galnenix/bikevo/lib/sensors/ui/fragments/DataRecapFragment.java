/*
 * Shows a recap list of the user's training data and lets them open the race distribution screen
 * or add a new race date. Data flows from a view model scoped to this fragment: each resume calls
 * loadData, and the training-data LiveData feeds UpdateDataObserver, which rebuilds the recap
 * items and pushes them into the adapter. The request-status LiveData drives the loading dialog,
 * error reporting and navigation. The adapter calls back into didTapAddButton. The add-race dialog
 * keeps its draft date in newRaceDate until confirmation sends it to the view model, whose status
 * changes then arrive through RequestObserver.
 */
package com.galnenix.bikevo.lib.sensors.ui.fragments;

import android.app.DatePickerDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.galnenix.bikevo.lib.network.enums.RequestStatus;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.AddRaceDialogBinding;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentDataRecapBinding;
import com.galnenix.bikevo.lib.sensors.models.trainingdata.RecapItemData;
import com.galnenix.bikevo.lib.sensors.models.trainingdata.StartTrainingDataResult;
import com.galnenix.bikevo.lib.sensors.ui.activities.RaceDistributionActivity;
import com.galnenix.bikevo.lib.sensors.ui.adapters.DataRecapAdapter;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.DataRecapViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.abstracts.IHomeActivity;
import com.galnenix.bikevo.lib.ui.abstracts.IMenuActivity;
import com.galnenix.bikevo.lib.ui.dialogfragments.DatePickerDialogFragment;
import com.galnenix.bikevo.lib.ui.enums.AppMenuItems;
import com.galnenix.bikevo.lib.ui.helpers.DateHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the adapter's item listener, so taps on the add buttons in recap rows come back through
 * didTapAddButton.
 */
public class DataRecapFragment extends AbstractBaseFragment<FragmentDataRecapBinding, DataRecapViewModel>
        implements DataRecapAdapter.DataRecapItemListener {

    // Adapters
    private DataRecapAdapter adapter;

    // Observers
    private UpdateDataObserver updateDataObserver;
    private RequestObserver requestObserver;

    // Properties
    private Date newRaceDate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created with an empty list before the view exists, so initializeView can
        // attach it and later data updates replace its contents.
        this.adapter = new DataRecapAdapter(new ArrayList<RecapItemData>(), this);
    }

    @Override
    public void onResume() {
        // Data is reloaded on every resume, not only on first display, so coming back to this
        // fragment refreshes the recap.
        super.onResume();
        // Start data loading
        this.viewModel.loadData();
    }

    @Override
    protected void initializeView() {
        this.binding.componentToolbar.setTitle(getString(R.string.training_data));
        this.binding.recapRecycler.setAdapter(this.adapter);
    }

    @Override
    protected FragmentDataRecapBinding onCreateBinding(@Nullable ViewGroup container) {
        // Inflates with no parent and attachToRoot false, so the container argument is not used
        // and the returned root is not attached here.
        return DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_data_recap,
                null, false);
    }

    @Override
    protected void onCreateAdapters() {
    }

    @Override
    protected void onCreateListeners() {
    }

    @Override
    protected DataRecapViewModel onCreateViewModel() {
        // Scoped to this fragment, so the view model and its loaded data survive configuration
        // changes but are not shared with other fragments of the activity.
        return ViewModelProviders.of(this).get(DataRecapViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers() {
        // Observers are created once and reused; registerObservers and unregisterObservers attach
        // and detach these same instances.
        this.updateDataObserver = new UpdateDataObserver();
        this.requestObserver = new RequestObserver();
    }

    @Override
    protected void registerListeners() {
        // The home button is wired only when the host activity supplies a home-menu listener;
        // unregisterListeners repeats the same check to clear it.
        if (getActivity() instanceof IMenuActivity) {
            this.binding.componentToolbar.menuHome.setOnClickListener(((IMenuActivity) getActivity()).getListenerHomeMenu());
        }
    }

    @Override
    protected void registerObservers() {
        // The fragment is the lifecycle owner, so updates arrive only while it is at least
        // started, and the latest value is delivered when it becomes active.
        this.viewModel.getTrainingData().observe(this, this.updateDataObserver);
        this.viewModel.getRequestStatus().observe(this, this.requestObserver);
    }

    @Override
    protected void unregisterListeners() {
        if (getActivity() instanceof IMenuActivity) {
            this.binding.componentToolbar.menuHome.setOnClickListener(null);
        }
    }

    @Override
    protected void unregisterObservers() {
        // removeObservers with this fragment removes every observer tied to it on each LiveData,
        // not only the two held in fields.
        this.viewModel.getTrainingData().removeObservers(this);
        this.viewModel.getRequestStatus().removeObservers(this);
    }

    @Override
    public void didTapAddButton(int itemType) {
        // Item type 0 opens race distribution and 1 opens the add-race dialog; any other value is
        // ignored.
        switch (itemType) {
            // The current training data is passed as is and may still be null if loading has not
            // finished.
            case 0:
                // Tap race distribution
                RaceDistributionActivity.startRaceDistributionActivity(getActivity(),
                        this.viewModel.getTrainingData().getValue());
                break;
            case 1:
                // Tap add race
                this.showAddRaceDialog();
                break;
        }

    }

    // Show dialog to add a new race
    private void showAddRaceDialog() {
        // The dialog's starting date is the training end date when both the data and its end date
        // exist; otherwise it falls back to one year from now.
        if (this.viewModel.getTrainingData().getValue() != null
                && this.viewModel.getTrainingData().getValue().getEndTrainingDate() != null) {
            this.newRaceDate = this.viewModel.getTrainingData().getValue().getEndTrainingDate();

        } else {
            this.newRaceDate = DateHelper.addYear(new Date(), 1);
        }

        // Check the context
        if (getContext() != null) {
            // Create the dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            // Without a context nothing is shown, and newRaceDate still keeps the default chosen
            // above.
            builder.setTitle(R.string.add_new_race);
            // Create the view
            final AddRaceDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.add_race_dialog,null,false);
            // Format date
            binding.newRaceDate.setText(DateHelper.formatInLocal(this.newRaceDate));
            // Bind listeners
            binding.newRaceDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds a new picker preset to the current draft date, so reopening
                    // it shows the last choice.
                    DatePickerDialogFragment datePickerDialog = new DatePickerDialogFragment();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(DataRecapFragment.this.newRaceDate);
                    datePickerDialog.setDate(calendar);

                    // The selectable range runs from now to the training end date, or to one year
                    // ahead when no end date is known, the same bound used for the default in
                    // showAddRaceDialog.
                    datePickerDialog.setStartDateMillis(new Date().getTime());
                    if (DataRecapFragment.this.viewModel.getTrainingData().getValue() != null
                            && DataRecapFragment.this.viewModel.getTrainingData().getValue().getEndTrainingDate() != null) {
                        datePickerDialog.setEndDateMillis(DataRecapFragment.this.viewModel.getTrainingData().getValue()
                                .getEndTrainingDate().getTime());
                    } else {
                        datePickerDialog.setEndDateMillis(DateHelper.addYear(new Date(), 1).getTime());
                    }
                    datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // The picker's month is zero-based, hence month + 1, and the parts are
                            // not zero-padded, so month index 2 and day 5 are written as 3 and 5
                            // before being parsed back with the yyyy-MM-dd pattern.
                            String newDateInServerFormat = String.format("%1$d-%2$d-%3$d", year, month + 1, dayOfMonth);
                            DataRecapFragment.this.newRaceDate = DateHelper.getDateWithFormat(newDateInServerFormat, "yyyy-MM-dd");
                            binding.newRaceDate.setText(DateHelper.formatInLocal(DataRecapFragment.this.newRaceDate));
                        }
                    });
                    // The picker is shown through the activity's fragment manager under a fixed
                    // tag.
                    datePickerDialog.show(getActivity().getSupportFragmentManager(), "TrainingData_EndDate");
                }
            });
            // Set the view
            builder.setView(binding.getRoot());

            // Set listeners
            builder.setPositiveButton(getString(R.string.action_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirm sends whatever newRaceDate holds, either the default or the last
                    // picked date; the outcome comes back through RequestObserver.
                    dialog.dismiss();
                    // Send new date changes to view model
                    DataRecapFragment.this.viewModel.sendNewRaceDate(DataRecapFragment.this.newRaceDate);
                }
            });
            builder.setNegativeButton(getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel only closes the dialog; newRaceDate keeps the draft, but
                    // showAddRaceDialog resets it the next time the dialog opens.
                    dialog.dismiss();
                }
            });

            // Show the dialog
            builder.create().show();
        }
    }

    // Observers

    private class UpdateDataObserver implements Observer<StartTrainingDataResult> {

        /**
         * A null value is ignored and the previous list stays; otherwise the recap items are
         * regenerated from the whole result and replace the adapter contents.
         */
        @Override
        public void onChanged(@Nullable StartTrainingDataResult trainingData) {
            if (trainingData != null) {
                List<RecapItemData> items = trainingData.generateItems(getContext());
                if (DataRecapFragment.this.adapter != null) {
                    DataRecapFragment.this.adapter.updateData(items);
                }
            }
        }
    }

    private class RequestObserver implements Observer<RequestStatus> {

        @Override
        public void onChanged(@Nullable RequestStatus status) {
            if (status != null) {
                switch (status) {
                    case REQUEST_STATUS_NONE:
                        // Do nothing
                        break;
                    // REQUEST_STATUS_ZERO closes any dialog and leaves this screen for the
                    // training volumes section, but the navigation happens only when the host is a
                    // home activity.
                    case REQUEST_STATUS_ZERO:
                        DataRecapFragment.this.dismissDialog();
                        // Go to the training volumes section
                        FragmentActivity activity = DataRecapFragment.this.getActivity();
                        if (activity != null && activity instanceof IHomeActivity) {
                            ((IHomeActivity) DataRecapFragment.this.getActivity()).goToSection(AppMenuItems.PERSONAL_COACH_TRAINING_VOLUMES);
                        }
                        break;
                    // The loading dialog shown here is closed by whichever later status arrives,
                    // since every other branch except NONE dismisses it.
                    case REQUEST_STATUS_IN_PROCESS:
                        // Show loading dialog
                        DataRecapFragment.this.showLoadingDialog(null);
                        break;
                    case REQUEST_STATUS_SUCCESS:
                        // Dismiss dialog
                        DataRecapFragment.this.dismissDialog();
                        break;
                    // Any status not listed above closes the dialog before being reported through
                    // the base class error handler.
                    default:
                        // Dismiss dialog
                        DataRecapFragment.this.dismissDialog();
                        // Show error message
                        DataRecapFragment.this.handleRequestError(status);
                        break;
                }
            }
        }
    }
}
