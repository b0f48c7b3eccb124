// Stand-in for the Neosurance SDK's NSR entry point, because that insurance service can't be had.
// It has only the members the project calls and records what it is given: the setup, the
// registered user, the events sent and the app views asked for.
package eu.neosurance.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class NSR {

    private static NSR instance;

    public JSONObject settings;
    public NSRUser user;
    public final List<String> events = new ArrayList<>();
    public final List<JSONObject> eventPayloads = new ArrayList<>();
    public final List<JSONObject> shownApps = new ArrayList<>();

    public static synchronized NSR getInstance(Context context) {
        if (instance == null) instance = new NSR();
        return instance;
    }

    public void setup(JSONObject settings) {
        this.settings = settings;
    }

    public void registerUser(NSRUser user) {
        this.user = user;
    }

    public void forgetUser() {
        user = null;
    }

    public void sendEvent(String event, JSONObject payload) {
        events.add(event);
        eventPayloads.add(payload);
    }

    public void showApp() {
        showApp(new JSONObject());
    }

    public void showApp(JSONObject params) {
        shownApps.add(params);
    }
}
