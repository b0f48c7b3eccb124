// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), because no registry serves it:
// trigger factory.
package com.firebase.jobdispatcher;

public final class Trigger {

    private Trigger() {
    }

    public static JobTrigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) throw new IllegalArgumentException("Bad window");
        return new JobTrigger(windowStart, windowEnd);
    }
}
