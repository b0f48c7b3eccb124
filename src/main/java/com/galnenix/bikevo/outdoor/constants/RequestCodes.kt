/*
 * Mixes string keys with two integer request codes; 100 and 101 must stay different so that
 * permission results and locked-content results can be told apart.
 */
package com.galnenix.bikevo.outdoor.constants

object RequestCodes {
    const val PERMISSION_BLE_ENABLE_CODE = "permissionBleEnableCode"
    const val PERMISSION_GPS_ENABLE_CODE = "permissionGpsEnableCode"
    const val PERMISSIONS_REQUEST_CODE_KEY = "permissionRequestCode"
    const val PERMISSIONS_REQUEST_CODE = 100
    const val LOCKED_CONTENT_REQUEST_CODE = 101
    const val SHOW_SENSOR_CONNECTED_DIALOG_KEY = "showSensorConnectedDialog"
    const val SENSOR_CONNECTED_DIALOG_CLOSE = "sensorConnectedDialogClose"
    const val DELETE_TOOL_DIALOG_CLOSE = "deleteToolClickedDialogClose"
    const val UPDATE_TOOL_DIALOG_CLOSE = "updateToolDialogClose"
}
