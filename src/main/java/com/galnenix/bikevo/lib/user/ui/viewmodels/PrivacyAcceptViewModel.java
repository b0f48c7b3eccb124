/*
 * Holds one privacy-acceptance status as LiveData for a page to observe, and the three constants
 * name the values 0, 1 and -1. setBikevoStatusAccepted posts the value, so it can be called from
 * any thread and observers receive it later on the main thread.
 */
package com.galnenix.bikevo.lib.user.ui.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

public class PrivacyAcceptViewModel extends AndroidViewModel {

    public static final int BIKEVO_STATUS_NONE = 0;
    public static final int BIKEVO_STATUS_ACCEPTED = 1;
    public static final int BIKEVO_STATUS_ERROR = -1;

    private MutableLiveData<Integer>  statusAccept;

    public PrivacyAcceptViewModel(@NonNull Application application) {
        super(application);

        statusAccept = new MutableLiveData<>();
    }

    public MutableLiveData<Integer> getStatusAccept() {
        return statusAccept;
    }

    public void setBikevoStatusAccepted(Integer accept) {
        statusAccept.postValue(accept);
    }
}
