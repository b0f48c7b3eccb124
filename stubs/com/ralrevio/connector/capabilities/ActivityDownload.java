// Stand-in for the sensor-connection library's activity download capability
// (com.ralrevio.connector.capabilities), because no registry serves that library: fetching the
// activities a sensor recorded.
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.util.PairNonNull;
import com.ralrevio.connector.conn.characteristics.ActivityCloseReason;
import com.ralrevio.connector.conn.characteristics.ActivityDownloadResult;
import com.ralrevio.connector.conn.characteristics.ActivitySaveState;

import java.util.Collection;
import java.util.List;

public interface ActivityDownload extends Capability {

    /** A recorded activity as the device lists it. */
    interface ActivitySummary {
        TimeInstant getStartTime();
    }

    /** A downloaded activity. */
    interface Activity {
        ActivitySummary getSummary();

        byte[] getData();
    }

    interface Listener {
        void onActivityEnded(TimeInstant startTime, ActivityCloseReason closeReason, ActivitySaveState saveState);

        void onActivityStarted(ActivitySummary summary);

        void onCancelDownload(boolean success);

        void onDownloadActivity(ActivitySummary summary, Activity activity);

        void onDownloadActivityFailed(ActivitySummary summary, ActivityDownloadResult result);

        void onDownloadActivityProgress(ActivitySummary summary, int percent, int percentOverall);

        void onDownloadSummaries(List<ActivitySummary> summaries);

        void onDownloadSummariesFailed(ActivityDownloadResult result);

        void onDownloadSummariesProgress(int percent);

        void onEraseActivities(boolean success);

        void onGetCurrentSummary(boolean success, ActivitySummary summary);

        void onStopCurrentActivity(boolean success, ActivitySummary summary);
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    boolean cancelDownload();

    ActivityDownloadResult downloadSummaries();

    ActivityDownloadResult downloadActivities(Collection<ActivitySummary> summaries);

    ActivityDownloadResult downloadActivity(ActivitySummary summary);

    ActivitySummary getCurrentSummary();

    PairNonNull<Integer, Integer> getDownloadActivitiesProgress();

    int getDownloadSummariesProgress();

    boolean isDownloading();

    boolean isDownloadingActivities();

    boolean isDownloadingSummaries();

    boolean sendEraseActivities();

    boolean sendGetCurrentSummary();

    boolean sendStopCurrentActivity();
}
