/*
 * Lists the video streaming subscriptions and lets the user open one. The fragment gets an
 * activity-scoped TrainingVideoSubscriptionViewModel and asks it to load subscriptions. It
 * observes the view model's network flag and subscription list, which drive the loading state, the
 * item count and the RecyclerView adapter. Tapping an item stores that Subscription on the shared
 * view model and shows TrainingSubscriptionVideosFragment in the container, and that fragment
 * obtains the same view model instance.
 */
package com.galnenix.bikevo.lib.video.ui.fragments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.BindingMethod;
import android.databinding.BindingMethods;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galnenix.bikevo.lib.commons.models.Subscription;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseActivity;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.abstracts.IMenuActivity;
import com.galnenix.bikevo.lib.video.R;
import com.galnenix.bikevo.lib.video.databinding.FragmentTrainingVideoOnlineProductsBinding;
import com.galnenix.bikevo.lib.video.ui.adapters.SubscriptionsRecyclerViewAdapter;
import com.galnenix.bikevo.lib.video.ui.viewmodels.TrainingVideoSubscriptionViewModel;

import java.util.List;

/**
 * Lets binding expressions set app:srcCompat on any ImageView through setImageDrawable, since
 * ImageView has no setter named after that attribute.
 */
@BindingMethods(value = {@BindingMethod(type = ImageView.class, attribute = "app:srcCompat",method = "setImageDrawable")})
public class TrainingSubscriptionProductsFragment extends AbstractBaseFragment<FragmentTrainingVideoOnlineProductsBinding, TrainingVideoSubscriptionViewModel> {

    private SubscriptionsRecyclerViewAdapter adapter;
    private SubscriptionItemClickListener listenerItemClick;
    private ToolbarClickListener listenerToolbarClick;
    private NetworkProgressObserver observerNetworkProgress;
    private SubscriptionObserver observerSubscription;


    @Override
    protected void initializeView() {
        binding.rvProducts.setAdapter(adapter);
        binding.componentToolbar.setTitle(getString(R.string.title_video_streaming_subscriptions));
    }

    @Override
    protected void onCreateAdapters() {
        // The item listener is passed in here, so onCreateListeners must already have run;
        // otherwise the adapter is built with a null listener.
        adapter = new SubscriptionsRecyclerViewAdapter(getContext(), listenerItemClick);
    }

    @Override
    protected FragmentTrainingVideoOnlineProductsBinding onCreateBinding(@Nullable ViewGroup container) {
        // Inflated with no parent and attach set to false, so the container argument is unused and
        // the returned root is not attached anywhere here.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_training_video_online_products, null, false);
    }

    @Override
    protected void onCreateListeners() {
        listenerItemClick = new SubscriptionItemClickListener();
        listenerToolbarClick = new ToolbarClickListener();
    }

    @Override
    protected TrainingVideoSubscriptionViewModel onCreateViewModel() {
        // Scoped to the activity rather than the fragment, so the videos fragment opened from this
        // screen receives the same instance and the subscription set on click.
        return ViewModelProviders.of(getActivity()).get(TrainingVideoSubscriptionViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers() {
        observerNetworkProgress = new NetworkProgressObserver();
        observerSubscription = new SubscriptionObserver();

        viewModel.loadSubscriptions();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    protected void registerListeners() {
        binding.componentToolbar.menuBack.setOnClickListener(listenerToolbarClick);
        binding.componentToolbar.menuDownloaded.setOnClickListener(listenerToolbarClick);
        // The home button gets the activity's shared listener only when the host implements
        // IMenuActivity, and unregisterListeners clears it under the same check.
        if(getActivity() instanceof IMenuActivity){
            binding.componentToolbar.menuHome.setOnClickListener(
                    ((IMenuActivity)getActivity()).getListenerHomeMenu()
            );
        }
    }

    @Override
    protected void registerObservers() {
        // With this fragment as lifecycle owner, LiveData delivers updates only while the fragment
        // is at least started.
        viewModel.getNetworkOperation().observe(this, observerNetworkProgress);
        viewModel.getSubscriptions().observe(this, observerSubscription);
    }

    @Override
    protected void unregisterListeners() {
        binding.componentToolbar.menuBack.setOnClickListener(null);
        binding.componentToolbar.menuDownloaded.setOnClickListener(null);
        if(getActivity() instanceof IMenuActivity){
            binding.componentToolbar.menuHome.setOnClickListener(null);
        }
    }

    @Override
    protected void unregisterObservers() {
        viewModel.getNetworkOperation().removeObservers(this);
    }

    private class NetworkProgressObserver implements Observer<Boolean>{
        @Override
        public void onChanged(@Nullable Boolean aBoolean) {
            // A null value counts as not loading: null gives false, and Boolean.TRUE gives true.
            boolean isLoading = aBoolean != null && aBoolean;
            binding.setLoading(isLoading);
        }
    }
    private class SubscriptionItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Reads the Subscription stored on the clicked view under R.id.args_item; a view
            // without that tag is ignored.
            Subscription subscription = (Subscription) v.getTag(R.id.args_item);
            if (subscription != null) {
                // The subscription is set before navigating so that it is already on the shared
                // view model when the next fragment starts.
                viewModel.setCurrentSubscription(subscription);

                ((AbstractBaseActivity) getActivity()).showFragment(
                        TrainingSubscriptionVideosFragment.class, R.id.layout_container, false,
                        true, Bundle.EMPTY, AbstractBaseActivity.EnterAnimation.ANIMATE_FROM_RIGHT);
            }
        }
    }


    private class SubscriptionObserver implements Observer<List<Subscription>> {
        @Override
        public void onChanged(@Nullable List<Subscription> subscriptions) {
            // The adapter gets the list as delivered, null included, and redraws fully; the bound
            // count uses 0 for null, so three items give 3.
            adapter.setData(subscriptions);
            adapter.notifyDataSetChanged();

            binding.setItemsCount(subscriptions != null ? subscriptions.size() : 0);
        }
    }

    private class ToolbarClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // The clicked view's id is compared against the toolbar ids; a match on
            // menu_downloaded opens TrainingDownloadVideosFragment, which enters from the bottom.
            int id = v.getId();
            // library R ids are not constant, so no switch here
            if (R.id.menu_downloaded == id) {
                ((AbstractBaseActivity) getActivity()).showFragment(
                        TrainingDownloadVideosFragment.class, R.id.layout_container, true, true,
                        Bundle.EMPTY, AbstractBaseActivity.EnterAnimation.ANIMATE_FROM_BOTTOM);
            }
        }
    }
}
