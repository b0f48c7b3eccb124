/*
 * Singleton ServiceConnection that keeps the binder to AutoValutationTestService and the current
 * list of test activities. A list passed to setActivities before the service connects is stored
 * and pushed to the service in onServiceConnected. Once connected, the list goes straight to the
 * service and is also stored. A disconnect drops the binder but keeps the list, so a later
 * reconnect pushes it again.
 */
package com.galnenix.bikevo.lib.sensors.services;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTestActivity;

import java.util.List;

public class AutoValutationTestServiceConnection implements ServiceConnection {

    private static final AutoValutationTestServiceConnection instance= new AutoValutationTestServiceConnection();
    private List<BikEvoUnitTestActivity> mActivities;


    public static AutoValutationTestServiceConnection getInstance() {
        return instance;
    }


    private AutoValutationTestService.AutoValutationTestServiceBinder serviceBind;



    public AutoValutationTestService.AutoValutationTestServiceBinder getServiceBind() {
        return serviceBind;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // A binder of any other type leaves serviceBind unchanged and the stored activities are
        // not delivered.
        if(service instanceof AutoValutationTestService.AutoValutationTestServiceBinder){
            serviceBind=(AutoValutationTestService.AutoValutationTestServiceBinder)service;
            if(mActivities!=null){
                serviceBind.getService().setActivities(mActivities);
            }
        }
    }

    public void setActivities(List<BikEvoUnitTestActivity> Activities) {
        if(serviceBind!=null){
            serviceBind.getService().setActivities(Activities);
            mActivities=Activities;
        }else{
            mActivities=Activities;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
        serviceBind=null;
    }
}
