/*
 * Shows the home screen: a horizontally paged carousel of blog news plus two entry tiles, one for
 * the personal coach and one for the insurance section. Blog posts are pushed from session data
 * into a view model scoped to the host activity, and an observer copies each new list into the
 * carousel adapter. The base fragment drives the create, register and unregister hooks. The click
 * listeners and the observer are built in the create hooks and wired to views and the adapter in
 * registerListeners and registerObservers. Clicks lead either to in-app sections through the host
 * activity or to a web view activity carrying the session token.
 */
package com.galnenix.bikevo.outdoor.ui.fragments;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.SnapHelper;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.blog.ui.adapters.BlogNewsRecyclerAdapter;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.helpers.AnalyticsHelper;
import com.galnenix.bikevo.lib.commons.models.BlogNews;
import com.galnenix.bikevo.lib.ui.UiConstants;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.abstracts.IHomeActivity;
import com.galnenix.bikevo.lib.ui.abstracts.IMenuActivity;
import com.galnenix.bikevo.lib.ui.activities.WebViewActivity;
import com.galnenix.bikevo.lib.ui.enums.AppMenuItems;
import com.galnenix.bikevo.lib.ui.simples.DismissDialogListener;
import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.databinding.FragmentHomeOldBinding;
import com.galnenix.bikevo.outdoor.ui.activities.HomeActivity;
import com.galnenix.bikevo.outdoor.ui.viewmodels.HomeFragmentViewModel;

import eu.neosurance.sdk.NSR;

import java.util.List;

import org.json.JSONObject;

public class HomeFragment extends AbstractBaseFragment<FragmentHomeOldBinding, HomeFragmentViewModel> {

    private BlogNewsRecyclerAdapter adapterBlog;
    private BlogNewsItemClickListener listenerBlogNewsItemClick;
    private ButtonsClickListener listenerButtonsClick;

    private BlogNewsObserver observerBlogPosts;

    private SnapHelper snapHelper;


    @Override
    protected void initializeView() {
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_page);

        binding.rvBlog.setAdapter(adapterBlog);
        // Clip-to-padding is off so cards can scroll through the padded strips instead of being
        // cut at them. The start inset is a raw 20 pixels, while the end uses the page padding
        // dimension.
        binding.rvBlog.setClipToPadding(false);
        binding.rvBlog.setPaddingRelative(20, 0, padding, 0);

        viewModel.setBlogPosts(SessionData.getNews());

        // PagerSnapHelper settles the carousel on one card per fling. Attaching installs a fling
        // listener and a scroll listener on rvBlog, which onDestroyView removes.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.rvBlog);

