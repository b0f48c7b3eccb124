/*
 * Looks up a localized string resource by its name and falls back to the name itself when no
 * resource exists, so callers always get displayable text.
 */
package com.galnenix.bikevo.lib.sensors.helper;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives the localized message taking it from the android message resource file.
 */
public class SensorsMessagesMapHelper {

    private static final Map<String, Integer> MESSAGES_MAP = new HashMap<>();

    /**
     * When the id has no matching string resource, the id is returned unchanged, for example
     * "missing_key" returns "missing_key".
     */
    public static String getMessageFor(@NonNull Context context, @NonNull String messageId){
        int resourceId = getResourceId(context, messageId, "string");
        if(resourceId != 0) {
            return context.getString(resourceId);
        }else{
            return messageId;
        }
    }

    /**
     * getIdentifier returns 0 when no resource matches. Any exception during the lookup is also
     * turned into 0, which getMessageFor treats as not found.
     */
    public static int getResourceId(Context context, String stringName, String resType){
        try{
            return context.getResources().getIdentifier(stringName,
                    resType, context.getPackageName());
        } catch(Exception e){
            e.printStackTrace();
            return 0;
        }
    }
}
