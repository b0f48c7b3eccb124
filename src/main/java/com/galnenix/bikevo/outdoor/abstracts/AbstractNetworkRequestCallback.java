/*
 * OkHttp callback that can also report whether its request has finished.
 */
package com.galnenix.bikevo.outdoor.abstracts;

import okhttp3.Callback;

public interface AbstractNetworkRequestCallback extends Callback {

	boolean isFinished();

}
