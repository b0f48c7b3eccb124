/*
 * Shows a set of training tables in a swipeable pager and lets the user export one of them through
 * a chosen file format. The pager's page changes drive updatePosition, which refreshes the date
 * label and the prev/next buttons. A download request either opens a format picker at once, or
 * first fetches the list of formats into SessionData and opens the picker when that fetch returns.
 * The picked format goes to sendExportRequest, whose shared callback reports success or an error
 * dialog; every network callback switches back to the UI thread before touching dialogs.
 */
package com.galnenix.bikevo.lib.sensors.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.helpers.AnalyticsHelper;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.ActivityTrainingTableContainerBinding;
import com.galnenix.bikevo.lib.sensors.enums.QualityType;
import com.galnenix.bikevo.lib.sensors.helper.DateUtils;
import com.galnenix.bikevo.lib.sensors.models.tables.TrainingTable;
import com.galnenix.bikevo.lib.sensors.responses.BikevoFilesTypeResult;
import com.galnenix.bikevo.lib.sensors.responses.DownloadTableResponse;
import com.galnenix.bikevo.lib.sensors.ui.adapters.TrainingTableAdapter;
import com.galnenix.bikevo.lib.sensors.ui.adapters.TrainingTableViewPagerAdapter;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractActivity;
import com.galnenix.bikevo.lib.ui.helpers.DateHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TrainingTableContainerActivity extends AbstractActivity implements ViewPager.OnPageChangeListener, TrainingTableAdapter.TrainingTableItemListener {

    private ArrayList<TrainingTable> mTables;
    private QualityType mStartQuality;
    private boolean mIsIndoor;
    private ActivityTrainingTableContainerBinding binding;
    private TrainingTableViewPagerAdapter mAdapter;
    private Date mStartTrainingDate;

    /**
     * Packs the caller's arguments into the intent extras that onCreate reads back under the same
     * keys. The list is copied into a new ArrayList because the parcelable list extra needs that
     * type. The date is stored as epoch milliseconds only when present, so the receiver can tell
     * "no date" apart from any real time.
     */
    public static void startTableActivity (Activity activity, List<TrainingTable> mTables, QualityType startQuality, boolean isIndoor, int startingIndex, Date startTrainingDate){
        Intent tableIntent = new Intent(activity, TrainingTableContainerActivity.class);
        tableIntent.putExtra("com.galnenix.bikevo.sensors.ARGS.TABLE_INDEX", startingIndex);
        if (startTrainingDate != null) {
            tableIntent.putExtra("com.galnenix.bikevo.sensors.ARGS.START_MICROCYCLE_DATE", startTrainingDate.getTime());
        }
        tableIntent.putExtra("com.galnenix.bikevo.sensors.ARGS.QUALITY.TYPE", startQuality.name());
        tableIntent.putExtra("com.galnenix.bikevo.sensors.ARGS.IS_INDOOR", isIndoor);
        tableIntent.putParcelableArrayListExtra("com.galnenix.bikevo.sensors.ARGS.TABLES", new ArrayList<>(mTables));
        activity.startActivity(tableIntent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The binding must exist before any listener or pager setup below, since all of them reach
        // views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_training_table_container);

        binding.componentToolbar.setIsBack(true);
        binding.componentToolbar.setTitle(getString(R.string.training_tables));

        binding.componentToolbar.menuBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next and prev only move the pager by one page; updatePosition hides each button
                // at its end, so at the last page next is gone and cannot push past the end.
                binding.tablesViewPager.setCurrentItem(binding.tablesViewPager.getCurrentItem() + 1);
            }
        });

        binding.btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tablesViewPager.setCurrentItem(binding.tablesViewPager.getCurrentItem() - 1);
            }
        });

        int tablePosition = 0;

        Bundle args = getIntent().getExtras();
        if (args != null){
            // Restores state from the extras written by startTableActivity.
            mTables = args.getParcelableArrayList("com.galnenix.bikevo.sensors.ARGS.TABLES");
            // Enum.valueOf needs a non-null name that matches a constant, so the quality extra is
            // required, unlike the date.
            mStartQuality = QualityType.valueOf(args.getString("com.galnenix.bikevo.sensors.ARGS.QUALITY.TYPE"));
            // With no indoor extra this defaults to true, which later becomes "true" in the export
            // request.
            mIsIndoor = args.getBoolean("com.galnenix.bikevo.sensors.ARGS.IS_INDOOR", true);
            tablePosition = args.getInt("com.galnenix.bikevo.sensors.ARGS.TABLE_INDEX", 0);

            // The key check keeps mStartTrainingDate null when the caller passed no date, rather
            // than turning the -1 default into a real Date.
            if (args.containsKey("com.galnenix.bikevo.sensors.ARGS.START_MICROCYCLE_DATE") ) {
                 mStartTrainingDate = new Date(args.getLong("com.galnenix.bikevo.sensors.ARGS.START_MICROCYCLE_DATE", -1L));
            }

        }

        // An absent or empty table list closes the screen, since there is nothing to page through.
        if (mTables == null || mTables.size() == 0){
            finish();
        }

        mAdapter = new TrainingTableViewPagerAdapter(getSupportFragmentManager(), mTables);
        binding.tablesViewPager.setAdapter(mAdapter);
        binding.tablesViewPager.addOnPageChangeListener(this);
        // updatePosition is called by hand here, as the initial position may not raise
        // onPageSelected.
        binding.tablesViewPager.setCurrentItem(tablePosition);
        updatePosition(tablePosition);
        // Passing null prefetches the export formats into SessionData without opening the picker;
        // if the formats are already cached, loadFilesType sends nothing.
        loadFilesType(null);

    }

    /**
     * Out-of-range positions are ignored, so the label and buttons keep their last state. Example
     * with 3 tables: position 0 hides prev and shows next, position 1 shows both, position 2 shows
     * prev and hides next; with a single table both buttons are hidden.
     */
    private void updatePosition(int newPosition){
        if (newPosition < mTables.size() && newPosition >= 0) {
            TrainingTable selectedTable = mTables.get(newPosition);
            binding.lblDetailsDate.setText(DateUtils.formatLocale(selectedTable.getTrainingDate()));
            if (newPosition == 0) {
                binding.btnPrev.setVisibility(View.GONE);
            } else {
                binding.btnPrev.setVisibility(View.VISIBLE);
            }

            if (newPosition == mTables.size() - 1 ) {
                binding.btnNext.setVisibility(View.GONE);
            } else {
                binding.btnNext.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.d("SCROLL", "SCROLLED");
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the date label and the nav buttons in step with swipes as well as with button
        // presses.
        updatePosition(position);
        Log.d("SCROLL", "SELECTED");
    }

    @Override
    public void onPageScrollStateChanged(int state
    ) {
        Log.d("SCROLL", "STATE CHANGED");
    }

    //region TrainingTable Listener

    @Override
    public void onClickDownload(final TrainingTable table) {
        // Uses the cached format list when it has entries; otherwise fetches it, and that fetch
        // opens the picker for this table when it returns.
        if (SessionData.getFilesType() != null && !SessionData.getFilesType().isEmpty()){
            showFilesTypeList(table);
        } else{
            loadFilesType(table);
        }
    }

    /**
     * Builds a single-choice dialog over the cached format names, in the same order as
     * SessionData.getFilesType(), so a checked row index maps straight to a format string.
     */
    private void showFilesTypeList (final TrainingTable table){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.export_table_dialog_title));

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                this, android.R.layout.select_dialog_singlechoice);

        arrayAdapter.addAll(SessionData.getFilesType());

        // Item 0 starts checked and the row listener does nothing, because the choice is only read
        // when confirm is pressed.
        builder.setSingleChoiceItems(arrayAdapter, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setNegativeButton(getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton(getString(R.string.action_confirm),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        AlertDialog alertDialog = (AlertDialog) dialog;
                        final ListView listView = alertDialog.getListView();
                        // The checked row indexes back into the same cached list; with no change
                        // by the user this is the first format.
                        String selectedExportFileType = SessionData.getFilesType().get(listView.getCheckedItemPosition());
                        sendExportRequest(selectedExportFileType, table.getTrainingDate());
                        dialog.dismiss();

                    }
                });
        builder.show();
    }

    /**
     * The table argument decides the outcome: null only fills the cache, while a table also opens
     * the picker for it once formats arrive. When the cache already has entries the method does
     * nothing at all.
     */
    private void loadFilesType (final TrainingTable table){
        if (SessionData.getFilesType() == null || SessionData.getFilesType().isEmpty()) {
            Map<String, String> params = new HashMap<>();
            params.put("token_app", SessionData.getToken());
            params.put("lingua", Locale.getDefault().getLanguage());

            RequestBody body = NetworkRequestBuilder.formUrlEncoded(params);

            Request request = NetworkRequestBuilder.build(
                    "POST",
                    NetworkRequestBuilder.url(
                            "https",
                            "www.training-portal.example",
                            "asp/api/v1.2/API-tipo_files_download_tabelle-LISTA.asp"
                    ),
                    null,
                    null,
                    body);
            // The callback runs off the main thread, so each branch posts its UI work with
            // runOnUiThread.
            NetworkManager.INSTANCE.performRequest(request, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            // Falls back to the generic warning text when the exception has no
                            // readable message.
                            String message = TextUtils.isEmpty(e.getLocalizedMessage()) ? getResources().getString(R.string.warn_error) : e.getLocalizedMessage();
                            showGenericErrorDialog(message);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    final String msgError = getResources().getString(R.string.warn_error);
                    // Starts as an error and is cleared only for a parsed body with status "OK",
                    // so a non-2xx reply, a parse exception, a null result or any other status all
                    // end in the generic error dialog.
                    boolean errorOccured = true;
                    if (response.isSuccessful()) {
                        try {
                            final Gson gson = new GsonBuilder().setPrettyPrinting().create();
                            final BikevoFilesTypeResult filesTypeResult = gson.fromJson(response.body().charStream(), BikevoFilesTypeResult.class);

                            if (filesTypeResult != null && filesTypeResult.getStatus() != null) {
                                switch (filesTypeResult.getStatus()) {
                                    case "OK":
                                        errorOccured = false;
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                dismissDialog();
                                                // A null format list leaves the cache as it was, and
                                                // the picker then opens only if the cache already
                                                // has entries.
                                                if (filesTypeResult.getFilesType() != null){
                                                    SessionData.setFilesType(filesTypeResult.getFilesType());
                                                }
                                                // The table check keeps the prefetch from onCreate
                                                // from popping up a dialog.
                                                if (table != null && SessionData.getFilesType() != null && !SessionData.getFilesType().isEmpty()) {
                                                    showFilesTypeList(table);
                                                }
                                            }
                                        });
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Closes the response on every path after the body has been read, including
                    // after a parse failure.
                    response.close();

                    if (errorOccured) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                showGenericErrorDialog(msgError);
                            }
                        });
                    }
                }
            });
            // The loading dialog is shown once the request is queued; each callback branch
            // dismisses it.
            showLoadingDialog(null);
        }
    }

    /**
     * Builds the export form: token, device language, today's date and, when given, the table's
     * own date, both as yyyy-MM-dd, plus the indoor flag and the chosen format. The reply goes to
     * callbackExportResponse.
     */
    private void sendExportRequest(String typeFile, Date dataSelezionata) {
        Map<String, String> params = new HashMap<>();
        params.put("token_app", SessionData.getToken());
        params.put("lingua", Locale.getDefault().getLanguage());
        params.put("data_attuale", DateHelper.getDateStringWithFormat(new Date(), "yyyy-MM-dd"));
        if (dataSelezionata != null) {
            params.put("data_selezionata", DateHelper.getDateStringWithFormat(dataSelezionata, "yyyy-MM-dd"));
        }
        // The flag is sent as the literal text "true" or "false".
        params.put("indoor", mIsIndoor ? "true" : "false");
        params.put("download", typeFile);

        // giorno_singolo is sent only with a selected date and is measured from
        // mStartTrainingDate, which is set only when the activity was started with a start date.
        if (dataSelezionata != null) {
            Calendar date = Calendar.getInstance();
            date.setTime(dataSelezionata);
            int dayOfWeek = (date.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            // day offset of the selected date from the start of the microcycle
            params.put("giorno_singolo", String.valueOf(DateUtils.getDaysBetweenTwoDates(mStartTrainingDate, dataSelezionata)));
        }

        RequestBody body = NetworkRequestBuilder.formUrlEncoded(params);

        Request request = NetworkRequestBuilder.build(
                "POST",
                NetworkRequestBuilder.url(
                        "https",
                        "www.training-portal.example",
                        "asp/api/v1.2/API-USER-dati_allenamento-TABELLE.asp"
                ),
                null,
                null,
                body);
        NetworkManager.INSTANCE.performRequest(request, callbackExportResponse);
        showLoadingDialog(null);
    }

    @Override
    public void onClickPlayVideo(TrainingTable table) {

    }

    @Override
    public void onClickQuality(QualityType quality) {

    }

    //endregion

    //region Response Callbacks

    private okhttp3.Callback callbackExportResponse = new okhttp3.Callback() {
        // Shared by every export request; a transport failure shows the generic error resource
        // with no detail.
        @Override
        public void onFailure(Call call, IOException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    showGenericErrorDialog(R.string.warn_generic_error);
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) {
            // As with the format fetch, the flag stays set unless both the outer status and the
            // inner result code report success.
            boolean errorOccured = true;
            String msgError = getResources().getString(R.string.warn_error);
            if (response.isSuccessful()) {
                try {
                    final Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    final DownloadTableResponse responseRes = gson.fromJson(response.body().charStream(), DownloadTableResponse.class);

                    if (responseRes != null && responseRes.getStatus() != null && responseRes.getResult() != null) {
                        switch (responseRes.getStatus()) {
                            case "OK":

                                // The inner code is upper-cased first, so "ok" and "Ok" count as
                                // success too. A null code skips this branch.
                                if (responseRes.getResult().getCode() != null && TextUtils.equals(responseRes.getResult().getCode().toUpperCase(), "OK")) {
                                    errorOccured = false;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The analytics event is logged only on a confirmed
                                            // export, next to the completion message.
                                            AnalyticsHelper.instance().logEvent("CoachUse", AnalyticsHelper.generateBundle("CoachUse", "trainingplans_download"));

                                            dismissDialog();
                                            showMessageDialog(R.string.download_table_complete);

                                        }
                                    });
                                } else if (responseRes.getResult().getErrorCode() != 0) {
                                    // A non-zero error code is appended to the warning. For
                                    // example, code 42 makes the message the warning text followed
                                    // by " (Cod: 42) ". A zero code leaves the plain warning.
                                    msgError += " (Cod: " + String.valueOf(responseRes.getResult().getErrorCode()) + ") ";
                                }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            response.close();

            if (errorOccured) {
                // The message is copied into a final local so the Runnable can capture it, since
                // msgError may have been reassigned above.
                final String finalMsgError = msgError;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        showGenericErrorDialog(finalMsgError);
                    }

                });
            }
        }

    };

    //endregion
}
