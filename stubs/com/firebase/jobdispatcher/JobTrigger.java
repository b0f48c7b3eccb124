// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), because no registry serves it:
// when a job may start: within a window of seconds from now.
package com.firebase.jobdispatcher;

public class JobTrigger {

    final int windowStart;
    final int windowEnd;

    JobTrigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }
}
