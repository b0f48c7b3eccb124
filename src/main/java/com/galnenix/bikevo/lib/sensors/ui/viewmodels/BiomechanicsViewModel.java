/*
 * Holds a Biomechanics value for the UI and stores it as one JSON string in the app's private
 * shared preferences. saveData only writes that string, and retrieveData reads it back and posts
 * the result through the LiveData from getData. Observers therefore get a value only after
 * retrieveData has run.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.galnenix.bikevo.lib.sensors.model.Biomechanics;

public class BiomechanicsViewModel extends AndroidViewModel {

    private MutableLiveData<Biomechanics> data;

    public BiomechanicsViewModel(@NonNull Application application) {
        super(application);
        data = new MutableLiveData<>();
    }

    public MutableLiveData<Biomechanics> getData() {
        return data;
    }

    public void saveData(Biomechanics biomechanics) {
        SharedPreferences prefs = getApplication().getApplicationContext().getSharedPreferences(
                "in.myits.android.bikevo_test_executor.ARGS.PREFS_USER", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(biomechanics);
        editor.putString("in.myits.android.bikevo_test_executor.ARGS.PREFS_USER_BIOMECHANICS", json);
        // commit writes synchronously on the calling thread, so the JSON is stored when saveData
        // returns; the LiveData is not updated by a save.
        editor.commit();
    }

    public void retrieveData() {
        SharedPreferences prefs = getApplication().getApplicationContext().getSharedPreferences(
                "in.myits.android.bikevo_test_executor.ARGS.PREFS_USER", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // When nothing has been saved, the default empty string reaches Gson, which returns null
        // for it, so the else branch posts a new default Biomechanics.
        String json = prefs.getString("in.myits.android.bikevo_test_executor.ARGS.PREFS_USER_BIOMECHANICS", "");
        Biomechanics biomechanics = gson.fromJson(json, Biomechanics.class);
        if (biomechanics != null) {
            data.postValue(biomechanics);
        } else {
            data.postValue(new Biomechanics());
        }
    }
}
