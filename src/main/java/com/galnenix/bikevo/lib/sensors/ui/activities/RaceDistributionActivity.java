/*
 * Lets the user choose a new start and end date and enter hours for each weekday for a training
 * plan, checks the input, and posts it to a remote API. onCreate reads the training data passed in
 * the launch Intent, fills the two date fields, and builds one form field per weekday, prefilled
 * from the default weekly distribution when there is one. ButtonsClickListener opens the date
 * pickers, whose listeners write back into the shared startDate and endDate fields. On confirm, it
 * validates the hours, the date range and, if a remote flag is set, the increments, then asks for
 * confirmation before calling sendData. SendDataCallback closes the screen on success or shows the
 * request error.
 */
package com.galnenix.bikevo.lib.sensors.ui.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.helpers.AnalyticsHelper;
import com.galnenix.bikevo.lib.commons.helpers.UserDataHelper;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.abstracts.AbstractNetworkCallback;
import com.galnenix.bikevo.lib.network.enums.RequestStatus;
import com.galnenix.bikevo.lib.network.response.EmptyResponse;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.ActivityRaceDistributionBinding;
import com.galnenix.bikevo.lib.sensors.helper.DateUtils;
import com.galnenix.bikevo.lib.sensors.models.trainingdata.StartTrainingDataResult;
import com.galnenix.bikevo.lib.sensors.models.trainingdata.WeekDistributionStart;
import com.galnenix.bikevo.lib.sensors.view.DynamicFormField;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractActivity;
import com.galnenix.bikevo.lib.ui.dialogfragments.DatePickerDialogFragment;
import com.galnenix.bikevo.lib.ui.helpers.DateHelper;
import com.galnenix.bikevo.lib.ui.helpers.NumberFormatHelper;
import com.galnenix.bikevo.lib.ui.simples.DismissDialogListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RaceDistributionActivity extends AbstractActivity {


    private ButtonsClickListener         listenerButtonsClick;
    private StartDateChangeListener      listenerStartDateChange;
    private EndDateChangeListener        listenerEndDateChange;
    /**
     * Training data passed in the launch Intent; without it the activity finishes in onCreate
     * before any view is filled.
     */
    private StartTrainingDataResult      mUserData;
    private ActivityRaceDistributionBinding binding;
    private Date                         startDate;
    private Date                         endDate;

    /**
     * One field per weekday in the order of DateUtils.getWeekDaysList, so index i lines up with
     * index i of the default distribution's weekly values.
     */
    private List<DynamicFormField> daysFormFieldList = new ArrayList<>();
    /**
     * Minimum number of days between start and end, parsed from the user data; it stays 1 if
     * parsing throws.
     */
    private int                    minDays           = 1;

    /**
     * First distribution flagged as default. It prefills the weekday fields and, when the remote
     * check is on, sets the lower bound for each day's hours.
     */
    private WeekDistributionStart weekDistributionOriginal = null;


    /**
     * The extra key must match the one read in onCreate, or the activity finishes at once.
     */
    public static void startRaceDistributionActivity(Activity activity, StartTrainingDataResult userData) {
        Intent i = new Intent(activity, RaceDistributionActivity.class);
        i.putExtra("com.galnenix.bikevo.sensors.ARGS.USER_DATA", userData);
        activity.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_race_distribution);
        listenerButtonsClick = new ButtonsClickListener();
        listenerStartDateChange = new StartDateChangeListener();
        listenerEndDateChange = new EndDateChangeListener();

        binding.componentToolbar.setIsBack(true);
        binding.componentToolbar.setTitle(getString(R.string.training_data));
        binding.componentToolbar.menuBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RaceDistributionActivity.this.finish();
            }
        });

        // Placeholder listener; it is replaced by listenerButtonsClick at the end of onCreate.
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        Bundle args = getIntent().getExtras();
        if(args != null){
            mUserData = args.getParcelable("com.galnenix.bikevo.sensors.ARGS.USER_DATA");
        }
        // Covers both a missing extras Bundle and a missing parcelable; the return stops the rest
        // of setup, which reads mUserData.
        if(mUserData == null){
            finish();
            return;
        }

        // A non-numeric value leaves minDays at its default of 1.
        try{
            minDays = Integer.parseInt(mUserData.getMinRangeNewDistribution());
        }catch (Exception e){
            e.printStackTrace();
        }



        binding.introduction.setText(String.format(
                getString(R.string.start_training_period), mUserData.getMinRangeNewDistribution()));


        // The start defaults to now; the end comes from the user data and may be null, which the
        // pickers and validation allow for.
        startDate = new Date();
        endDate = mUserData.getEndTrainingDate();
        updateDateField(binding.startDate, startDate);
        updateDateField(binding.endDate, endDate);

        // Tints a wrapped copy of the calendar icon white and shows it at the end of both date
        // fields.
        int color = getResources().getColor(R.color.white);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_calendar);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);


        binding.startDate.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        binding.endDate.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);



        List<String> daysList = DateUtils.getWeekDaysList(false);

        // The loop stops at the first default entry; if none exists the fields start empty.
        if(mUserData.getWeekDistributions() != null) {
            for (WeekDistributionStart weekDistribution : mUserData.getWeekDistributions()) {
                if (weekDistribution.isDefault()) {
                    weekDistributionOriginal = weekDistribution;
                    break;
                }
            }
        }


        // countView serves both as the field id and as the index into the default weekly values.
        int countView = 0;
        for(String day : daysList){
            DynamicFormField tempView = new DynamicFormField(this);
            tempView.setIdField(countView);
            tempView.updateLabel(day);
            // Prefill only when a default distribution is available
            if (weekDistributionOriginal != null && weekDistributionOriginal.getWeeklyValues() != null) {
                tempView.setValue(NumberFormatHelper.formatLocale(weekDistributionOriginal.getWeeklyValues().get(countView)));
            }

            binding.weeklyContainer.addView(tempView);
            daysFormFieldList.add(tempView);
            countView++;
        }





        // All three views share one listener, which branches on the view id.
        binding.startDate.setOnClickListener(listenerButtonsClick);
        binding.endDate.setOnClickListener(listenerButtonsClick);
        binding.btnConfirm.setOnClickListener(listenerButtonsClick);
    }

    @Override
    protected void onDestroy() {
        // Detaches the listeners so the views no longer reference the inner-class listeners, which
        // hold the activity.
        binding.startDate.setOnClickListener(null);
        binding.endDate.setOnClickListener(null);
        binding.btnConfirm.setOnClickListener(null);

        super.onDestroy();
    }

    private void updateDateField(TextView textView, Date date){
        textView.setText(DateHelper.formatInLocal(date));
    }


    /**
     * Builds a JSON object from the training id, the two dates and the weekly hours. It sends that
     * JSON with the session token as a form-encoded POST, and the result goes to SendDataCallback.
     */
    private void sendData(String idAllenamento, String startDate, String endDate, List<Float> weeklyHours) {

        HttpUrl url = NetworkRequestBuilder.url("https", "www.cycling-coach.example",
                "asp/api/v1.2/API-USER-dati_allenamento_modifica_disponibilita_settimana-SAVE.asp");

        Map<String, Object> data = new HashMap<>();
        data.put("id_allenamento", idAllenamento);
        data.put("data_inizio", startDate);
        data.put("data_fine", endDate);
        data.put("distribuzione_settimanale", weeklyHours);

        Gson g = new GsonBuilder().create();
        String dataJSON = g.toJson(data);

        Log.d("TEST-JSON", dataJSON);


        // The JSON travels as a single form parameter next to the app token, not as the request
        // body.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("token_app", SessionData.getToken());
        parameters.put("dati", dataJSON);


        Request request = NetworkRequestBuilder.build("POST",
                url, null, null, NetworkRequestBuilder.formUrlEncoded(parameters));

        // The loading dialog shown here is dismissed on every path of SendDataCallback.
        showLoadingDialog(null);

        // A new client is built per request; the write timeout of 240 seconds is longer than the
        // 60-second connect and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(240, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        client.newCall(request).enqueue(new SendDataCallback());

    }


    private class ButtonsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (R.id.menu_back == id) {
                onBackPressed();
            } else if (R.id.start_date == id) {
                // The allowed start range runs from today to endDate minus minDays, so a chosen
                // start always leaves at least minDays before the end. With minDays 7, the latest
                // start is seven days before the end.
                DatePickerDialogFragment dpd = new DatePickerDialogFragment();
                Calendar c = Calendar.getInstance();
                c.setTime(startDate);
                dpd.setDate(c);
                dpd.setStartDateMillis(new Date().getTime());
                if(endDate != null) {
                    dpd.setEndDateMillis(DateHelper.addDays(endDate, (minDays * -1)).getTime());
                }
                dpd.setOnDateSetListener(listenerStartDateChange);
                dpd.show(getSupportFragmentManager(), "TrainingData_StartDate");
            } else if (R.id.end_date == id) {
                // Opens on the current end, or on start plus minDays if there is none. The
                // earliest choice is start plus minDays; the latest is the training end date, or
                // one year from now when that is null.
                DatePickerDialogFragment dpd = new DatePickerDialogFragment();
                Calendar c = Calendar.getInstance();
                c.setTime(endDate != null ? endDate : DateHelper.addDays(startDate, minDays));
                dpd.setDate(c);
                dpd.setStartDateMillis(DateHelper.addDays(startDate, minDays).getTime());
                if(mUserData.getEndTrainingDate() != null) {
                    dpd.setEndDateMillis(mUserData.getEndTrainingDate().getTime());
                }else{
                    dpd.setEndDateMillis(DateHelper.addYear(new Date(), 1).getTime());
                }
                dpd.setOnDateSetListener(listenerEndDateChange);
                dpd.show(getSupportFragmentManager(), "TrainingData_EndDate");
            } else if (R.id.btn_confirm == id) {

                // Each flag maps to its own error message, checked in order: hours first, then
                // date range, then increments.
                boolean incrementValidate = true;
                boolean daysRangeValidate = true;
                boolean hoursValidate = true;

                final List<Float> arrayHours = new ArrayList<>();

                // Empty fields count as 0 hours. Filled values must be 0 or between 1 and 24. For
                // example 0.5 or 25 fails and stops the loop, while 1.5 passes.
                for(DynamicFormField dayHour : daysFormFieldList){
                    if(TextUtils.isEmpty(dayHour.getValue())){
                        arrayHours.add(0.0f);
                        continue;
                    }

                    if(!UserDataHelper.isValidDecimal(dayHour.getValue())){
                        hoursValidate = false;
                        daysRangeValidate = false;
                        break;
                    }
                    Float val = Float.valueOf(dayHour.getValue());
                    if(val >= 1.0f && val <= 24.0f){
                        arrayHours.add(Float.valueOf(dayHour.getValue()));
                        continue;
                    }
                    if(val == 0.0f){
                        arrayHours.add(val);
                        continue;
                    }
                    hoursValidate = false;
                    daysRangeValidate = false;
                    break;
                }

                if(!hoursValidate){
                    showMessageDialog(R.string.error_hours_value);
                    return;
                }

                // The dates are compared as yyyy-MM-dd strings, which sort in calendar order and
                // ignore the time of day. With minDays 14, an end 10 days after the start fails,
                // while an end exactly 14 days later passes.
                if(endDate != null && DateHelper.getDateStringWithFormat(endDate, "yyyy-MM-dd").compareTo(
                        DateHelper.getDateStringWithFormat(DateHelper.addDays(startDate, minDays), "yyyy-MM-dd")) < 0){
                    daysRangeValidate = false;
                }

                if(!daysRangeValidate){
                    showMessageDialog(R.string.error_days_range);
                    return;
                }




                // The increment check runs only when this remote config flag is true. Otherwise
                // any valid hours are accepted.
                if(FirebaseRemoteConfig.getInstance().getBoolean("ENABLE_IN_APP_CHECK_DISTRIBUTION")) {
                    //Check increments
                    if (weekDistributionOriginal != null && weekDistributionOriginal.getWeeklyValues() != null) {
                        // Each day must have at least the hours of the default distribution; for
                        // example, 2 hours where the default has 3 fails the whole form.
                        for (int i = 0; i < arrayHours.size(); i++) {
                            Float val = arrayHours.get(i);
                            Double availableVal = weekDistributionOriginal.getWeeklyValues().get(i);
                            if (val < availableVal) {
                                incrementValidate = false;
                                break;
                            }
                        }
                    }
                }

                if(!incrementValidate){
                    showMessageDialog(R.string.error_increment_hours);
                    return;
                }


                // Formatted now and captured as finals so the dialog's callback sends the values
                // that were validated, together with arrayHours.
                final String startDateSend = DateHelper.getDateStringWithFormat(startDate, "yyyy-MM-dd");
                final String endDateSend = DateHelper.getDateStringWithFormat(endDate, "yyyy-MM-dd");

                // Nothing is sent until the user presses the positive button; the neutral button
                // only dismisses the dialog.
                new AlertDialog.Builder(RaceDistributionActivity.this)
                        .setTitle(getString(R.string.msg_error_title))
                        .setMessage(R.string.check_message_send_data_volumes)
                        .setPositiveButton(com.galnenix.bikevo.lib.ui.R.string.action_confirm, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sendData(
                                        mUserData.getTrainingId(),
                                        startDateSend,
                                        endDateSend,
                                        arrayHours
                                );
                            }
                        })
                        .setNeutralButton(com.galnenix.bikevo.lib.ui.R.string.action_cancel, new DismissDialogListener())
                        .show();

            }
        }
    }

    private class StartDateChangeListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker datePicker,
                              int year,
                              int month,
                              int day) {
            // DatePicker months start at 0, so month index 2 becomes 3 before the string is parsed
            // back into a Date.
            final String formattedDate = String.format("%1$d-%2$d-%3$d", year, month + 1, day);
            // This replaces startDate without checking it against endDate; the next confirm tap
            // catches a range that is too short.
            startDate = DateHelper.getDateWithFormat(formattedDate, "yyyy-MM-dd");
            updateDateField(binding.startDate, startDate);
        }
    }

    private class EndDateChangeListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker datePicker,
                              int year,
                              int month,
                              int day) {
            final String formattedDate = String.format("%1$d-%2$d-%3$d", year, month + 1, day);
            endDate = DateHelper.getDateWithFormat(formattedDate, "yyyy-MM-dd");
            updateDateField(binding.endDate, endDate);
        }
    }

    /**
     * Both failure callbacks dismiss the loading dialog and report an error status; only the
     * success path posts to the UI thread.
     */
    private class SendDataCallback extends AbstractNetworkCallback {

        @Override
        public void onFailure(Call call,
                              IOException e) {
            dismissDialog();
            handleRequestError(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
        }

        @Override
        protected void onResponseFail(Response response) {
            dismissDialog();
            handleRequestError(RequestStatus.getFailedStatusByResponse(response));
        }

        @Override
        protected void onResponseSuccess(final Response response) {
            final RequestStatus completeStatus;
            // An HTTP success can still carry an error in the body. The parsed EmptyResponse
            // decides, and a null status means the save worked.
            if (response.isSuccessful()) {
                AnalyticsHelper.instance().logEvent("CoachUse",
                        AnalyticsHelper.generateBundle("CoachUse", "addweekly_distribution"));
                Gson gson = GsonHelper.getGson();
                EmptyResponse target = gson.fromJson(response.body().charStream(), EmptyResponse.class);
                completeStatus = target.getIsSuccess() ? null : RequestStatus.getFailedStatusByErrorStatus(target.getStatoDescrizione());
            } else {
                completeStatus = RequestStatus.REQUEST_STATUS_GENERIC_ERROR;
            }
            // On the UI thread the dialog is dismissed. A null status closes the screen through
            // onBackPressed; any other status is shown as an error.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    if (completeStatus == null) {
                        onBackPressed();
                    } else {
                        handleRequestError(completeStatus);
                    }
                }
            });
        }
    }


}
