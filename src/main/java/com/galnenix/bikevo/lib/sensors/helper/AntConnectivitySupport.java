/*
 * Detects ANT radio support on the device and finds missing ANT+ plugin packages. Support is read
 * from the system's shared libraries and from services that answer the ANT service-info intent,
 * whose manifest metadata marks each as built-in or remote. A separate reflective check reports
 * USB host support. When a plugin package is not installed, a dialog can send the user to the
 * store page for it.
 */
package com.galnenix.bikevo.lib.sensors.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.galnenix.bikevo.lib.sensors.enums.AntPlugin;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public class AntConnectivitySupport {

    /**
     * These are the library name, intent action, metadata keys and metadata values that the ANT
     * radio service publishes. They are matched exactly against what the package manager returns.
     */
    private static final String ANT_LIBRARY_NAME                           = "com.dsi.ant.antradio_library";
    private static final String INTENT_ACTION_QUERY_SERVICE_INFO           = "com.dsi.ant.intent.request.SERVICE_INFO";
    private static final String META_DATA_ANT_HARDWARE_TYPES_TAG           = "ANT_HardwareType";
    private static final String META_DATA_ANT_CHIP_SERVICE_INTERFACE_TYPE_TAG = "ANT_AdapterType";
    private static final String META_DATA_ANT_CHIP_SERVICE_INTERFACE_TYPE_REMOTE = "remote";
    private static final String META_DATA_ANT_HARDWARE_TYPE_BUILTIN = "built-in";

    /**
     * Returns true as soon as one ANT service is not built-in. A service whose metadata lacks the
     * adapter-type key counts as an add-on, because isBuiltIn returns false for it. Services with
     * no metadata at all throw and are skipped.
     */
    public static boolean hasAntAddOn(Context context)
    {
        List<ResolveInfo> servicesList = queryForAntServices(context);
        boolean adapterPresent = false;

        for(ResolveInfo service : servicesList)
        {
            // If IllegalArgumentException is enountered, adapterPresent will not be set
            try
            {
                if(!isBuiltIn(service.serviceInfo))
                {
                    adapterPresent = true;
                    break;
                }
            }
            catch(IllegalArgumentException e){} //nothing to do in this case, keep looking
        }

        return adapterPresent;
    }

    /**
     * The shared-library check comes first, so a device listing the ANT radio library returns true
     * without querying services. Otherwise the method looks for any service that isBuiltIn
     * accepts.
     */
    public static boolean hasAntBuiltIn(Context context)
    {
        List<String> sharedLibraries = Arrays.asList(context.getPackageManager().getSystemSharedLibraryNames());
        boolean ret = sharedLibraries.contains(ANT_LIBRARY_NAME);
        if(ret)
        {
            return ret;
        }

        List<ResolveInfo> servicesList = queryForAntServices(context);
        for(ResolveInfo service : servicesList)
        {
            // If IllegalArgumentException is enountered, ret will not be set
            try
            {
                if(isBuiltIn(service.serviceInfo))
                {
                    //Device has Ant service that is built-in
                    ret = true;
                    break;
                }
            }
            catch(IllegalArgumentException e){} //nothing to do in this case, keep looking
        }

        return ret;
    }

    /**
     * The feature constant is read through reflection so that the code still runs on Android
     * versions without it. In that case NoSuchFieldException leaves the result false.
     */
    public static boolean hasUsbHostSupport(Context context)
    {
        boolean hasUsbHostSupport = false;
        PackageManager packageManager = context.getPackageManager();

        try {
            Field featureUsbHostField = PackageManager.class.getField("FEATURE_USB_HOST");
            hasUsbHostSupport = packageManager.hasSystemFeature((String) featureUsbHostField.get(null));
        } catch (SecurityException e) {
            // Field not accessible, treat as unsupported
        } catch (NoSuchFieldException e) {
            // If the field isn't there then this android version does not support USB host
        } catch (IllegalAccessException e) {
            // This won't be thrown since the field is public
        }

        return hasUsbHostSupport;
    }

    /**
     * The decision runs in order. With no metadata, the method throws. With no adapter-type key,
     * it returns false. Any adapter type other than "remote" returns true. A "remote" adapter
     * returns true only if the hardware-type string contains "built-in", for example
     * "built-in,usb".
     */
    private static boolean isBuiltIn(ServiceInfo serviceInfo) throws IllegalArgumentException
    {
        boolean isBuiltIn = false;

        if(serviceInfo != null && serviceInfo.metaData != null)
        {
            String adapterInterfaceType = serviceInfo.metaData.getString(META_DATA_ANT_CHIP_SERVICE_INTERFACE_TYPE_TAG);

            if(adapterInterfaceType != null)
            {
                if(!META_DATA_ANT_CHIP_SERVICE_INTERFACE_TYPE_REMOTE.equals(adapterInterfaceType))
                {
                    //Non remote service returned
                    isBuiltIn = true;
                }
                else
                {
                    String hardwareType = serviceInfo.metaData.getString(META_DATA_ANT_HARDWARE_TYPES_TAG);

                    if(hardwareType != null && hardwareType.contains(META_DATA_ANT_HARDWARE_TYPE_BUILTIN))
                    {
                        isBuiltIn = true;
                    }
                }
            }
        }
        else
        {
            throw new IllegalArgumentException("No meta items");
        }

        return isBuiltIn;
    }

    /**
     * GET_META_DATA is required here. Without it, serviceInfo.metaData comes back unset and
     * isBuiltIn throws for every service.
     */
    private static List<ResolveInfo> queryForAntServices(Context context)
    {
        PackageManager pm = context.getPackageManager();
        Intent antRadioQuery = new Intent(INTENT_ACTION_QUERY_SERVICE_INFO);
        List<ResolveInfo> services = pm.queryIntentServices(antRadioQuery, PackageManager.GET_META_DATA);

        return services;
    }

    /**
     * The method does nothing when all plugins are installed, so it is harmless to call it on
     * every start.
     */
    public static void createAlertDialogPlugin(final Context context){
        final AntPlugin plugin = getMissingPlugin(context);
        if (plugin != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("ANT+");
            builder.setMessage("The required service\n\"" + plugin.getName()
                    + "\"\n"
                    + " was not found. You need to install the ANT+ Plugins service or you may need to update your existing version if you already have it. Do you want to launch the Play Store to get it?");
            builder.setCancelable(true);
            builder.setPositiveButton("Go to Store",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int id) {
                            // The market URI opens the store page for the missing plugin's
                            // package. FLAG_ACTIVITY_NEW_TASK lets the intent start from a Context
                            // that is not an Activity.
                            Intent startStore = new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id="
                                            + plugin.getPackageName()));
                            startStore
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(startStore);
                        }
                    });
            builder.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int id) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        }
    }

    /**
     * Checks plugins in enum declaration order and returns the first one that is not installed, or
     * null if all are present.
     */
    public static AntPlugin getMissingPlugin(Context context){
        AntPlugin plugin = null;
        for(int i = 0; i < AntPlugin.values().length; i++){
            plugin = AntPlugin.values()[i];
            if(! isPackageExisted(context, plugin.getPackageName())) return plugin;
        }
        return null;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is the only not-installed signal used here.
     */
    private static boolean isPackageExisted(Context context, String targetPackage){
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
}
