/*
 * Drives the screen that runs a sensor self-evaluation test, showing live progress and sensor
 * readings and speaking prompts aloud. State arrives from AutoValutationTestService in two ways:
 * read directly from the bound service on resume and on button clicks, and pushed as broadcasts
 * that UpdateDataBroadcast receives while the fragment is resumed. Received data updates the
 * countdown, the message and step labels, and the four sensor rows. Button clicks call back into
 * the service to start, skip or abort, mostly after a confirmation dialog. When a final state
 * arrives, the fragment opens TestResultActivity or just finishes the activity, and spoken output
 * is ranked by priority so a higher-priority message can interrupt a lower one.
 */
package com.galnenix.bikevo.lib.sensors.ui.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.commons.helpers.UserDataHelper;
import com.galnenix.bikevo.lib.commons.managers.LocalizableManager;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentTestFlowExecutionBinding;
import com.galnenix.bikevo.lib.sensors.enums.SensorType;
import com.galnenix.bikevo.lib.sensors.messages.DataMessage;
import com.galnenix.bikevo.lib.sensors.messages.SensorDataMessage;
import com.galnenix.bikevo.lib.sensors.messages.TypeDataMessage;
import com.galnenix.bikevo.lib.sensors.models.BikEvoVoiceMessage;
import com.galnenix.bikevo.lib.sensors.services.AutoValutationTestService;
import com.galnenix.bikevo.lib.sensors.services.AutoValutationTestServiceConnection;
import com.galnenix.bikevo.lib.sensors.ui.activities.TestResultActivity;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.UnitTestViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.helpers.DataBindingAdaptersHelper;

import java.util.ArrayList;
import java.util.List;

public class TestFlowExecutionFragment extends AbstractBaseFragment<FragmentTestFlowExecutionBinding, UnitTestViewModel> {

    /**
     * Lists the four broadcast actions the receiver handles; it is filled in the static block, and
     * its actions must match the strings compared in onReceive.
     */
    private static final IntentFilter INTENT_FILTER_TEST_UPDATES;

    /**
     * A single instance serves all four buttons and dispatches on the clicked view's id; it is
     * created in onCreateListeners and attached in registerListeners.
     */
    private ButtonsClickListener listenerButtonsClick;
    /**
     * Created once in the constructor so that onResume registers, and onPause unregisters, the
     * same receiver object.
     */
    private UpdateDataBroadcast broadcastUpdateData;

    private TextToSpeech mTextToSpeech = null;
    /**
     * Priority of the utterance now being spoken, or -1 when nothing has been started since the
     * last stopSpeech.
     */
    private int mCurrentSpeechPriority = -1;

    /**
     * Set by the TextToSpeech init callback when initialization fails or the chosen language is
     * missing or unsupported; while true, speech does nothing.
     */
    private boolean ttsNotSupported = false;

    /**
     * Costruttore
     */
    public TestFlowExecutionFragment() {
        broadcastUpdateData = new UpdateDataBroadcast();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The engine is built here, once per fragment, and released in onDestroy; initialization
        // finishes asynchronously in the OnInitListener.
        initTextToSpeech();
    }

    @Override
    protected void initializeView() {
        binding.cadenceRow.setName(getString(R.string.lbl_test_sensor_cadence));
        binding.heartRow.setName(getString(R.string.lbl_test_sensor_heart_rate));
        binding.speedRow.setName(getString(R.string.lbl_test_sensor_speed));
        binding.powerRow.setName(getString(R.string.lbl_test_sensor_power));
    }

    @Override
    protected void onCreateAdapters() {
    }

