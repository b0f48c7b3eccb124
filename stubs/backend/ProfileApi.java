// Part of the backend stand-in (see BackendServer): the user's profile, /api/v3.0/profile (GET,
// POST, PUT, DELETE) and /api/v3.0/myprofile. The profile is kept as the JSON the app sends.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class ProfileApi {
    /** Power zones as shares of FTP and heart-rate zones as shares of max heart rate. */
    private static final double[] POWER_ZONES = {0, 0.55, 0.75, 0.90, 1.05, 1.20, 1.50, Double.POSITIVE_INFINITY};
    private static final double[] HR_ZONES = {0.50, 0.60, 0.70, 0.80, 0.90, 1.00};

    private final Store store;

    ProfileApi(Store store) {
        this.store = store;
    }

    void routes(BackendServer server) {
        server.route("GET", "/api/v3.0/profile", authorized(this::get));
        server.route("POST", "/api/v3.0/profile", authorized(this::create));
        server.route("PUT", "/api/v3.0/profile", authorized(this::update));
        server.route("DELETE", "/api/v3.0/profile", authorized(this::delete));
        server.route("GET", "/api/v3.0/myprofile", authorized(this::myProfile));
    }

    private interface UserHandler {
        Reply handle(Store.User user, Request request);
    }

    private BackendServer.Handler authorized(UserHandler handler) {
        return request -> {
            Store.User user = store.user(request);
            return user == null ? Reply.unauthorized() : handler.handle(user, request);
        };
    }

    private Reply get(Store.User user, Request request) {
        JsonObject body = user.profile.deepCopy();
        body.addProperty("stato", "OK");
        return Reply.ok(body);
    }

    /** First profiling: the sent profile replaces the stored one, and its goal sets the plan type. */
    private Reply create(Store.User user, Request request) {
        user.profile = request.json("data");
        return Reply.state(true, null);
    }

    /** The sent fields are merged into the stored profile; the answer is the whole profile. */
    private Reply update(Store.User user, Request request) {
        merge(user.profile, request.json("data"));
        return get(user, request);
    }

    /** Drops the onboarding answers with the goal (the plan goes back to NO_PLANE) and/or the season. */
    private Reply delete(Store.User user, Request request) {
        if (request.flag("onboarding")) {
            user.profile.remove("onboarding");
            user.profile.remove("tipo_profilo");
        }
        if (request.flag("stagione")) user.profile.remove("stagione");
        return Reply.state(true, null);
    }

    private static void merge(JsonObject target, JsonObject source) {
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            JsonElement old = target.get(entry.getKey());
            if (entry.getValue().isJsonNull()) target.remove(entry.getKey());
            else if (old != null && old.isJsonObject() && entry.getValue().isJsonObject())
                merge(old.getAsJsonObject(), entry.getValue().getAsJsonObject());
            else target.add(entry.getKey(), entry.getValue());
        }
    }

    /** Test state and training zones from the physical data (ftp, fc_max) the user gave. */
    private Reply myProfile(Store.User user, Request request) {
        JsonElement physical = user.onboarding("dati_fisici");
        JsonObject data = physical != null && physical.isJsonObject() ? physical.getAsJsonObject() : new JsonObject();
        JsonObject tables = new JsonObject();
        if (positive(data, "ftp")) tables.add("watt", table("Power zones", "p_min", "p_max", "W", POWER_ZONES, data.get("ftp").getAsDouble()));
        if (positive(data, "fc_max")) tables.add("hr", table("Heart rate zones", "fc_min", "fc_max", "bpm", HR_ZONES, data.get("fc_max").getAsDouble()));
        JsonObject body = new JsonObject();
        boolean hasTest = user.tests.size() > 0;
        body.addProperty("status", hasTest ? "OK" : "NOTEST");
        body.addProperty("hasTest", hasTest);
        if (tables.size() > 0) {
            JsonObject zones = new JsonObject();
            JsonArray keys = new JsonArray();
            keys.add("Watt");
            keys.add("HR");
            zones.add("keys", keys);
            zones.add("tables", tables);
            body.add("zones", zones);
        }
        return Reply.ok(body);
    }

    private static boolean positive(JsonObject data, String key) {
        JsonElement value = data.get(key);
        return value != null && value.isJsonPrimitive() && value.getAsDouble() > 0;
    }

    /** One zone between each two bounds; an infinite last bound leaves the top zone open. */
    private static JsonObject table(String name, String minKey, String maxKey, String unit, double[] bounds, double reference) {
        JsonArray columns = new JsonArray();
        for (String[] c : new String[][]{{minKey, "Min"}, {maxKey, "Max"}}) {
            JsonObject column = new JsonObject();
            column.addProperty("item", c[0]);
            column.addProperty("name", c[1] + " (" + unit + ")");
            columns.add(column);
        }
        JsonArray rows = new JsonArray();
        for (int i = 0; i + 1 < bounds.length; i++) {
            JsonObject values = new JsonObject();
            values.addProperty(minKey, String.valueOf(Math.round(bounds[i] * reference)));
            values.addProperty(maxKey, Double.isInfinite(bounds[i + 1]) ? "MAX" : String.valueOf(Math.round(bounds[i + 1] * reference)));
            JsonObject row = new JsonObject();
            row.addProperty("name", "Z" + (i + 1));
            row.add("values", values);
            rows.add(row);
        }
        JsonObject table = new JsonObject();
        table.addProperty("name", name);
        table.add("columns", columns);
        table.add("rows", rows);
        return table;
    }
}
