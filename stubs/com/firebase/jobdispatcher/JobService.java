// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), because no registry serves it:
// the service that does a job: started by the driver, it runs onStartJob with the job's parameters
// and stops itself when the job says no work goes on in the background.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    static final String EXTRA_TAG = "com.firebase.jobdispatcher.TAG";
    static final String EXTRA_JOB_EXTRAS = "com.firebase.jobdispatcher.EXTRAS";

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) return START_NOT_STICKY;
        JobParameters job = new JobParameters(intent.getStringExtra(EXTRA_TAG), intent.getBundleExtra(EXTRA_JOB_EXTRAS));
        if (!onStartJob(job)) stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
