/*
 * Base for ANT+ receivers that report their first value once and every value after that through
 * two callbacks.
 */
package com.galnenix.sensors.ant.receiver

open class BaseReceiver(
    open val onReceiverDone: (BaseReceiver) -> Unit = { },
    open val name: String,
) {
    var onValueReceiverUpdated: (BaseReceiver) -> Unit = { }
    var hasReceived = false

    // On the first value, onReceiverDone fires before onValueReceiverUpdated. Setting hasReceived
    // back to false makes onReceiverDone fire again.
    protected fun onNewValue() {
        if (!hasReceived) {
            onReceiverDone(this)
            hasReceived = true
        }
        onValueReceiverUpdated(this)
    }

}
