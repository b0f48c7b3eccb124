// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), because no registry serves it:
// the part that hands a scheduled job to the system.
package com.firebase.jobdispatcher;

public interface Driver {
    void schedule(Job job);
}
