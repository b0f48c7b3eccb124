// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), because no registry serves it:
// the driver. It starts a job's service when the job's constraints hold (a network, when asked
// for); a job waiting for a network starts when the network comes back.
package com.firebase.jobdispatcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GooglePlayDriver implements Driver {

    private final Context context;
    private final Map<String, Job> waiting = new LinkedHashMap<>();
    private boolean listening;

    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            List<Job> jobs;
            synchronized (GooglePlayDriver.this) {
                jobs = new ArrayList<>(waiting.values());
                waiting.clear();
            }
            for (Job job : jobs) schedule(job);
        }
    };

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void schedule(Job job) {
        if (job.needsNetwork() && !networkAvailable()) {
            synchronized (this) {
                waiting.put(job.getTag(), job);
                if (!listening) {
                    context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                    listening = true;
                }
            }
            return;
        }
        // Starts the service at once and ignores the trigger window, recurrence, lifetime and
        // retry strategy, while the real driver hands the job to Google Play services, which runs
        // it inside its window.
        Intent intent = new Intent(context, job.getService());
        intent.putExtra(JobService.EXTRA_TAG, job.getTag());
        if (job.getExtras() != null) intent.putExtra(JobService.EXTRA_JOB_EXTRAS, job.getExtras());
        context.startService(intent);
    }

    private boolean networkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