        AnalyticsHelper.instance().logEvent("SectionSelection", AnalyticsHelper.generateBundle("SectionType", "home"));
    }

    @Override
    protected void onCreateAdapters() {
        adapterBlog = new BlogNewsRecyclerAdapter(getContext());
    }

    @Override
    protected FragmentHomeOldBinding onCreateBinding(@Nullable ViewGroup container) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_home_old, null, false);
    }

    @Override
    protected void onCreateListeners() {
        listenerBlogNewsItemClick = new BlogNewsItemClickListener();
        listenerButtonsClick = new ButtonsClickListener();
    }

    @Override
    protected HomeFragmentViewModel onCreateViewModel() {
        // Scoped to the activity, not the fragment, so the same view model and its blog list are
        // shared with anything else in that activity that requests this class. They also outlive
        // this fragment's view.
        return ViewModelProviders.of(getActivity()).get(HomeFragmentViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers() {
        observerBlogPosts = new BlogNewsObserver();
    }

    @Override
    public void onDestroyView() {
        // attachToRecyclerView throws IllegalStateException when an OnFlingListener is already
        // set. Clearing the snap helper's listeners here keeps a later attach from failing on this
        // RecyclerView.
        binding.rvBlog.clearOnScrollListeners();
        binding.rvBlog.setOnFlingListener(null);

        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void registerListeners() {
        adapterBlog.setListenerItemClick(listenerBlogNewsItemClick);

        binding.layoutPersonalCoach.setOnClickListener(listenerButtonsClick);
        binding.layoutBikevoTwoGo.setOnClickListener(listenerButtonsClick);

        // The toolbar menu button is only wired when the host exposes a home-menu listener through
        // IMenuActivity.
        if (getActivity() instanceof IMenuActivity) {
            binding.componentToolbar.menuHome.setOnClickListener(((IMenuActivity) getActivity()).getListenerHomeMenu());
        }
    }

    @Override
    protected void registerObservers() {
        viewModel.getBlogPosts().observe(this, observerBlogPosts);
    }

    @Override
    protected void unregisterListeners() {
        adapterBlog.setListenerItemClick(null);

        binding.layoutPersonalCoach.setOnClickListener(null);

        if (getActivity() instanceof IMenuActivity) {
            binding.componentToolbar.menuHome.setOnClickListener(null);
        }
    }

    @Override
    protected void unregisterObservers() {
        viewModel.getBlogPosts().removeObservers(this);
    }

    /**
     * Opens the tapped post in WebViewActivity, taking the URL from the clicked view's tag.
     * Nothing happens unless the host is HomeActivity.
     */
    private class BlogNewsItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String url = (String) v.getTag();

            Activity activity = getActivity();
            if (! (activity instanceof HomeActivity)) {
                return;
            }

            Intent intentWebView = new Intent(activity, WebViewActivity.class);
            // A missing token is sent as an empty string, so the extra is always a non-null
            // String.
            intentWebView.putExtra("com.galnenix.bikevo.lib.ui.ARGS.SESSION_DATA", SessionData.getToken() != null ? SessionData.getToken() : "");
            intentWebView.putExtra("com.galnenix.bikevo.lib.ui.ARGS.WEB_PAGE_START", url);

            activity.startActivity(intentWebView);
            AnalyticsHelper.instance().logEvent("SectionSelection", AnalyticsHelper.generateBundle("SectionType", "blog"));
        }
    }

    private class BlogNewsObserver implements Observer<List<BlogNews>> {

        @Override
        public void onChanged(@Nullable List<BlogNews> news) {
            // news may be null under the Observer signature; it is handed to the adapter as is,
            // followed by a full refresh.
            adapterBlog.setData(news);
            adapterBlog.notifyDataSetChanged();
        }
    }

    /**
     * Handles both home tiles by view id. For the coach tile, users with training packages go to
     * the self-test section when SessionData reports a test, and to training volumes otherwise.
     * Authenticated users without packages get the coach web page with a close button. Anyone else
     * gets the same page in login mode.
     */
    private class ButtonsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (R.id.layout_personal_coach == id) {
                Activity activity = getActivity();
                AnalyticsHelper.instance()
                        .logEvent(
                                "SectionSelection",
                                AnalyticsHelper.generateBundle(
                                        "SectionType",
                                        "coach_front"
                                )
                        );

                if (SessionData.hasPackagesTraining()) {
                    if (getActivity() instanceof IMenuActivity) {

                        if (SessionData.hasTest()) {
                            ((IHomeActivity) getActivity()).goToSection(AppMenuItems.PERSONAL_COACH_SELF_TEST);
                        } else {
                            ((IHomeActivity) getActivity()).goToSection(AppMenuItems.PERSONAL_COACH_TRAINING_VOLUMES);
                        }
                    }
                } else if (SessionData.isAuthenticated()) {

                    Intent intentSubscriptions = new Intent(activity, WebViewActivity.class);

                    intentSubscriptions.putExtra("com.galnenix.bikevo.lib.ui.ARGS.SESSION_DATA", SessionData.getToken() != null ? SessionData.getToken() : "");
                    intentSubscriptions.putExtra("com.galnenix.bikevo.lib.ui.ARGS.WEB_PAGE_START", "https://www.cycling-coach.example/bike-personal-coach/");
                    intentSubscriptions.putExtra("com.galnenix.bikevo.lib.ui.ARGS.ARGS_WEB_PAGE_SHOW_CLOSE", true);

                    // Started from the activity, so the result returns to the host activity's
                    // onActivityResult under this request code, not to this fragment.
                    activity.startActivityForResult(intentSubscriptions, UiConstants.ARGS_WEB_PAGE_REQUEST_RELOAD_USER_DATA);
                } else {

                    Intent intentLogin = new Intent(activity, WebViewActivity.class);

                    intentLogin.putExtra("com.galnenix.bikevo.lib.ui.ARGS.SESSION_DATA", SessionData.getToken() != null ? SessionData.getToken() : "");
                    intentLogin.putExtra("com.galnenix.bikevo.lib.ui.ARGS.WEB_PAGE_START", "https://www.cycling-coach.example/bike-personal-coach/");
                    intentLogin.putExtra("com.galnenix.bikevo.lib.ui.ARGS.ARGS_WEB_PAGE_SHOW_LOGIN", true);
                    // The login request code lets the host activity tell this result apart from
                    // the reload-user-data one above.
                    activity.startActivityForResult(intentLogin, UiConstants.ARGS_WEB_PAGE_REQUEST_LOGIN);
                }
            } else if (R.id.layout_bikevo_two_go == id) {
                AnalyticsHelper.instance()
                        .logEvent(
                                "SectionSelection",
                                AnalyticsHelper.generateBundle(
                                        "SectionType",
                                        "instant_front"
                                )
                        );
                // For the insurance tile, an authenticated user triggers a "2go" event with an
                // empty JSON payload through the NSR instance for this activity. The purchase
                // analytics event is logged only if sending did not throw, and any exception is
                // printed and swallowed.
                FragmentActivity activity = getActivity();
                if (activity != null) {

                    if (SessionData.isAuthenticated()) {

                        try {
                            JSONObject payload = new JSONObject();

                            NSR nsr = NSR.getInstance(activity);
                            nsr.sendEvent("2go", payload);

                            AnalyticsHelper.instance()
                                    .logEvent(
                                            "SectionSelection",
                                            AnalyticsHelper.generateBundle(
                                                    "SectionType",
                                                    "insurance_acquista"
                                            )
                                    );
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    } else {

                        // Unauthenticated users get a dialog whose login button sends the host to
                        // the ACCOUNT section; the neutral button only dismisses it.
                        if (getContext() != null) {
                            new AlertDialog.Builder(getContext())
                                .setTitle(HomeFragment.this.getString(R.string.app_name))
                                .setMessage(R.string.no_authenticated_user)
                                .setNeutralButton(R.string.action_cancel, new DismissDialogListener())
                                .setPositiveButton(R.string.action_login, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (getActivity() != null && getActivity() instanceof IMenuActivity) {
                                            ((IHomeActivity) getActivity()).goToSection(AppMenuItems.ACCOUNT);
                                        }
                                    }
                                })
                                .show();
                        }
                    }
                }
            }
        }
    }
}
