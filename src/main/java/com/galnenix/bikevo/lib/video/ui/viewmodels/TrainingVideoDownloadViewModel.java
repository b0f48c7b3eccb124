/*
 * Holds no state or behavior of its own beyond its AndroidViewModel base, which keeps the
 * Application given to the constructor.
 */
package com.galnenix.bikevo.lib.video.ui.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

public class TrainingVideoDownloadViewModel extends AndroidViewModel
{
    public TrainingVideoDownloadViewModel(@NonNull Application application)
    {
        super(application);
    }
}
