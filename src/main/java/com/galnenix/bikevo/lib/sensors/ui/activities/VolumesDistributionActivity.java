/*
 * Shows a micro-cycle's per-day training volumes in a list and opens the training tables for a
 * tapped day and quality. onCreate requests the volumes, and the response callback fills the
 * adapter on the UI thread. A tap on a quality cell stores the selection, runs an access check the
 * first time, and then asks for indoor or outdoor. openTable uses the tables cached per training
 * type in mTables, or downloads them first and then opens the table screen at the tapped day.
 * Errors go through showPopupError, whose OK button closes the activity.
 */
package com.galnenix.bikevo.lib.sensors.ui.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.helpers.AnalyticsHelper;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.helpers.ReachabilityHelper;
import com.galnenix.bikevo.lib.network.requests.CheckAccessRequest;
import com.galnenix.bikevo.lib.network.response.CheckPermissionResponse;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.deserializer.DateDeserializer;
import com.galnenix.bikevo.lib.sensors.enums.QualityType;
import com.galnenix.bikevo.lib.sensors.models.BikevoTrainingQuality;
import com.galnenix.bikevo.lib.sensors.models.BikevoTrainingVolumes;
import com.galnenix.bikevo.lib.sensors.models.tables.BikevoTablesResult;
import com.galnenix.bikevo.lib.sensors.models.tables.TrainingTable;
import com.galnenix.bikevo.lib.sensors.models.volumes.data.DayDistributionQuality;
import com.galnenix.bikevo.lib.sensors.ui.adapters.VolumesDistributionAdapter;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.volumes.DayDistributionViewHolder;
import com.galnenix.bikevo.lib.ui.activities.WebViewActivity;
import com.galnenix.bikevo.lib.ui.helpers.DateHelper;
import com.galnenix.bikevo.lib.ui.helpers.ViewHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VolumesDistributionActivity extends AppCompatActivity {

    private static final String TAG = "VDActivity";
    /**
     * Holds the downloaded volume data; its getFirstElementDate value is passed on to the table
     * screen.
     */
    private VolumesDistributionAdapter adapter;
    /**
     * Set together with mCurrentQuality by the tap listener before any async step, so openTable
     * and the table callback can read them after a network reply.
     */
    private DayDistributionQuality mCurrentDayDistribution;
    private QualityType mCurrentQuality;

    /**
     * Replaced on each showLoadingDialog call, so dismissDialog only reaches the most recently
     * created dialog.
     */
    protected Dialog loadingDialog;
    /**
     * Cache of filtered tables keyed by INDOOR (0) or OUTDOOR (1); cleanTables writes the entry
     * for whatever mTrainingType holds when a response arrives.
     */
    private Map<Integer, List<TrainingTable>> mTables = new HashMap<>();
    /**
     * -1 means no type chosen yet; openTable does nothing until the type dialog sets 0 or 1.
     */
    private int mTrainingType = -1;
    private String mMicroCycleId;
    /**
     * Set to true only by a granting access response and never reset, so after one grant later
     * taps skip the access check for the life of the activity.
     */
    private boolean mCanAccess = false;
    private static final int INDOOR = 0;
    private static final int OUTDOOR = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_distrubution_volumes);

        ImageButton infoLegend = findViewById(R.id.info_legend);
        infoLegend.setOnClickListener((view) -> openInfoLegend());

        ImageButton menuBack = findViewById(R.id.menu_back);
        menuBack.setOnClickListener((view) -> onBackPressed());

        // May be null, in which case loadTrainingVolumes leaves the id_microciclo form field out.
        mMicroCycleId = getIntent().getStringExtra("in.myits.android.bikevo_test_executor.ARGS.ARGS_MICRO_ID");
        adapter = new VolumesDistributionAdapter();
        // Both arguments must be non-null; the selection is stored before the access check so the
        // type dialog opened later from the async reply still has it.
        adapter.setOnClickListener(new DayDistributionViewHolder.QualityDayDistributionListener() {
            @Override
            public void onClickQualityView(QualityType quality, DayDistributionQuality dayDistribution) {
                if (quality == null || dayDistribution == null) {
                    return ;
                }
                mCurrentQuality = quality;
                mCurrentDayDistribution = dayDistribution;
                if (!mCanAccess) {
                    // The access callback opens the type dialog itself when access is granted, so
                    // returning here keeps it from appearing twice.
                    makePermissionRequest("TABELLE");
                    return ;
                }
                showTableTypeDialog();
            }
        });

        RecyclerView rv = findViewById(R.id.recycleviewVolumes);
        rv.setAdapter(adapter);

        // Without a connection there is nothing to show, so the alert's OK button closes the
        // activity instead of loading.
        if (ReachabilityHelper.isInternetAvailable(this)) {
            loadTrainingVolumes(mMicroCycleId);
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(R.string.network_error_label)
                    .setMessage(R.string.alert_network_error_body)
                    .setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            finish();
                        }
                    }).show();
        }
    }

    /**
     * Positive button means indoor and negative means outdoor; each sets mTrainingType, logs a
     * CoachUse analytics event and calls openTable. Closing the dialog any other way leaves the
     * type unchanged and opens nothing.
     */
    private void showTableTypeDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(VolumesDistributionActivity.this);
        dialog.setTitle(R.string.app_name).setMessage(R.string.select_training_type)
                .setPositiveButton("Indoor", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mTrainingType = INDOOR;
                        AnalyticsHelper.instance()
                                .logEvent("CoachUse",
                                        AnalyticsHelper.generateBundle("CoachUse",
                                                "indoor_training"));
                        openTable();
                    }
                })
                .setNegativeButton("Outdoor", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mTrainingType = OUTDOOR;
                        AnalyticsHelper.instance()
                                .logEvent("CoachUse",
                                        AnalyticsHelper.generateBundle("CoachUse",
                                                "outdoor_training"));
                        openTable();
                    }
                }).show();
    }

    /**
     * Handles the volume download; UI work is posted through runOnUiThread because the callback
     * may run off the main thread.
     */
    private Callback callbackResponse = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            // Falls back to the generic warning text when the exception has no message.
            String msg = TextUtils.isEmpty(e.getLocalizedMessage()) ? getResources().getString(R.string.warn_error):
                    e.getLocalizedMessage();
            showPopupError(msg);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // showPopup starts true and is cleared only when the status equals "ok" in any case;
            // HTTP failure, another status or a parse exception ends in the error alert, using the
            // server's message when one is given.
            String msgError = getResources().getString(R.string.warn_error);
            boolean showPopup = true;
            if (response.isSuccessful()) {
                try {
                    GsonBuilder builder = new GsonBuilder();
                    // Date fields in the response are parsed by DateDeserializer instead of Gson's
                    // default date handling.
                    builder.registerTypeAdapter(Date.class, new DateDeserializer());
                    Gson gson = builder.setPrettyPrinting().create();
                    final BikevoTrainingVolumes bikevoTrainingVolumes = gson.fromJson(response.body().charStream(), BikevoTrainingVolumes.class);

                    if (bikevoTrainingVolumes != null && bikevoTrainingVolumes.status.equalsIgnoreCase("ok")) {
                        // The adapter drives a RecyclerView, so it is updated on the main thread
                        // together with closing the loading dialog.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                adapter.updateData(bikevoTrainingVolumes);
                            }
                        });
                        showPopup = false;
                    } else if (!TextUtils.isEmpty(bikevoTrainingVolumes.message)) {
                        msgError = bikevoTrainingVolumes.message;
                    }
                } catch (Exception ex) {
                    Log.d(TAG, ex.toString());
                }
            }
            // The body is closed on every path that reaches here, after fromJson has consumed its
            // stream.
            response.body().close();
            if (showPopup) {
                showPopupError(msgError);
            }
        }
    };

    /**
     * Needs a chosen training type. With cached tables and a selected day, it finds the first
     * table on the same day as the selection, else index 0. Example: tables for Mon, Tue, Wed and
     * a tapped Tue give i = 1; a tapped Sun runs the loop out to 3, which resets to 0. Otherwise
     * it downloads the tables and the callback repeats the search.
     */
    private void openTable() {
        if (mTrainingType >= 0 && mTables != null) {
            final List<TrainingTable> tables = mTables.get(mTrainingType);
            if (tables != null && mCurrentDayDistribution != null) {
                int i = 0;
                for (; i < tables.size(); i++) {
                    TrainingTable t = tables.get(i);
                    if (DateHelper.isSameDay(t.getTrainingDate(), mCurrentDayDistribution.distributionDate)) {
                        break;
                    }
                }
                // no table on the selected day: start from the first one
                if (i >= tables.size()) {
                    i = 0;
                }
                Date referenceFirstDate = !tables.isEmpty() ? tables.get(0).getTrainingDate() : null;

                // Passes the whole list, the tapped quality, the indoor flag, the start index and
                // the adapter's first date to the table screen.
                TrainingTableContainerActivity.startTableActivity(VolumesDistributionActivity.this,
                        tables, mCurrentQuality, mTrainingType == INDOOR, i, adapter.getFirstElementDate());
            } else {
                // Also reached when no day is selected; the download shows its own loading dialog.
                loadTrainingTables(mTrainingType == INDOOR);
            }
        }
    }

    /**
     * Handles the table download. Unlike the volume callback, the status must equal "OK" exactly.
     * On OK it caches the tables and, if a quality, a day and a non-empty list exist, opens the
     * table screen. If no quality is set, it only closes the loading dialog without showing an
     * error.
     */
    private Callback callbackTrainingResponse = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            String msg = TextUtils.isEmpty(e.getLocalizedMessage()) ? getResources().getString(R.string.warn_error):
                    e.getLocalizedMessage();
            showPopupError(msg);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            String msgError = getResources().getString(R.string.warn_error);
            boolean showPopup = true;
            if (response.isSuccessful()) {
                try {
                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(Date.class, new DateDeserializer());
                    Gson gson = builder.setPrettyPrinting().create();
                    final BikevoTablesResult bikevoTableResult = gson.fromJson(response.body().charStream(), BikevoTablesResult.class);

                    if (bikevoTableResult != null && bikevoTableResult.getStatus() != null) {
                        switch (bikevoTableResult.getStatus()) {
                            case "OK":
                                showPopup = false;
                                // Stored under the training type chosen before the request, which
                                // the type dialog set just before openTable ran.
                                cleanTables(bikevoTableResult.getTables());

                                if (mCurrentQuality != null) {
                                    final List<TrainingTable> tables = mTables.get(mTrainingType);
                                    // Same day search as openTable, run here because the tables
                                    // were not cached when the user chose a type.
                                    if (tables != null && !tables.isEmpty() && mCurrentDayDistribution != null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                int i = 0;
                                                for (; i < tables.size(); i++) {
                                                    TrainingTable t = tables.get(i);
                                                    if (DateHelper.isSameDay(t.getTrainingDate(), mCurrentDayDistribution.distributionDate)) {
                                                        break;
                                                    }
                                                }
                                                // no table on the selected day: start from the first one
                                                if (i >= tables.size()) {
                                                    i = 0;
                                                }
                                                Date referenceFirstDate = !tables.isEmpty() ? tables.get(0).getTrainingDate() : null;
                                                dismissDialog();
                                                TrainingTableContainerActivity.startTableActivity(VolumesDistributionActivity.this,
                                                        tables, mCurrentQuality, mTrainingType == INDOOR, i, adapter.getFirstElementDate());
                                            }
                                        });
                                    } else {
                                        // No usable tables for this type, so the generic error
                                        // alert is shown and its OK closes the activity.
                                        showPopup = true;
                                    }
                                }
                                break;
                            default:
                                if (!TextUtils.isEmpty(bikevoTableResult.getMessage())) {
                                    msgError = bikevoTableResult.getMessage();
                                }
                        }
                        // Queued after any launch runnable, so the loading dialog is closed for
                        // every non-null status.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                            }
                        });
                    }
                } catch (Exception ex) {
                    // Exceptions are logged; the alert then appears only if showPopup was still
                    // true when the exception was thrown.
                    ex.printStackTrace();
                    Log.d(TAG, ex.toString());
                }
            }
            response.body().close();
            if (showPopup) {
                showPopupError(msgError);
            }
        }
    };

    /**
     * Opens the legend screen that explains the list.
     */
    private void openInfoLegend() {
        startActivity(new Intent(this, InfoVolumesActivity.class));
    }

    /**
     * Shows a loading dialog and sends a CheckAccessRequest for the given type with the session
     * token. A request failure shows the generic error and a failed response shows the warning
     * text, both closing the screen on OK. A normal response records a grant and, with no popup to
     * show, opens the type dialog only when access was granted.
     */
    private void makePermissionRequest(String type) {
        showLoadingDialog(null);
        String token_app = SessionData.getToken();
        new CheckAccessRequest(type, token_app).performRequest(new CheckAccessRequest.CheckAccessCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        showPopupError(getString(R.string.warn_generic_error));
                    }
                });
            }

            @Override
            public void onResponseFail(final Response response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        showPopupError(getString(R.string.warn_error));
                    }
                });
            }

            @Override
            public void onResponse(final CheckPermissionResponse checkPermissionResponse) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        // A refusal leaves mCanAccess as it was, so one earlier grant still
                        // counts.
                        if (checkPermissionResponse.canAccess()) {
                            mCanAccess = true;
                        }
                        // A missing or empty popup message skips the server popup even when
                        // showPopup is set.
                        if (!checkPermissionResponse.showPopup() ||
                                TextUtils.isEmpty(checkPermissionResponse.getPopupMessage())) {
                            if (mCanAccess) {
                                showTableTypeDialog();
                            }
                            return ;
                        }
                        // Server-defined popup: the neutral button continues to the type dialog if
                        // access was granted, and the positive button opens the confirm page in
                        // WebViewActivity.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(VolumesDistributionActivity.this);
                        dialog
                                .setTitle(getString(R.string.app_name))
                                .setMessage(checkPermissionResponse.getPopupMessage())
                                .setNeutralButton(checkPermissionResponse.getCancelButton(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (mCanAccess) {
                                            showTableTypeDialog();
                                        }
                                    }
                                }).setPositiveButton(checkPermissionResponse.getConfirmButton(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent openUrl = new Intent(VolumesDistributionActivity.this, WebViewActivity.class);
                                // An empty string is sent when there is no session token, so the
                                // extra is always set.
                                openUrl.putExtra("com.galnenix.bikevo.lib.ui.ARGS.SESSION_DATA",
                                        SessionData.getToken() != null ? SessionData.getToken() : "");
                                openUrl.putExtra("com.galnenix.bikevo.lib.ui.ARGS.WEB_PAGE_START",
                                        checkPermissionResponse.getConfirmUrl());
                                openUrl.putExtra("com.galnenix.bikevo.lib.ui.ARGS.ARGS_WEB_PAGE_SHOW_CLOSE", true);
                                // Started for a result with request code 301.
                                startActivityForResult(openUrl, 301);
                            }
                        }).show();
                    }
                });
            }
        });
    }

    /**
     * Builds seven entries, each enabled, with an empty id and the GENERIC quality.
     */
    private List<BikevoTrainingQuality> generateDefaultTraningQualityWeekly() {
        List<BikevoTrainingQuality> l = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            BikevoTrainingQuality q = new BikevoTrainingQuality();
            q.enabled = true;
            q.id = "";
            q.quality = QualityType.GENERIC;
            l.add(q);
        }
        return l;
    }

    /**
     * Called both from network callbacks and from the main thread. API 23 and later ask the main
     * Looper directly, and older versions compare it with the current thread. Both branches close
     * the loading dialog and show the same alert, whose OK finishes the activity, so every
     * reported error ends this screen.
     */
    private void showPopupError(final String msgError) {
        boolean isCurrentThread = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                Looper.getMainLooper().isCurrentThread() :
                Thread.currentThread() == Looper.getMainLooper().getThread();
        if (isCurrentThread) {
            dismissDialog();
            AlertDialog.Builder alert = new AlertDialog.Builder(VolumesDistributionActivity.this);
            alert.setTitle(R.string.network_error_label)
                    .setMessage(msgError)
                    .setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            finish();
                        }
                    }).show();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    AlertDialog.Builder alert = new AlertDialog.Builder(VolumesDistributionActivity.this);
                    alert.setTitle(R.string.network_error_label)
                            .setMessage(msgError)
                            .setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    finish();
                                }
                            }).show();
                }
            });
        }
    }

    /**
     * Posts a form with the session token, the device language code, today's date as yyyy-MM-dd
     * and the optional micro-cycle id; callbackResponse handles the reply.
     */
    public void loadTrainingVolumes(String microCycleId) {
        Map<String, String> values = new HashMap<>();
        values.put("token_app", SessionData.getToken());
        values.put("lingua", Locale.getDefault().getLanguage());
        values.put("data_attuale",
                DateHelper.getDateStringWithFormat(new Date(), "yyyy-MM-dd"));
        if (microCycleId != null) {
            values.put("id_microciclo", microCycleId);
        }
        RequestBody postBody = NetworkRequestBuilder.formUrlEncoded(values);

        Request request = NetworkRequestBuilder.build(
                "POST",
                NetworkRequestBuilder.url("https", "www.training-api.example",
                        "asp/api/v1.2/API-USER-dati_allenamento_microciclo.asp"), null, null, postBody);

        NetworkManager.INSTANCE.performRequest(request, callbackResponse);
        // The loading dialog is shown after the request is queued, and the callback closes it on
        // the UI thread.
        showLoadingDialog(null);
    }

    /**
     * Keeps only tables that have at least one row and calls cleanStepStrings on each kept table,
     * which changes the response objects in place. Example: three tables, one of them without
     * rows, store a list of two. A null or empty response leaves the cache untouched, so the next
     * openTable downloads again.
     */
    private void cleanTables(List<TrainingTable> responseTables) {
        if (responseTables != null && !responseTables.isEmpty()) {
            List<TrainingTable> tables = new ArrayList<>();
            for (TrainingTable table : responseTables) {
                if (table.getTableRows() != null && table.getTableRows().size() > 0) {
                    table.cleanStepStrings();
                    tables.add(table);
                }
            }
            mTables.put(mTrainingType, tables);
        }
    }

    /**
     * Posts the same token, language and date fields as loadTrainingVolumes, plus "indoor" as
     * "true" or "false" and no micro-cycle id; the reply goes to callbackTrainingResponse.
     */
    private void loadTrainingTables(boolean isIndoor) {
        Map<String, String> values = new HashMap<>();
        values.put("token_app", SessionData.getToken());
        values.put("lingua", Locale.getDefault().getLanguage());
        values.put("data_attuale",
                DateHelper.getDateStringWithFormat(new Date(), "yyyy-MM-dd"));
        values.put("indoor", isIndoor ? "true" : "false");

        RequestBody postBody = NetworkRequestBuilder.formUrlEncoded(values);

        Request request = NetworkRequestBuilder.build(
                "POST",
                NetworkRequestBuilder.url("https", "www.training-api.example",
                        "asp/api/v1.2/API-USER-dati_allenamento-TABELLE.asp"), null, null, postBody);

        NetworkManager.INSTANCE.performRequest(request, callbackTrainingResponse);
        showLoadingDialog(null);
    }

    /**
     * A null message uses the UI library's default loading text.
     */
    protected void showLoadingDialog(String message) {
        loadingDialog = ViewHelper.createLoadingDialog(this, message == null ? getString(com.galnenix.bikevo.lib.ui.R.string.msg_loading) : message);
        loadingDialog.show();
    }

    /**
     * The null check covers error paths that reach showPopupError before any loading dialog was
     * created.
     */
    protected void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
