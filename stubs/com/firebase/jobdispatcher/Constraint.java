// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), because no registry serves it:
// what a job needs to run.
package com.firebase.jobdispatcher;

public final class Constraint {
    public static final int ON_ANY_NETWORK = 2;

    private Constraint() {
    }
}
