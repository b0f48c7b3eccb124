/*
 * Receives a request to start either the login or the registration flow.
 */
package com.galnenix.bikevo.outdoor.abstracts;

public interface OnRequestAccessListener {

	void onRequestLogin();

	void onRequestRegister();

}
