/*
 * Shows test results as tabbed pages, driven by a DashboardViewModel scoped to the host activity,
 * so any fragment of that activity that asks for DashboardViewModel gets the same state;
 * DashboardResultsChart1Fragment does this. initializeView connects the pager to its tabs and asks
 * the model to load tests. The model's LiveData then sets which layouts and navigation buttons are
 * visible, the date label and a loading dialog, while the next and previous buttons send
 * navigation back to the model. Tests are loaded again when a product-update broadcast arrives or
 * when an activity result with request code 301 returns.
 */
package com.galnenix.bikevo.lib.sensors.ui.fragments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Objects;
import com.galnenix.bikevo.lib.commons.helpers.AnalyticsHelper;
import com.galnenix.bikevo.lib.network.enums.RequestStatus;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentDashboardBinding;
import com.galnenix.bikevo.lib.sensors.models.AutovalutationTestIndicator;
import com.galnenix.bikevo.lib.sensors.models.results.ResultTestData;
import com.galnenix.bikevo.lib.sensors.ui.adapters.DashboardAutovalutationTestViewPagerAdapter;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.DashboardViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.abstracts.IMenuActivity;

import java.util.Calendar;

public class DashboardFragment
    extends AbstractBaseFragment<FragmentDashboardBinding, DashboardViewModel>
{
    /**
     * Argument key read in initializeView. Only an explicit false hides the app bar and hands the
     * title to the host; missing arguments or a missing key use the default true.
     */
    public static String SHOW_TOOLBAR = "SHOW_TOOLBAR_KEY";
    /**
     * Holds the single product-update action and is built once in the static block.
     * registerListeners uses it to register broadcastReceiver, and UpdateBroadcastReceiver checks
     * the same action again.
     */
    private static final IntentFilter INTENT_FILTER_RESULT;
    private DashboardAutovalutationTestViewPagerAdapter adapterPager;
    private AutovalutationTestCountObserver observerTestCount;
    private AutovalutationTestObserver observerTestCurrent;
    private AutovalutationTestIndicatorObserver observerTestCurrentIndicator;
    private MoveToNextObserver observerMoveToNext;
    private MoveToPrevObserver observerMoveToPrev;
    private NetworkOperationObserver observerNetworkOperation;
    private RequestStatusObserver requestStatusObserver;
    private ButtonsClickListener listenerButtonClick;
    /**
     * Built with the fragment instead of in a hook, so the same instance reaches both
     * registerReceiver in registerListeners and unregisterReceiver in onDestroyView.
     */
    private UpdateBroadcastReceiver broadcastReceiver = new UpdateBroadcastReceiver();

    static {
        INTENT_FILTER_RESULT = new IntentFilter();
        INTENT_FILTER_RESULT.addAction("in.myits.android.bikevo.ACTION.USER.UPDATE.PRODUCT");
    }

    @Override
    protected void onCreateAdapters()
    {
        // Uses the child fragment manager because the pages are nested inside this fragment and
        // must follow its lifecycle, not the activity's.
        adapterPager = new DashboardAutovalutationTestViewPagerAdapter(getContext(), getChildFragmentManager());
    }

    @Override
    protected FragmentDashboardBinding onCreateBinding(@Nullable ViewGroup container)
    {
        // The container is not passed as parent, so the root's layout parameters are not resolved
        // against it. attachToRoot false returns the view unattached.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_dashboard, null, false);
    }

    @Override
    protected void onCreateListeners()
    {
        listenerButtonClick = new ButtonsClickListener();
    }

    @Override
    protected DashboardViewModel onCreateViewModel()
    {
        // Scoped to the activity rather than this fragment, so the pager's pages can read the same
        // current test and navigation state.
        return ViewModelProviders.of(getActivity()).get(DashboardViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers()
    {
        observerTestCount = new AutovalutationTestCountObserver();
        observerTestCurrent = new AutovalutationTestObserver();
        observerTestCurrentIndicator = new AutovalutationTestIndicatorObserver();
        observerMoveToNext = new MoveToNextObserver();
        observerMoveToPrev = new MoveToPrevObserver();
        observerNetworkOperation = new NetworkOperationObserver();
        requestStatusObserver = new RequestStatusObserver();
    }

    @Override
    protected void initializeView()
    {
        // Keeps up to two pages on each side of the visible one alive, so moving between
        // neighbouring result pages does not rebuild them.
        binding.vpDetails.setOffscreenPageLimit(2);
        binding.vpDetails.setAdapter(adapterPager);
        binding.tabDetails.setupWithViewPager(binding.vpDetails);
        if (getArguments() != null && !getArguments().getBoolean(SHOW_TOOLBAR, true)) {
            binding.componentToolbar.appbar.setVisibility(View.GONE);
            // When the app bar is hidden, the title is shown through the base class's setTitle
            // instead.
            setTitle(getString(R.string.lbl_activity_result_test_title));
        }
        // Set even when the app bar is hidden, so the toolbar has the right title if it is shown
        // again.
        binding.componentToolbar.setTitle(getString(R.string.lbl_activity_result_test_title));
        // Starts the load. Its results arrive through the LiveData observers attached in
        // registerObservers.
        viewModel.loadTests();
        AnalyticsHelper.instance().logEvent(
            "SectionSelection",
            AnalyticsHelper.generateBundle(
                "SectionType",
                "motore"
            )
        );
    }

    @Override
    protected void registerListeners()
    {
        // Paired with the unregisterReceiver call in onDestroyView.
        getContext().registerReceiver(broadcastReceiver, INTENT_FILTER_RESULT);
        binding.btnNext.setOnClickListener(listenerButtonClick);
        binding.btnPrev.setOnClickListener(listenerButtonClick);
        // The home menu listener comes from the activity only when the activity implements
        // IMenuActivity; otherwise the button gets no listener.
        if (getActivity() instanceof IMenuActivity)
        {
            binding.componentToolbar.menuHome.setOnClickListener(((IMenuActivity) getActivity()).getListenerHomeMenu());
        }
    }

    @Override
    protected void registerObservers()
    {
        // With this fragment as lifecycle owner, each observer gets values only while the fragment
        // is at least started. A newly attached observer gets the latest value at once.
        viewModel.getTestCurrentIndicator().observe(this, observerTestCurrentIndicator);
        viewModel.getTestCount().observe(this, observerTestCount);
        viewModel.getTestCurrent().observe(this, observerTestCurrent);
        viewModel.getMoveToNext().observe(this, observerMoveToNext);
        viewModel.getMoveToPrev().observe(this, observerMoveToPrev);
        viewModel.getNetworkOperation().observe(this, observerNetworkOperation);
        viewModel.getResponseStatus().observe(this, requestStatusObserver);
    }

    @Override
    protected void unregisterListeners()
    {
        binding.btnNext.setOnClickListener(null);
        binding.btnPrev.setOnClickListener(null);
        if (getActivity() instanceof IMenuActivity)
        {
            binding.componentToolbar.menuHome.setOnClickListener(null);
        }
    }

    @Override
    protected void unregisterObservers()
    {
        // removeObservers(this) drops every observer this fragment added to each LiveData, undoing
        // registerObservers one for one.
        viewModel.getTestCurrentIndicator().removeObservers(this);
        viewModel.getTestCount().removeObservers(this);
        viewModel.getTestCurrent().removeObservers(this);
        viewModel.getMoveToNext().removeObservers(this);
        viewModel.getMoveToPrev().removeObservers(this);
        viewModel.getNetworkOperation().removeObservers(this);
        viewModel.getResponseStatus().removeObservers(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        // Resets the status before pausing. Otherwise, when observers attach again, the last
        // stored value would be delivered again and could reopen the loading dialog or repeat
        // error handling for a finished request.
        viewModel.setResponseStatus(RequestStatus.REQUEST_STATUS_NONE);
        super.onPause();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroyView()
    {
        getContext().unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 301 reloads the tests; any other code goes on to the base handler.
        switch (requestCode){
            case 301:
                viewModel.loadTests();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
                break;
        }
    }

    private class AutovalutationTestCountObserver
        implements Observer<Integer>
    {
        @Override
        public void onChanged(@Nullable Integer testCount)
        {
            // A null or zero count means no tests. For example, 0 shows the empty-state layout and
            // hides the tabs, buttons and pager, while 3 does the reverse.
            boolean hasTests = testCount != null && testCount > 0;
            binding.layoutNoTests.setVisibility((hasTests ? View.GONE : View.VISIBLE));
            binding.tabDetails.setVisibility((hasTests ? View.VISIBLE : View.GONE));
            binding.layoutButtons.setVisibility((hasTests ? View.VISIBLE : View.GONE));
            binding.vpDetails.setVisibility((hasTests ? View.VISIBLE : View.GONE));
        }
    }

    private class AutovalutationTestObserver
        implements Observer<ResultTestData>
    {
        @Override
        public void onChanged(@Nullable ResultTestData data)
        {
            return;
        }
    }

    private class AutovalutationTestIndicatorObserver
        implements Observer<AutovalutationTestIndicator>
    {
        @Override
        public void onChanged(@Nullable AutovalutationTestIndicator data)
        {
            if (data != null)
            {
                Calendar dateTest = data.getDate();
                // Prints day, month and year with no zero padding. Calendar.MONTH is zero-based,
                // so a MONTH field of 0 is printed as 1.
                binding.lblDetailsDate.setText(
                    String.format(
                        "%1$d-%2$d-%3$d",
                        dateTest.get(Calendar.DAY_OF_MONTH),
                        dateTest.get(Calendar.MONTH) + 1,
                        dateTest.get(Calendar.YEAR)
                    )
                );
            }
            else
            {
                // Placeholder text shown when no current test is selected.
                binding.lblDetailsDate.setText("---");
            }
        }
    }

    private class MoveToNextObserver
        implements Observer<Boolean>
    {
        @Override
        public void onChanged(@Nullable Boolean available)
        {
            // INVISIBLE instead of GONE keeps the button's space in the layout when the user
            // reaches an end of the list; null counts as unavailable.
            binding.btnNext.setVisibility((available != null && available ? View.VISIBLE : View.INVISIBLE));
        }
    }

    private class MoveToPrevObserver
        implements Observer<Boolean>
    {
        @Override
        public void onChanged(@Nullable Boolean available)
        {
            binding.btnPrev.setVisibility((available != null && available ? View.VISIBLE : View.INVISIBLE));
        }
    }

    private class NetworkOperationObserver
        implements Observer<Boolean>
    {
        @Override
        public void onChanged(@Nullable Boolean inProgress)
        {
            return;
        }
    }

    private class ButtonsClickListener
        implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // Both buttons share one listener, so the clicked view's id picks the direction; any
            // other id does nothing.
            int viewId = v.getId();
            if (R.id.btn_next == viewId)
            {
                viewModel.moveToNext();
            }
            else if (R.id.btn_prev == viewId)
            {
                viewModel.moveToPrev();
            }
        }
    }

    private class RequestStatusObserver
        implements Observer<RequestStatus>
    {
        @Override
        public void onChanged(@Nullable RequestStatus requestStatus)
        {
            // NONE, the value set in onPause, leaves the dialog alone. IN_PROCESS opens the
            // loading dialog, SUCCESS closes it, and every other status closes it and passes the
            // status to handleRequestError.
            switch (requestStatus){
                case REQUEST_STATUS_NONE:
                    break;
                case REQUEST_STATUS_IN_PROCESS:
                    showLoadingDialog(null);
                    break;
                case REQUEST_STATUS_SUCCESS:
                    dismissDialog();
                    break;
                default:
                    dismissDialog();
                    handleRequestError(requestStatus);
                    break;
            };
        }
    }

    private class UpdateBroadcastReceiver
        extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Guava's Objects.equal is null-safe, so an intent without an action is ignored. A
            // matching action reloads the tests through the shared model.
            if (Objects.equal(intent.getAction(), "in.myits.android.bikevo.ACTION.USER.UPDATE.PRODUCT")) {
                viewModel.loadTests();
            }
        }
    }
}
