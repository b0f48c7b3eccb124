/*
 * Lists downloaded videos stored in Realm. The user can play a finished video in an external
 * player or delete one after a confirmation dialog, and the screen shows free storage and an
 * empty-state label. The adapter is built over a live Realm result, so database changes reach the
 * list. Row clicks come back to ItemClickListener, which chooses the action by view id. After a
 * deletion, the empty label and the free-space text are recomputed.
 */
package com.galnenix.bikevo.lib.video.ui.fragments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.commons.helpers.FileStorageHelper;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.abstracts.IMenuActivity;
import com.galnenix.bikevo.lib.ui.simples.DismissDialogListener;
import com.galnenix.bikevo.lib.video.BikEvoDownloadManager;
import com.galnenix.bikevo.lib.video.BikEvoDownloadStatus;
import com.galnenix.bikevo.lib.video.R;
import com.galnenix.bikevo.lib.video.databinding.FragmentTrainingVideoDownloadedVideosBinding;
import com.galnenix.bikevo.lib.video.models.VideoLocal;
import com.galnenix.bikevo.lib.video.ui.adapters.LocalVideosRecyclerViewAdapter;
import com.galnenix.bikevo.lib.video.ui.viewmodels.TrainingVideoDownloadViewModel;

import io.realm.RealmResults;

public class TrainingDownloadVideosFragment extends AbstractBaseFragment<FragmentTrainingVideoDownloadedVideosBinding, TrainingVideoDownloadViewModel> {
    private LocalVideosRecyclerViewAdapter adapter;
    private ItemClickListener listenerItemClick;
    private ToolbarClickListener listenerToolbarClick;

    private NetworkProgressObserver observerNetworkProgress;

    @Override
    protected void onCreateAdapters() {
        // These results are handed to the adapter with autoUpdate true, so changes to the stored
        // videos are delivered to the list without reloading.
        RealmResults<VideoLocal> listVideos = BikEvoDownloadManager.getVideos();

        // The adapter keeps the listener the field holds at this moment, until
        // setListenerItemClick replaces it.
        adapter = new LocalVideosRecyclerViewAdapter(getContext(), listVideos, true, listenerItemClick);
    }

