/*
 * Lists training videos and opens a detail screen for a tapped video. It shares the
 * activity-scoped TrainingVideoSubscriptionViewModel with the subscriptions fragment and asks it
 * to load videos. It observes the view model's network flag and video list, which drive the
 * loading state, the item count and the adapter. Tapping a video stores it as the current video on
 * the shared view model, then shows TrainingSubscriptionDetailFragment in the container. In the
 * toolbar, back runs the activity's back handling, downloaded opens
 * TrainingDownloadVideosFragment, and home is wired only for IMenuActivity hosts.
 */
package com.galnenix.bikevo.lib.video.ui.fragments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseActivity;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.abstracts.IMenuActivity;
import com.galnenix.bikevo.lib.video.R;
import com.galnenix.bikevo.lib.video.databinding.FragmentTrainingVideoOnlineVideosBinding;
import com.galnenix.bikevo.lib.video.models.VideoTraining;
import com.galnenix.bikevo.lib.video.ui.adapters.TrainingVideosRecyclerViewAdapter;
import com.galnenix.bikevo.lib.video.ui.viewmodels.TrainingVideoSubscriptionViewModel;

import java.util.List;

public class TrainingSubscriptionVideosFragment extends AbstractBaseFragment<FragmentTrainingVideoOnlineVideosBinding, TrainingVideoSubscriptionViewModel> {

    private NetworkProgressObserver observerNetworkProgress;
    private TrainingVideosObserver observerTrainingVideos;

    private TrainingVideoItemClickListener listenerItemClick;
    private ToolbarClickListener listenerToolbarClick;

    private TrainingVideosRecyclerViewAdapter adapter;


    @Override
    protected void initializeView() {
        // Switches the toolbar component into its back mode; the subscriptions screen never sets
        // this.
        binding.componentToolbar.setIsBack(true);
        binding.componentToolbar.setTitle(getString(R.string.title_video_streaming_list));

        binding.rvVideos.setAdapter(adapter);
    }

    @Override
    protected void onCreateAdapters() {
        // This needs listenerItemClick from onCreateListeners to exist first; otherwise the
        // adapter is built with a null listener.
        adapter = new TrainingVideosRecyclerViewAdapter(getContext(), listenerItemClick);
    }

    @Override
    protected FragmentTrainingVideoOnlineVideosBinding onCreateBinding(@Nullable ViewGroup container) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_training_video_online_videos, null, false);
    }

    @Override
    protected void onCreateListeners() {
        listenerItemClick = new TrainingVideoItemClickListener();
        listenerToolbarClick = new ToolbarClickListener();
    }

    @Override
    protected TrainingVideoSubscriptionViewModel onCreateViewModel() {
        // Activity scope makes this the same instance the subscriptions fragment used, including
        // the subscription it set as current.
        return ViewModelProviders.of(getActivity()).get(TrainingVideoSubscriptionViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers() {
        observerNetworkProgress = new NetworkProgressObserver();
        observerTrainingVideos = new TrainingVideosObserver();

        // Loading is skipped when there is no view model, but the observers are created either
        // way.
        if (viewModel != null) {
            viewModel.loadVideoSubscription();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void registerListeners() {
        binding.componentToolbar.menuBack.setOnClickListener(listenerToolbarClick);
        binding.componentToolbar.menuDownloaded.setOnClickListener(listenerToolbarClick);
        if(getActivity() instanceof IMenuActivity){
            binding.componentToolbar.menuHome.setOnClickListener(
                    ((IMenuActivity)getActivity()).getListenerHomeMenu()
            );
        }
    }

    @Override
    protected void registerObservers() {
        viewModel.getNetworkOperation().observe(this, observerNetworkProgress);
        // Both LiveData sources use this fragment as their owner, and unregisterObservers removes
        // both of them.
        viewModel.getVideos().observe(this, observerTrainingVideos);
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
        viewModel.getVideos().removeObservers(this);
    }

    private class TrainingVideosObserver implements Observer<List<VideoTraining>> {
        @Override
        public void onChanged(@Nullable List<VideoTraining> videoTrainings) {
            // The adapter gets the list as delivered, null included, and is fully refreshed; the
            // bound count uses 0 for null, so five videos give 5.
            adapter.setData(videoTrainings);
            adapter.notifyDataSetChanged();

            binding.setItemsCount(videoTrainings != null ? videoTrainings.size() : 0);
        }
    }

    private class TrainingVideoItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Only views tagged with a VideoTraining under R.id.args_item lead to navigation; an
            // untagged view does nothing.
            VideoTraining video = (VideoTraining) v.getTag(R.id.args_item);
            if (video != null) {
                // The chosen video is stored on the shared view model before the detail fragment
                // is shown, so it is already there when that screen starts.
                viewModel.setCurrentVideo(video);

                ((AbstractBaseActivity) getActivity()).showFragment(
                        TrainingSubscriptionDetailFragment.class, R.id.layout_container, false,
                        true, Bundle.EMPTY, AbstractBaseActivity.EnterAnimation.ANIMATE_FROM_RIGHT);
            }
        }
    }


    private class ToolbarClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // library R ids are not constant, so no switch here
            if (R.id.menu_back == id) {
                // Runs the activity's normal back handling instead of removing this fragment
                // directly.
                getActivity().onBackPressed();
            } else if (R.id.menu_downloaded == id) {
                ((AbstractBaseActivity) getActivity()).showFragment(
                        TrainingDownloadVideosFragment.class, R.id.layout_container, true, true,
                        Bundle.EMPTY, AbstractBaseActivity.EnterAnimation.ANIMATE_FROM_BOTTOM);
            }
        }
    }

    private class NetworkProgressObserver implements Observer<Boolean>{
        @Override
        public void onChanged(@Nullable Boolean aBoolean) {
            // Null is treated as not loading, so only Boolean.TRUE shows the loading state.
            boolean isLoading = aBoolean != null && aBoolean;
            binding.setLoading(isLoading);
        }
    }
}
