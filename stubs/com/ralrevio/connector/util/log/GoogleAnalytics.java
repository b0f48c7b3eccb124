// Stand-in for the sensor-connection library's analytics hook (com.ralrevio.connector.util.log),
// because no registry serves that library: the events go to the log (no analytics service here).
package com.ralrevio.connector.util.log;

import android.content.Context;
import android.util.Log;

import com.ralrevio.connector.conn.connections.params.ProductType;

import java.util.Arrays;

public class GoogleAnalytics {

    private static final String TAG = "GoogleAnalytics";

    public static void btConnected(Context context, ProductType productType) {
        Log.i(TAG, "btConnected " + productType);
    }

    public static void error(Context context, String category, String action, Object... details) {
        Log.e(TAG, category + " " + action + " " + Arrays.toString(details));
    }
}
