package com.galnenix.bikevo.lib.commons.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.galnenix.bikevo.lib.commons.helpers.ResourceHelper;
import com.galnenix.bikevo.lib.commons.models.LocalizableMap;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;

/**
 * It's a manager to manage language in App, it should listen to locale changed to update it
 *
 */
public class LocalizableManager {

    /**
     * Created eagerly, so every caller shares one map, one context and one receiver.
     */
    private static final LocalizableManager ourInstance = new LocalizableManager();

    /**
     * Singleton instance method
     * @return instance
     */
    public static LocalizableManager getInstance() {
        return ourInstance;
    }

    private    Map<String,String> mCurrentLocalizable;
    private LocalizableMap mMap;

    /**
     * Held weakly so the manager never keeps a context alive; once it is cleared, lookups fall
     * back to returning the key.
     */
    private WeakReference<Context> mWeakContext = null;

    //broadcast language switch
    private BroadcastReceiver mLangReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("UPDATE-LANG", "CHANGED LANGUAGE");
            updateLanguage();
        }
    };


    private LocalizableManager() {
    }

    /**
     * Method to configure manager with App context
     *
     * @param ctx  The Application Context
     */
    public void configure(Context ctx){
        if(ctx != null) {
            // Only the first non-null context is kept and the receiver is registered once; later
            // calls change nothing.
            if (mWeakContext == null) {

                mWeakContext = new WeakReference<>(ctx);

                //register for locale change
                IntentFilter f = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
                ctx.registerReceiver(mLangReceiver, f);
            }
        }
    }

    /**
     * Method to update map of localizable string of this manager, it accepts only updates with a newer
     * version.
     * @param map The configuration map
     */
    public void update(LocalizableMap map){
        if(map !=null) {
            // Equal or lower versions are ignored, so sending the same map again does not reset
            // the chosen table.
            if (mMap == null || map.getVersion() > mMap.getVersion()) {
                mMap = map;
                updateLanguage();
            }
        }
    }

    /**
     * Picks the table for the default locale's lowercase language code, else the "default" entry.
     * If neither exists, mCurrentLocalizable becomes null and lookups go to resources. Does
     * nothing before a map arrives.
     */
    private void updateLanguage(){
        if(mMap != null){
            if(Locale.getDefault() != null && Locale.getDefault().getLanguage() != null)
            {
                String lang = Locale.getDefault().getLanguage().toLowerCase();
                if(mMap.getLanguages().containsKey(lang)){
                    mCurrentLocalizable = mMap.getLanguages().get(lang);
                }
                else
                {
                    mCurrentLocalizable = mMap.getLanguages().get("default");
                }
            }
            else
            {
                mCurrentLocalizable = mMap.getLanguages().get("default");
            }
        }
    }


    /**
     * Method to localize a string, first check in the current configuration map for string, if it doesn't exist
     * it searches for it in App Resource (using app context).
     * @param keyString The key string to search for in localization
     * @return The localized string, or keyString itself if no localization is found
     */
    public String localizeString(String keyString)
    {
        // A key present with a null value returns null rather than falling through to resources.
        if(mCurrentLocalizable != null && mCurrentLocalizable.containsKey(keyString)){
            //first search in configuration
            return mCurrentLocalizable.get(keyString);
        }
        else if(mWeakContext != null && mWeakContext.get() != null){
            //then search in resources
            Context ctx = mWeakContext.get();
            // find resource identifier
            int resId = ResourceHelper.getResourceId(ctx, keyString, "string");
            // Zero means there is no string resource with that name.
            if(resId != 0)
            {
                return ctx.getString(resId);
            }
            else
            {
                //it didn't exists
                return keyString;
            }
        }

        //it didn't exists
        return keyString;

    }
}
