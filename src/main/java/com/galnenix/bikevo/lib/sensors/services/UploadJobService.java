/*
 * Firebase JobDispatcher service that starts an AsyncUploadJobTask for the test id carried in the
 * job extras. onStartJob reports the job as still running, and onStopJob decides from the task's
 * status whether the stopped job should be retried.
 */
package com.galnenix.bikevo.lib.sensors.services;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.galnenix.bikevo.lib.sensors.enums.TestState;
import com.galnenix.bikevo.lib.sensors.messages.UploadDataMessage;
import com.galnenix.bikevo.lib.sensors.tasks.AsyncUploadJobTask;

public class UploadJobService extends JobService {
    private static final String TAG = "UploadJobService";
    private String autovalutationTestId = "";
    private AsyncUploadJobTask asyncTask = null;
    @Override
    public boolean onStartJob(JobParameters job) {
        Bundle b = job.getExtras();

        if (b != null){
            // A missing key gives an empty id, which is still passed to the task.
            autovalutationTestId = b.getString("autovalutationTestId", "");
            asyncTask = new AsyncUploadJobTask(autovalutationTestId);
            asyncTask.execute();
        }
        // Returned even when there are no extras and no task was started, so the dispatcher treats
        // the job as still running.
        return true;
    }

    private void sendBroadcastComplete(TestState state, String value){
        UploadDataMessage uploadDataMessage = new UploadDataMessage();
        uploadDataMessage.setStatus(state.ordinal());
        uploadDataMessage.setValue(value);

        Intent intent = new Intent("in.myits.android.bikevo_test_executor.ACTION.TEST.ACTION_UPLOAD_COMPLETE");
        intent.putExtra("in.myits.android.bikevo_test_executor.ARGS.RESULT", uploadDataMessage);
        sendBroadcast(intent);
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // Returning true asks JobDispatcher to reschedule. That happens only when the task's
        // status is FINISHED; a pending, running or absent task returns false and the job is
        // dropped.
        if(asyncTask != null && asyncTask.getStatus() == AsyncTask.Status.FINISHED){
            return true;
        }else{
            return false;
        }
    }
}
