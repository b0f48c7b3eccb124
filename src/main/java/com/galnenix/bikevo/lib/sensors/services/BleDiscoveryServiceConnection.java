/*
 * Abstract helper that binds a Context to BleDiscoveryService and hands the bound service to the
 * subclass through onDiscoveryServiceConnected. bind acts only while no context is stored, so
 * repeated calls before unbind create no extra bindings. getDiscoveryService returns null until
 * the connection completes, and again after unbind or a disconnect.
 */
package com.galnenix.bikevo.lib.sensors.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class BleDiscoveryServiceConnection {


	private BleDiscoveryService mService = null;
	private Context mContext = null;


	public void bind(Context ctx) {
		if (mContext == null) {
			mContext = ctx;
			Intent it = new Intent(mContext, BleDiscoveryService.class);
			mContext.bindService(it, mServiceConnection, Context.BIND_AUTO_CREATE);
		}
	}


	public BleDiscoveryService getDiscoveryService() {
		return mService;
	}


	public boolean isBound() {
		return mService != null;
	}

	/**
	 * Clears the context so bind can be called again. mService is cleared here and by
	 * onServiceDisconnected.
	 */
	public void unbind() {
		if (mContext != null) {
			mContext.unbindService(mServiceConnection);
			mContext = null;
			mService = null;
		}
	}

	protected abstract void onDiscoveryServiceConnected( BleDiscoveryService discoveryService);

	private final ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
			// The cast relies on BleDiscoveryService returning its BleDiscoveryServiceBinder from
			// onBind.
			BleDiscoveryService.BleDiscoveryServiceBinder binder = (BleDiscoveryService.BleDiscoveryServiceBinder) iBinder;
			mService = binder.getService();
			onDiscoveryServiceConnected(mService);
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			mService = null;
		}
	};

}
