/*
 * Runs device commands one at a time, with at least 800 ms between starts. addNewCommand appends
 * to writeQueue and then tries to start the next command. writeNextValueFromQueue passes each
 * command its own device, sets isWriting, and posts a main-looper callback that clears the flag
 * and drains the queue further.
 */
package com.galnenix.sensors.helpers

import android.os.Handler
import android.os.Looper
import com.galnenix.sensors.models.device.Device
import java.util.LinkedList

object BleCmdQueue {
    enum class CommandType {
        RESET, REQUEST_CONTROL, UPDATE_RESISTANCE, UPDATE_POWER, UPDATE_INCLINATION
    }

    data class Command(val device: Device, val requestType: CommandType, val run: (Device) -> Unit)

    private val writeQueue = LinkedList<Command>()
    private var isWriting = false

    fun addNewCommand(command: Command) {
        writeQueue.add(command)
        writeNextValueFromQueue()
    }

    private fun writeNextValueFromQueue() {
        if (isWriting) return
        if (writeQueue.size == 0) return
        isWriting = true

        val nextCommand = writeQueue.pollFirst()

        nextCommand?.let { it.run(it.device) }

        // Wait 800 ms before sending the next queued command
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // The flag is cleared before the recursive call so that the guard lets the next
                // command through. For example, three commands added together start at about 0,
                // 800 and 1600 ms.
                isWriting = false
                writeNextValueFromQueue()
            },
            800
        )
    }


}
