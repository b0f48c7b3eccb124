/*
 * Shows and saves biomechanics measurements on a data-bound screen. The base fragment's hooks
 * create the binding, listener, view model and observer, then attach and detach them, and the
 * observer pushes each non-null value from the view model's live data into the binding. On
 * creation the view model is asked to load the data. Pressing save copies the eight text fields
 * back into the current value, passes it to saveData and shows a confirmation dialog.
 */
package com.galnenix.bikevo.lib.sensors.ui.fragments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentBiomechanicsBinding;
import com.galnenix.bikevo.lib.sensors.model.Biomechanics;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.BiomechanicsViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.abstracts.IMenuActivity;

/**
 * Fragment that shows the Biomechanics information.
 */
public class BiomechanicsFragment extends AbstractBaseFragment<FragmentBiomechanicsBinding, BiomechanicsViewModel> {

    //observers
    private UpdateDataObserver updateDataObserver;

    //Listener
    private ButtonsClickListener listenerButtonsClick;


    @Override
    protected FragmentBiomechanicsBinding onCreateBinding(@Nullable ViewGroup container) {
        // The layout is inflated without a parent, so the container argument is not used.
        return DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_biomechanics, null, false);
    }

    @Override
    protected void onCreateListeners() {
        listenerButtonsClick = new ButtonsClickListener();
    }

    @Override
    protected void onCreateAdapters() {
        /*Nothing to do*/
    }

    @Override
    protected BiomechanicsViewModel onCreateViewModel() {
        // Obtained through ViewModelProviders with this fragment as the scope.
        return ViewModelProviders.of(this).get(BiomechanicsViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers() {
        updateDataObserver = new UpdateDataObserver();
    }

    @Override
    protected void registerListeners() {
        binding.btnSave.setOnClickListener(listenerButtonsClick);
        // The home button is wired only when the host activity implements IMenuActivity, which
        // supplies its listener.
        if (getActivity() instanceof IMenuActivity) {
            binding.componentToolbar.menuHome.setOnClickListener(((IMenuActivity) getActivity()).getListenerHomeMenu());
        }

    }

    @Override
    protected void registerObservers() {
        // The fragment is the lifecycle owner, so LiveData delivers updates only while it is at
        // least started.
        viewModel.getData().observe(this, updateDataObserver);
    }

    @Override
    protected void unregisterListeners() {
        binding.btnSave.setOnClickListener(null);
        if (getActivity() instanceof IMenuActivity) {
            // Cleared under the same check used when it was set.
            binding.componentToolbar.menuHome.setOnClickListener(null);
        }

    }

    @Override
    protected void unregisterObservers() {
        // Removes every observer registered with this fragment as owner, not only
        // updateDataObserver.
        viewModel.getData().removeObservers(this);
    }

    @Override
    protected void initializeView() {
        binding.componentToolbar.setTitle(getString(R.string.lbl_title_biomechanics));
    }

    /**
     * Retrieves the data from the ViewModel
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel has to be assigned by the time super.onCreate returns, since it is used right
        // away.
        viewModel.retrieveData();
    }

    //--------------------------------------------------------------------------
    //--------------------------------------------------------------------------
    //region CLASSES

    /**
     * Class responsible for buttons listeners
     */
    private class ButtonsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_save) {
                // Edits the object currently held by the live data in place, then sends that same
                // object to saveData.
                Biomechanics data = viewModel.getData().getValue();
                data.distanceBarSaddle = binding.txtDistanceBarSaddle.getText().toString();
                data.riseBarSaddle = binding.txtRiseBarSaddle.getText().toString();
                data.backingSaddlePedal = binding.txtBackingSaddlePedal.getText().toString();
                data.heightSaddle = binding.txtHeight.getText().toString();
                data.suggestedBarHeight = binding.txtSuggestedBarHeight.getText().toString();
                data.suggestedPedalLenght = binding.txtSuggestedPedalLenght.getText().toString();
                data.suggestedBarWidth = binding.txtSuggestedBarWidth.getText().toString();
                data.suggestedSaddle = binding.txtSuggestedSaddle.getText().toString();
                viewModel.saveData(data);
                // The dialog is shown as soon as saveData returns, without waiting on any result
                // from it.
                showMessageDialog(R.string.data_saved);
            }
        }
    }


    /**
     * Observer which updates the UI with the received data.
     */
    private class UpdateDataObserver implements Observer<Biomechanics> {
        @Override
        public void onChanged(@Nullable Biomechanics data) {
            if (data != null) {
                // Null values are ignored, so the fields keep showing the last data received.
                binding.setBioData(data);
            }
        }
    }

    //endregion
}
