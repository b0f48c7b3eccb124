// Part of the backend stand-in (see BackendServer): the user's profile, /api/v3.0/profile (GET,
// POST, PUT, DELETE), /api/v3.0/myprofile, and the asp/api form that saves the personal data or the
// password. The profile is kept as the JSON the app sends.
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
        server.route("POST", "/asp/api/v1.5/API-USER-dati_profilo-SAVE.asp", authorized(this::savePersonalData));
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
        if (hasTest) body.add("engine", engine(user, data));
        return Reply.ok(body);
    }

    /**
     * The personal data form (nome, cognome, sesso, data_di_nascita, nazione) or the password form
     * (password). A blank field keeps the stored value.
     */
    private Reply savePersonalData(Store.User user, Request request) {
        if (!request.param("password").isBlank()) user.password = request.param("password");
        if (!request.param("nome").isBlank()) user.firstName = request.param("nome").trim();
        if (!request.param("cognome").isBlank()) user.lastName = request.param("cognome").trim();
        if (!request.param("sesso").isBlank()) user.male = request.flag("sesso");
        if (!request.param("data_di_nascita").isBlank()) user.birthDate = request.param("data_di_nascita");
        if (!request.param("nazione").isBlank()) user.country = Long.parseLong(request.param("nazione").trim());
        return get(user, request);
    }

    /**
     * The engine from the critical-power tests: the latest test's cyclist type, its sprint and
     * 6-minute powers as recap, its efforts as table and each test as a line over the 30 s and
     * 6 min efforts (power and power per kilo, or speed and heart rate when a test had no power).
     */
    private static JsonObject engine(Store.User user, JsonObject physical) {
        JsonObject latest = user.tests.get(user.tests.size() - 1).getAsJsonObject();
        boolean noPower = latest.has("showAlertPower") && latest.get("showAlertPower").getAsBoolean();
        JsonObject engine = new JsonObject();
        JsonElement type = latest.get("userType");
        engine.addProperty("userType", type == null || type.isJsonNull() ? "" : type.getAsString());
        engine.addProperty("showAlertPower", noPower);
        JsonArray recap = new JsonArray();
        recap.add(engineItem("Sprint", effort(latest, "cpMax", "power"), "W"));
        recap.add(engineItem("6 min", effort(latest, "cp360", "power"), "W"));
        engine.add("recap", recap);
        JsonArray table = new JsonArray();
        if (noPower) {
            table.add(engineItem("Heart rate 6 min", effort(latest, "cp360", "hr"), "bpm"));
            table.add(engineItem("Speed 6 min", effort(latest, "cp360", "speed"), "km/h"));
        } else {
            table.add(engineItem("Sprint", effort(latest, "cpMax", "power"), "W"));
            table.add(engineItem("30 s", effort(latest, "cp30", "power"), "W"));
            table.add(engineItem("6 min", effort(latest, "cp360", "power"), "W"));
        }
        engine.add("table", table);
        double weight = latest.has("weight") ? latest.get("weight").getAsDouble() : 0;
        if (weight <= 0 && positive(physical, "peso")) weight = physical.get("peso").getAsDouble();
        JsonObject charts = new JsonObject();
        JsonArray keys = new JsonArray();
        if (noPower) {
            keys.add("Speed");
            keys.add("HR");
            charts.add("speed", chart(user, "Speed", "km/h", "speed", 1));
            charts.add("hr", chart(user, "HR", "bpm", "hr", 1));
        } else {
            keys.add("Watt");
            keys.add("W/kg");
            charts.add("watt", chart(user, "Watt", "W", "power", 1));
            if (weight > 0) charts.add("w_kg", chart(user, "W/kg", "W/kg", "power", weight));
        }
        JsonObject chartSet = new JsonObject();
        chartSet.add("keys", keys);
        chartSet.add("charts", charts);
        JsonArray chartList = new JsonArray();
        chartList.add(chartSet);
        engine.add("charts", chartList);
        return engine;
    }

    private static JsonObject engineItem(String name, double value, String unit) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("value", value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value));
        item.addProperty("unit", unit);
        return item;
    }

    private static double effort(JsonObject test, String effort, String figure) {
        JsonElement e = test.get(effort);
        if (e == null || !e.isJsonObject() || !e.getAsJsonObject().has(figure)) return 0;
        return e.getAsJsonObject().get(figure).getAsDouble();
    }

    /** One line a test over the 30 s and 6 min efforts; the best 6-minute value marks its line. */
    private static JsonObject chart(Store.User user, String title, String unit, String figure, double divisor) {
        double best = 0;
        for (JsonElement test : user.tests) best = Math.max(best, effort(test.getAsJsonObject(), "cp360", figure));
        JsonArray lines = new JsonArray();
        for (JsonElement element : user.tests) {
            JsonObject test = element.getAsJsonObject();
            boolean isBest = effort(test, "cp360", figure) == best;
            JsonArray points = new JsonArray();
            for (Object[] p : new Object[][]{{"cp30", 30}, {"cp360", 360}}) {
                JsonObject point = new JsonObject();
                point.addProperty("value", Math.round(10 * effort(test, (String) p[0], figure) / divisor) / 10.0);
                point.addProperty("time", (Integer) p[1]);
                points.add(point);
            }
            JsonObject line = new JsonObject();
            line.addProperty("type", "test");
            line.addProperty("date", test.has("testDate") ? test.get("testDate").getAsString() : "");
            line.addProperty("color", isBest ? "#1E88E5" : "#E53935");
            line.addProperty("isBest", isBest);
            line.add("data", points);
            lines.add(line);
        }
        JsonObject xAxis = new JsonObject();
        xAxis.addProperty("minValue", 30);
        xAxis.addProperty("maxValue", 360);
        xAxis.addProperty("label", "s");
        JsonObject yAxis = new JsonObject();
        yAxis.addProperty("minValue", 0);
        yAxis.addProperty("maxValue", (int) Math.ceil(best / divisor));
        yAxis.addProperty("label", unit);
        JsonObject chart = new JsonObject();
        chart.addProperty("title", title);
        chart.add("xAxis", xAxis);
        chart.add("yAxis", yAxis);
        chart.add("data", lines);
        return chart;
    }

    private static boolean positive(JsonObject data, String key) {
        JsonElement value = data.get(key);
        return value != null && value.isJsonPrimitive() && value.getAsDouble() > 0;
    }

    /**
     * One zone between each two bounds; an infinite last bound leaves the top zone open. The
     * columns come maximum first: the app titles its min column with the second one.
     */
    private static JsonObject table(String name, String minKey, String maxKey, String unit, double[] bounds, double reference) {
        JsonArray columns = new JsonArray();
        for (String[] c : new String[][]{{maxKey, "Max"}, {minKey, "Min"}}) {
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
