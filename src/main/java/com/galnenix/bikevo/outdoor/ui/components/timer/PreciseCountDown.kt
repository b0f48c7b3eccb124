package com.galnenix.bikevo.outdoor.ui.components.timer

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Counts totalTime down in steps of interval on the main thread. Every tick is scheduled from the
 * start time (start + k * interval), so ticks don't drift, and each reports exactly
 * totalTime - k * interval. When that reaches 0, onFinished runs instead of a last tick.
 */
abstract class PreciseCountDown(private val totalTime: Long, private val interval: Long) {

    private val handler = Handler(Looper.getMainLooper())
    private var startTime = 0L
    private var step = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            step++
            val millisUntilFinished = totalTime - step * interval
            if (millisUntilFinished > 0) {
                onTick(millisUntilFinished)
                if (running) handler.postAtTime(this, startTime + (step + 1) * interval)
            } else {
                running = false
                onFinished()
            }
        }
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinished()

    fun start() {
        cancel()
        running = true
        step = 0
        startTime = SystemClock.uptimeMillis()
        handler.postAtTime(tick, startTime + interval)
    }

    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }

    /** Stops the count when it is dropped; like cancel, since it holds nothing else. */
    fun dispose() {
        cancel()
    }
}
