/*
 * Singleton that holds the current localization map and test protocol, loading each from a stored
 * preferences copy or a bundled raw file and later refreshing it from a remote JSON download.
 * configure must run first with a context, because loading and saving both go through the weakly
 * held context. Without that context, local loads return null and saves are skipped. Each download
 * callback keeps whichever of the downloaded and current objects has the higher version and writes
 * it back to preferences. The localization path also pushes its result to LocalizableManager.
 */
package com.galnenix.bikevo.outdoor.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galnenix.bikevo.lib.commons.abstracts.VersionCodeInterface;
import com.galnenix.bikevo.lib.commons.helpers.FileStorageHelper;
import com.galnenix.bikevo.lib.commons.helpers.PreferencesHelper;
import com.galnenix.bikevo.lib.commons.managers.LocalizableManager;
import com.galnenix.bikevo.lib.commons.models.LocalizableMap;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.helpers.ReachabilityHelper;
import com.galnenix.bikevo.lib.sensors.BikEvoTestConstants;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTest;
import com.galnenix.bikevo.outdoor.enums.RemoteResource;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RemoteConfigManager {
  private static final RemoteConfigManager ourInstance = new RemoteConfigManager();

  /**
   * Held weakly so the singleton does not keep the context alive; once it is collected, loads
   * return null and saves do nothing.
   */
  private WeakReference<Context> mWeakContext = null;
  private BikEvoUnitTest mCurrentTestVersion = null;
  private LocalizableMap mLocalizableMap = null;

  private RemoteConfigManager() { }

  public static RemoteConfigManager getInstance() {
    return ourInstance;
  }

  public void configure(Context context) {
    if(context != null) {
      // The context must be stored before the two loads, since loadLocalResource reads it.
      mWeakContext = new WeakReference<>(context);
      loadCpTestProtocol();
      loadLocalLanguages();
    }
  }

  private void loadLocalLanguages() {
    String json = loadLocalResource(RemoteResource.LOCALIZABLE.getSharedKey(), RemoteResource.LOCALIZABLE.getLocalFileRes());
    if(!TextUtils.isEmpty(json)) {
      try {
        // A parse failure is logged and leaves both the map and LocalizableManager unchanged.
        mLocalizableMap = new GsonBuilder().setPrettyPrinting().create().fromJson(json, LocalizableMap.class);
        LocalizableManager.getInstance().update(mLocalizableMap);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private void loadCpTestProtocol() {
    String json = loadLocalResource(RemoteResource.CP_TEST_PROTOCOL.getSharedKey(), RemoteResource.CP_TEST_PROTOCOL.getLocalFileRes());
    if(!TextUtils.isEmpty(json)) {
      try {
        mCurrentTestVersion = BikEvoTestConstants.GSON.fromJson(json, BikEvoUnitTest.class);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  // Stored value first, bundled raw resource as fallback
  private String loadLocalResource(String sharedKey, int localFileRes) {
    if((mWeakContext != null) && (mWeakContext.get() != null)) {
      Context context = mWeakContext.get();
      SharedPreferences preferences = PreferencesHelper.getPrefUnit(context, "com.imoobyte.antscan.PREFS.UNIT.USER");
      String result = PreferencesHelper.getPreferenceValue(preferences, sharedKey, (String) null);
      // An empty stored string is handled like a missing key and also falls back to the raw file.
      if(TextUtils.isEmpty(result)) {
        result = FileStorageHelper.loadRawTextFile(context, localFileRes);
      }

      return result;
    }

    return null;
  }

  private void saveInShared(@NonNull Object value, RemoteResource resource) {
    if((mWeakContext != null) && (mWeakContext.get() != null)) {
      Context context = mWeakContext.get();
      // Only fields marked with Gson's Expose annotation are written, so the stored JSON that
      // loadLocalResource later returns holds just those fields.
      Gson mGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
      String json = mGson.toJson(value);
      SharedPreferences.Editor mEditor = PreferencesHelper.getPrefUnit(context, "com.imoobyte.antscan.PREFS.UNIT.USER").edit();
      PreferencesHelper.setPreferenceValue(mEditor, resource.getSharedKey(), json);
      // commit writes synchronously and returns only once the value is persisted.
      mEditor.commit();
    }
  }

  // Keeps and persists the higher of the two versions
  private VersionCodeInterface checkNewVersion(VersionCodeInterface newVersion, VersionCodeInterface currentVersion, RemoteResource resource) {
    // Example: new 3 against current 2 saves and returns new; new 2 against current 2 or 3 saves
    // and returns current, so ties keep current. If only one is non-null, that one is saved and
    // returned. If both are null, nothing is saved and null is returned.
    if(newVersion != null) {
      if(currentVersion != null) {
        if(newVersion.getVersion() > currentVersion.getVersion()) {
          saveInShared(newVersion, resource);
        } else {
          saveInShared(currentVersion, resource);
          newVersion = currentVersion;
        }
      } else {
        saveInShared(newVersion, resource);
      }
    } else {
      if(currentVersion != null) {
        saveInShared(currentVersion, resource);
      } else {
        newVersion = null;
      }
    }
    return newVersion;
  }

  public void loadLanguages(Context context) {
    // Without a network connection no request is made, and the locally loaded map stays in place.
    if ((context != null) && ReachabilityHelper.isInternetAvailable(context)) {
      // Fetches the resource path from storage.googleapis.com over HTTPS, passing the shared key
      // to the request builder as well.
      Request request = NetworkRequestBuilder.build("GET", NetworkRequestBuilder.url(
          "https", "storage.googleapis.com", RemoteResource.LOCALIZABLE.getUrlPath()),
          RemoteResource.LOCALIZABLE.getSharedKey(), null, null);
      NetworkManager.INSTANCE.performRequest(request, new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          // On a network failure the current map is re-saved and kept.
          mLocalizableMap = (LocalizableMap) checkNewVersion(null, mLocalizableMap, RemoteResource.LOCALIZABLE);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
          try {
            if (response.isSuccessful()) {
              LocalizableMap newLocalizable = new GsonBuilder().setPrettyPrinting().create().fromJson(response.body().charStream(), LocalizableMap.class);
              mLocalizableMap = (LocalizableMap) checkNewVersion(newLocalizable, mLocalizableMap, RemoteResource.LOCALIZABLE);
            } else {
              mLocalizableMap = (LocalizableMap) checkNewVersion(null, mLocalizableMap, RemoteResource.LOCALIZABLE);
            }
          }catch (Exception e){
            e.printStackTrace();
            mLocalizableMap = (LocalizableMap) checkNewVersion(null, mLocalizableMap, RemoteResource.LOCALIZABLE);
          } finally {
            // Closing in finally releases the response on every path, including a parse exception.
            response.close();
          }
          // Runs after every outcome, so LocalizableManager gets the kept map even when no newer
          // version arrived; it is null if nothing was ever loaded.
          LocalizableManager.getInstance().update(mLocalizableMap);
          Log.d("tag","---");
        }
      });
    }
  }

  public void loadCPTestProtocol(Context context) {
    if ((context != null) && ReachabilityHelper.isInternetAvailable(context)) {
      Request request = NetworkRequestBuilder.build("GET", NetworkRequestBuilder.url(
          "https", "storage.googleapis.com", RemoteResource.CP_TEST_PROTOCOL.getUrlPath()),
          RemoteResource.CP_TEST_PROTOCOL.getSharedKey(), null, null);
      NetworkManager.INSTANCE.performRequest(request, new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          mCurrentTestVersion = (BikEvoUnitTest) checkNewVersion(null, mCurrentTestVersion, RemoteResource.CP_TEST_PROTOCOL);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
          try {
            if (response.isSuccessful()) {
              BikEvoUnitTest newProtocol = BikEvoTestConstants.GSON.fromJson(response.body().charStream(), BikEvoUnitTest.class);
              // Unlike the localization path, the chosen protocol is only kept here and saved, and
              // is not pushed to another component.
              mCurrentTestVersion = (BikEvoUnitTest) checkNewVersion(newProtocol, mCurrentTestVersion, RemoteResource.CP_TEST_PROTOCOL);
            } else {
              mCurrentTestVersion = (BikEvoUnitTest) checkNewVersion(null, mCurrentTestVersion, RemoteResource.CP_TEST_PROTOCOL);
            }
          }catch (Exception e){
            e.printStackTrace();
            mCurrentTestVersion = (BikEvoUnitTest) checkNewVersion(null, mCurrentTestVersion, RemoteResource.CP_TEST_PROTOCOL);
          } finally {
            response.close();
          }

          Log.d("tag","---");
        }
      });
    }
  }
}