    @Override
    protected FragmentTestFlowExecutionBinding onCreateBinding(@Nullable ViewGroup container) {
        // Inflates with no parent and attachToRoot false, leaving it to the base fragment to
        // attach the root view.
        return DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_test_flow_execution, null, false);
    }

    @Override
    protected void onCreateListeners() {
        listenerButtonsClick = new ButtonsClickListener();
    }

    @Override
    protected void onCreateViewModelObservers() {}

    @Override
    protected UnitTestViewModel onCreateViewModel() {
        // Scoped to the host activity, so every fragment of that activity that asks for
        // UnitTestViewModel gets the same instance.
        return ViewModelProviders.of(getActivity()).get(UnitTestViewModel.class);
    }

    @Override
    protected void registerObservers() {
    }

    @Override
    protected void unregisterObservers() {}

    @Override
    protected void registerListeners() {
        binding.btnTestStart.setOnClickListener(listenerButtonsClick);
        binding.btnTestAbort.setOnClickListener(listenerButtonsClick);
        binding.btnTestCancel.setOnClickListener(listenerButtonsClick);
        binding.btnTestSkip.setOnClickListener(listenerButtonsClick);
    }

    @Override
    protected void unregisterListeners() {
        binding.btnTestStart.setOnClickListener(null);
        binding.btnTestAbort.setOnClickListener(null);
        binding.btnTestCancel.setOnClickListener(null);
        binding.btnTestSkip.setOnClickListener(null);
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume, so broadcasts only reach the receiver while the
        // fragment is resumed.
        getContext().unregisterReceiver(broadcastUpdateData);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        setTitle(getString(R.string.lbl_title_test_name));

        // The service may not be bound yet; in that case the binding keeps its previous test state
        // until a click or broadcast refreshes it.
        AutoValutationTestService service = AutoValutationTestServiceConnection.getInstance().getServiceBind().getService();
        if (service != null) {
            AutoValutationTestService.AutoValutationTestState state = service.getState();

            binding.setTestState(state);
        }

        // Registered after the initial state is read, so later broadcasts overwrite that snapshot.
        getContext().registerReceiver(broadcastUpdateData, INTENT_FILTER_TEST_UPDATES);
    }

    @Override
    public void onDestroy() {
        // Stops any utterance in progress and then releases the engine; the TextToSpeech instance
        // cannot be used after shutdown.
        if(mTextToSpeech != null) {
            if(mTextToSpeech.isSpeaking()) {
                mTextToSpeech.stop();
            }
            mTextToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public boolean   onBackPressed() {
        return true;
    }

    /**
     * BroadcastReceiver che riceve gli aggiornamenti sull'esecuzione del test
     */
    private class UpdateDataBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions are compared without regard to case, and any action not matched by one of
            // the branches below is ignored.
            String action = intent.getAction();

            if ("in.myits.android.bikevo_test_executor.ACTION.TEST.UPDATE.DATA".equalsIgnoreCase(action)) {
                if (binding != null) {
                    Object extra = intent.getSerializableExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.UPDATE_DATA");
                    // Anything that is not a DataMessage, including a missing extra, becomes null
                    // and the whole data update is skipped.
                    DataMessage msg = extra instanceof DataMessage ? (DataMessage) extra : null;
                    if (msg != null) {
                        updateCountDown(msg.getCountDown());

                        // The message type is an ordinal index, so it is bounds-checked before
                        // indexing TypeDataMessage.values(); for example, with four constants a
                        // value of 4 or -1 is ignored rather than throwing.
                        if (msg.getMessage() != null && msg.getTypeMessage() >= 0 && msg.getTypeMessage() < TypeDataMessage.values().length) {
                            updateMessage(TypeDataMessage.values()[msg.getTypeMessage()], msg.getMessage());
                        }

                        if(msg.getVoiceMessage() != null) {
                            BikEvoVoiceMessage message = msg.getVoiceMessage();
                            String localizedText = LocalizableManager.getInstance().localizeString(message.getMessage());

                            // Voice messages keep the priority they were sent with, so a
                            // lower-priority prompt is dropped while a higher one is still being
                            // spoken.
                            speech(localizedText, message.getPriority());
                        }

                        updateSensorData(msg.getSensorsData());
                    }
                }
            } else if ("in.myits.android.bikevo_test_executor.ACTION.TEST.UPDATE.STEP".equalsIgnoreCase(action)) {
                if (binding != null) {
                    String stepLabel = intent.getStringExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.DATA.STEP.LABEL");
                    // Skip is hidden unless the step says it can be skipped; a missing extra
                    // counts as not skippable.
                    boolean stepSkippable = intent.getBooleanExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.DATA.STEP.SKIPPABLE", false);

                    binding.lblTestStep.setText(LocalizableManager.getInstance().localizeString(stepLabel));
                    if (stepSkippable) {
                        binding.btnTestSkip.setVisibility(View.VISIBLE);
                    } else {
                        binding.btnTestSkip.setVisibility(View.GONE);
                    }
                }
            }else if ("in.myits.android.bikevo_test_executor.ACTION.TEST.UPDATE.STATE".equalsIgnoreCase(action)) {
                // A missing state extra defaults to ERROR's ordinal, which leads to the result
                // screen like a real error.
                int testState = intent.getIntExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.STATE", AutoValutationTestService.AutoValutationTestState.ERROR.ordinal());
                // Out-of-range ordinals are dropped, so values()[testState] below cannot throw.
                if (testState < 0 || testState >= AutoValutationTestService.AutoValutationTestState.values().length) {
                    return;
                }
                String idTestResult = null;

                if (intent.hasExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.DATA.RESULT.ID")) {
                    idTestResult = intent.getStringExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.DATA.RESULT.ID");
                }

                AutoValutationTestService.AutoValutationTestState state = AutoValutationTestService.AutoValutationTestState.values()[testState];

                // ERROR, SENSOR_ERROR and COMPLETE open the result screen, ABORT only closes the
                // activity, and any other state leaves the screen as it is.
                switch(state) {
                    case ERROR:
                    case SENSOR_ERROR:
                    case COMPLETE: {
                        Intent resultIntent = new Intent(getContext(), TestResultActivity.class);
                        // The result id may be null when the broadcast carried none.
                        resultIntent.putExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.DATA.RESULT.ID", idTestResult);
                        // In this branch the RESULT extra holds an AutoValutationTestState
                        // ordinal.
                        resultIntent.putExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.DATA.RESULT.RESULT", state.ordinal());

                        if (intent.hasExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.STATE.MESSAGE")) {
                            resultIntent.putExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.STATE.MESSAGE", intent.getStringExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.STATE.MESSAGE"));
                        }

                        startActivity(resultIntent);

                        // Finishing after startActivity removes the test screen from the back
                        // stack beneath the results.
                        getActivity().finish();
                        break;
                    }

                    case ABORT:
                        getActivity().finish();
                        break;
                }

            } else if ("in.myits.android.bikevo_test_executor.ACTION.TEST.ACTION_TEST_COMPLETE".equalsIgnoreCase(action)) {
                Object extra = intent.getSerializableExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.UPDATE_DATA");
                DataMessage msg = extra instanceof DataMessage ? (DataMessage) extra : null;
                // The type is checked against the enum's range before indexing, just as in the
                // data branch.
                if (msg == null || msg.getTypeMessage() < 0 || msg.getTypeMessage() >= TypeDataMessage.values().length) {
                    return;
                }
                TypeDataMessage msgType = TypeDataMessage.values()[msg.getTypeMessage()];

                if (msgType == TypeDataMessage.TEST_COMPLETE) {
                    Intent resultIntent = new Intent(getContext(), TestResultActivity.class);
                    // For TEST_COMPLETE the message text carries the result id, and here RESULT
                    // holds a TypeDataMessage ordinal rather than a state ordinal.
                    resultIntent.putExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.DATA.RESULT.ID", msg.getMessage());
                    resultIntent.putExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.DATA.RESULT.RESULT", msgType.ordinal());

                    startActivity(resultIntent);

                    getActivity().finish();
                } else if (msgType == TypeDataMessage.TEST_FAIL) {
                    Intent resultIntent = new Intent(getContext(), TestResultActivity.class);
                    // The cast selects the putExtra(String, String) overload, since a bare null
                    // would match several overloads; the failed test has no result id.
                    resultIntent.putExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.DATA.RESULT.ID", (String) null);
                    resultIntent.putExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.DATA.RESULT.RESULT", msgType.ordinal());

                    startActivity(resultIntent);

                    getActivity().finish();
                } else if (msgType == TypeDataMessage.TEST_ABORT) {
                    getActivity().finish();
                }
            }
        }

        /**
         * Aggiorna i dati dei sensori e pronuncia i messaggi dei criteri non soddisfatti
         */
        private void updateSensorData(List<SensorDataMessage> devicesData) {

            // Each sensor entry updates its own row, and the hints of every unsatisfied sensor are
            // collected so they can be spoken as one utterance.
            if (devicesData != null) {
                List<String> currentMessageList = new ArrayList<>();
                for (SensorDataMessage data : devicesData) {

                    // The sensor type is an ordinal, so null entries and out-of-range values are
                    // skipped without touching any row.
                    if(data != null && data.getSensorType() >= 0 && data.getSensorType() < SensorType.values().length) {

                        SensorType type = SensorType.values()[data.getSensorType()];

                        switch (type) {
                            case SPEED:
                                updateSensorDataSpeed(data);
                                break;

                            case CADENCE:
                                updateSensorDataCadence(data);
                                break;

                            case HEART:
                                updateSensorDataHeart(data);
                                break;

                            case POWER:
                                updateSensorDataPower(data);
                                break;
                        }

                        int messageCount = data.getMessageList() == null ? 0 : data.getMessageList().size();
                        Log.d("RUNTIMECRITERIA", "----------------------------");
                        Log.d("RUNTIMECRITERIA", "HAS MESSAGES: " + messageCount);
                        Log.d("RUNTIMECRITERIA", "----------------------------");

                        // Hints are only collected from sensors whose criteria are not satisfied;
                        // satisfied sensors add nothing to the spoken text.
                        if(!data.isSatisfied() && data.getMessageList() != null) {
                            currentMessageList.addAll(data.getMessageList());
                        }
                    }
                }

                // getContext is null once the fragment is detached, and in that case nothing is
                // spoken.
                if (!currentMessageList.isEmpty() && getContext() != null) {
                    String messages = "";
                    for(String message : currentMessageList) {
                        // Each hint is localized and prefixed with a newline; for example, hints A
                        // and B give "\nA\nB".
                        messages += "\n" + LocalizableManager.getInstance().localizeString(message);
                    }

                    if (!TextUtils.isEmpty(messages)) {
                        // Spoken at priority 10, so it starts when nothing is speaking or the
                        // current utterance has priority below 10, and is dropped otherwise.
                        speech(messages, 10);
                    }
                }
            }
        }

        /**
         * Aggiorna i dati della velocità
         */
        private void updateSensorDataSpeed(@Nullable SensorDataMessage data) {
            binding.speedRow.updateData(data);
        }

        /**
         * Aggiorna i dati della cadenza
         */
        private void updateSensorDataCadence(@Nullable SensorDataMessage data) {
            binding.cadenceRow.updateData(data);
        }

        /**
         * Aggiorna i dati sulla frequenza cardiaca
         */
        private void updateSensorDataHeart(@Nullable SensorDataMessage data) {
            binding.heartRow.updateData(data);
        }

        /**
         * Aggiorna i dati sulla potenza
         */
        private void updateSensorDataPower(@Nullable SensorDataMessage data) {
            binding.powerRow.updateData(data);
        }

        /**
         * Aggiorna il countdown
         *
         * @param countdown Countdown
         */
        private void updateCountDown(long countdown) {

            // The label's formatting of the countdown value is left to the shared binding adapter
            // helper.
            DataBindingAdaptersHelper.setTextCountDown(binding.lblTestCountdown, countdown);
        }

        /**
         * Aggiorna il messaggio da visualizzare
         *
         * @param type    Tipo di messaggio
         * @param message Messaggio
         */
        private void updateMessage(@NonNull TypeDataMessage type, String message) {
            // The text is localized before the type is checked, and types other than UPDATE_DATA
            // and LOAD_NEW_STEP change no label.
            message = LocalizableManager.getInstance().localizeString(message);

            switch (type) {
                case UPDATE_DATA:
                    binding.lblTestMessage.setText(message);
                    break;

                case LOAD_NEW_STEP:
                    binding.lblTestStep.setText(message);
                    break;
            }
        }
    }

    private class ButtonsClickListener implements View.OnClickListener {
        private ButtonsClickListener() {
            super();
        }

        @Override
        public void onClick(View v) {
            int idButton = v.getId();
            // The service is fetched again on every click, and when it is null every button does
            // nothing.
            AutoValutationTestService service = AutoValutationTestServiceConnection.getInstance().getServiceBind().getService();
            if (service != null) {
                AutoValutationTestService.AutoValutationTestState state = service.getState();

                if (idButton == R.id.btn_test_start) {
                    // Start only works while the service is waiting for the test to begin; the
                    // binding is then refreshed from the service, since no broadcast is waited
                    // for.
                    if (state == AutoValutationTestService.AutoValutationTestState.WAIT_START_AUTOVALUTAION_TEST) {
                        service.testStart();

                        // Aggiorno lo stato del test nel binding
                        binding.setTestState(service.getState());
                    }
                } else if (idButton == R.id.btn_test_abort || idButton == R.id.btn_test_cancel) {
                    // On the last step, abort or cancel asks for confirmation and then skips the
                    // step, instead of aborting the whole test.
                    if (service.isLastStep()) {
                        new AlertDialog.Builder(getContext()).setTitle(R.string.dialog_test_abort_title)
                                .setMessage(R.string.dialog_test_skip_message_last)
                                .setPositiveButton(R.string.action_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                service.skipStep();
                                dialog.dismiss();
                            }
                        }).setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    } else {
                        // Both dialog buttons share this listener, which tells them apart by the
                        // "which" argument.
                        AbortConfirmDialogClickListener listenerDialog = new AbortConfirmDialogClickListener();

                        new AlertDialog.Builder(getContext()).setTitle(R.string.dialog_test_abort_title)
                                .setMessage(R.string.dialog_test_abort_message)
                                .setPositiveButton(R.string.action_test_abort, listenerDialog)
                                .setNegativeButton(R.string.action_cancel, listenerDialog).show();
                    }
                } else if (idButton == R.id.btn_test_skip) {
                    Context context = getContext();
                    if (context != null) {
                        // The dialog text is the skip prompt, then the next activity's name if
                        // there is one, then the current activity's last message, each localized.
                        String message = context.getText(R.string.dialog_test_skip_message).toString() + "\n\n";
                        if (!TextUtils.isEmpty(service.getNextActivityName())) {
                            message += LocalizableManager.getInstance().localizeString(service.getNextActivityName()) + "\n";
                        }

                        if (service != null && !TextUtils.isEmpty(service.getCurrentActivityLastMessage())) {
                            message += LocalizableManager.getInstance().localizeString(service.getCurrentActivityLastMessage());
                        }

                        new AlertDialog.Builder(getContext()).setTitle(R.string.dialog_test_abort_title)
                            .setMessage(message)
                            .setPositiveButton(R.string.action_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Speech is stopped first so the old step's prompt does not
                                    // carry over, and this also resets the priority so the next
                                    // prompt can start.
                                    stopSpeech();
                                    service.skipStep();
                                    dialog.dismiss();
                                }
                            }).setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                }
            }
        }
    }

    private class AbortConfirmDialogClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The dialog is dismissed for every button; only the positive one takes further
            // action.
            dialog.dismiss();

            if (which == DialogInterface.BUTTON_POSITIVE) {
                AutoValutationTestService service = AutoValutationTestServiceConnection.getInstance().getServiceBind().getService();
                if (service != null) {
                    // When the service is still bound, aborting goes through it and the screen is
                    // expected to close once the ABORT state is broadcast; when it is gone, the
                    // activity is finished directly.
                    service.testAbort();
                } else {
                    getActivity().finish();
                }
            }
        }
    }

    private void initTextToSpeech() {

        // Without a context no engine is created, mTextToSpeech stays null, and both speech and
        // stopSpeech become no-ops.
        if(getContext() != null) {
            mTextToSpeech = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {

                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        // The language comes from the user's saved speech setting; a missing-data
                        // or not-supported result turns speech off for the life of this engine.
                        int result = mTextToSpeech.setLanguage(UserDataHelper.getSpeechLanguage());
                        if(result == TextToSpeech.LANG_MISSING_DATA
                                || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Log.i("TTS", "This Language is not supported");
                            ttsNotSupported = true;
                        } else {
                            ttsNotSupported = false;
                        }
                    } else {
                        Log.i("TTS", "Initilization Failed!");
                        ttsNotSupported = true;
                    }

                }

            });
        }
    }

    /**
     * Resetting the priority to -1 lets the next call to speech start at any priority.
     */
    private void stopSpeech() {
        if(mTextToSpeech != null) {
            if (mTextToSpeech.isSpeaking()) {
                mTextToSpeech.stop();
            }
            mCurrentSpeechPriority = -1;
        }
    }

    private void speech(String text, int priority) {
        if(mTextToSpeech != null && !ttsNotSupported) {
            // A new utterance starts when the engine is idle or the new priority is strictly
            // higher; for example, a priority 5 message is dropped while one of priority 10 is
            // playing, but priority 12 interrupts it.
            if(!mTextToSpeech.isSpeaking() || priority > mCurrentSpeechPriority) {
                stopSpeech();
                // QUEUE_FLUSH replaces anything queued, and every utterance uses the same id.
                mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "id_utterance");
                mCurrentSpeechPriority = priority;
            }
        }
    }

    static {
        // Built once per class load and shared by every instance of the fragment.
        INTENT_FILTER_TEST_UPDATES = new IntentFilter();
        INTENT_FILTER_TEST_UPDATES.addAction("in.myits.android.bikevo_test_executor.ACTION.TEST.ACTION_TEST_COMPLETE");
        INTENT_FILTER_TEST_UPDATES.addAction("in.myits.android.bikevo_test_executor.ACTION.TEST.UPDATE.DATA");
        INTENT_FILTER_TEST_UPDATES.addAction("in.myits.android.bikevo_test_executor.ACTION.TEST.UPDATE.STATE");
        INTENT_FILTER_TEST_UPDATES.addAction("in.myits.android.bikevo_test_executor.ACTION.TEST.UPDATE.STEP");
    }
}