    @Override
    protected FragmentTrainingVideoDownloadedVideosBinding onCreateBinding(@Nullable ViewGroup container) {
        // With a null parent and attachToRoot false, the root's layout params are not resolved
        // against any container here.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_training_video_downloaded_videos,
                null, false);
    }

    @Override
    protected void onCreateListeners() {
        listenerToolbarClick = new ToolbarClickListener();
        listenerItemClick = new ItemClickListener();
    }

    @Override
    protected TrainingVideoDownloadViewModel onCreateViewModel() {
        // Scoped to the activity, so fragments of the same activity get the same view model
        // instance.
        return ViewModelProviders.of(getActivity()).get(TrainingVideoDownloadViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers() {
        observerNetworkProgress = new NetworkProgressObserver();
    }

    @Override
    protected void initializeView() {
        binding.componentToolbar.setIsBack(true);
        binding.componentToolbar.setTitle(getString(R.string.title_video_download));

        binding.rvVideos.setAdapter(adapter);
        binding.setItemsCount(adapter.getItemCount());

        updateMemoryAvailableLabel();
        checkEmptyLabel();
    }

    @Override
    protected void registerListeners() {
        binding.componentToolbar.menuBack.setOnClickListener(listenerToolbarClick);
        // The home button is wired only when the host activity implements IMenuActivity;
        // unregisterListeners clears it under the same check.
        if (getActivity() instanceof IMenuActivity) {
            binding.componentToolbar.menuHome.setOnClickListener(((IMenuActivity) getActivity()).getListenerHomeMenu());
        }
    }

    @Override
    protected void registerObservers() {

    }

    @Override
    protected void unregisterListeners() {
        binding.componentToolbar.menuBack.setOnClickListener(null);
        if (getActivity() instanceof IMenuActivity) {
            binding.componentToolbar.menuHome.setOnClickListener(null);
        }
    }

    @Override
    protected void unregisterObservers() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (null != viewModel) {
            viewModel.getApplication();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // --------------------
    // Logica di business
    // --------------------

    private void updateMemoryAvailableLabel() {
        Context context = getContext();

        // Skipped when the fragment has no context, as when it is not attached, and the label then
        // keeps its previous text.
        if (null != context) {
            long memoryBits = FileStorageHelper.getStorageAvailable();
            String memoryFormat = FileStorageHelper.formatStorageSize(context, memoryBits);
            String label = context.getString(R.string.freespace_label);
            // The text is the freespace string, one space, then the size formatted by
            // FileStorageHelper.
            binding.memoryAvailableLabel.setText(label.concat(" ").concat(memoryFormat));
        }
    }

    private void deleteVideo(VideoLocal video) {
        // One listener serves both dialog buttons, and the switch picks the action from which
        // button was pressed.
        DialogInterface.OnClickListener listener = new DismissDialogListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                super.onClick(dialogInterface, which);

                switch (which) {
                    // Only the positive button deletes, and cancel leaves the video and both
                    // labels as they were.
                    case DialogInterface.BUTTON_POSITIVE:
                        BikEvoDownloadManager.deleteVideo(viewModel.getApplication()
                                .getApplicationContext(), video);
                        // Runs right after the delete call, reading the adapter count and
                        // available storage again.
                        checkEmptyLabel();
                        updateMemoryAvailableLabel();
                        break;
                }
            }
        };

        new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.warn_delete_video)
                .setNegativeButton(R.string.action_cancel, listener)
                .setPositiveButton(R.string.action_delete, listener)
                .show();
    }

    private void checkEmptyLabel() {
        // Any item hides the empty label; with 0 items it is shown.
        if (adapter.getItemCount() > 0) {
            binding.setShowEmptyLabel(false);
        } else {
            binding.setShowEmptyLabel(true);
        }
    }

    private void playVideo(VideoLocal video) {
        // A row whose status is not COMPLETE is ignored, so tapping it does nothing.
        if (BikEvoDownloadStatus.COMPLETE == video.getStatus()) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(video.getPath()));
                // setDataAndType replaces the data set by the constructor and fixes the MIME type
                // to video/mp4 for choosing a player.
                intent.setDataAndType(Uri.parse(video.getPath()), "video/mp4");
                startActivity(intent);
            } catch (ActivityNotFoundException error) {
                // Thrown when no installed app handles the view intent, and the user gets an error
                // dialog instead.
                showMessageDialog(R.string.warn_player_error);
            }
        }
    }

    private void playPauseDownloadVideo(VideoLocal video) {

    }

    // --------------------
    // Listener
    // --------------------

    private class NetworkProgressObserver implements Observer<Boolean> {
        @Override
        public void onChanged(@Nullable Boolean aBoolean) {
            // mostra o nasconde la progressbar in base allo stato di caricamento
            boolean isLoading = null != aBoolean && aBoolean ? true : false;
            // A null value counts as not loading, so the progress bar stays hidden until true
            // arrives.
            binding.setLoading(isLoading);
        }
    }

    private class ToolbarClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int id = view.getId();

            // Only the back item is handled, and any other id reaching this listener is ignored.
            if (R.id.menu_back == id) {
                getActivity().onBackPressed();
            }
        }
    }

    private class ItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // The clicked view's tag must hold the row's VideoLocal, or this cast throws.
            VideoLocal video = (VideoLocal) view.getTag();

            // The delete button, the play/pause button and the whole row layout each lead to a
            // different action.
            if (R.id.btn_delete == id) {
                deleteVideo(video);
            } else if (R.id.btn_play_pause == id) {
                playPauseDownloadVideo(video);
            } else if (R.id.layout_item == id) {
                playVideo(video);
            }
        }
    }
}
