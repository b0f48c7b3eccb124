// Stand-in for the sensor-connection library's poller (com.ralrevio.common.threading), because no
// registry serves that library: calls onPoll on the main looper every interval while running, and
// counts how long it has been running since it was (re)started or its count reset.
package com.ralrevio.common.threading;

import android.os.Looper;

public abstract class Poller {

    private final long intervalMs;
    private final android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
    private long pollCount;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            pollCount++;
            onPoll();
            if (running) handler.postDelayed(this, intervalMs);
        }
    };

    protected Poller(long intervalMs, String name) {
        this.intervalMs = intervalMs;
    }

    protected abstract void onPoll();

    public void restart() {
        stop();
        running = true;
        handler.postDelayed(tick, intervalMs);
    }

    public void stop() {
        running = false;
        pollCount = 0;
        handler.removeCallbacks(tick);
    }

    public void resetPollCount() {
        pollCount = 0;
    }

    public long getPollCountMs() {
        return pollCount * intervalMs;
    }

    public long getPollCountSec() {
        return getPollCountMs() / 1000;
    }
}
