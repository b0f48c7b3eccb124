// Stand-in for the sensor-connection library's runnable poller (com.ralrevio.common.threading),
// because no registry serves that library: a Poller on the main looper that runs the given work
// each interval.
package com.ralrevio.common.threading;

public class RunPoller extends Poller {

    private final Runnable runnable;

    private RunPoller(long intervalMs, String name, Runnable runnable) {
        super(intervalMs, name);
        this.runnable = runnable;
    }

    public static RunPoller main(long intervalMs, String name, Runnable runnable) {
        return new RunPoller(intervalMs, name, runnable);
    }

    @Override
    protected void onPoll() {
        runnable.run();
    }
}
