// Part of the backend stand-in (see BackendServer): the older version's critical-power self-test.
// The app uploads a test it ran (dati_test_cp-SAVE: each effort's samples per sensor, as the
// protocol's activity ids 1, 2 and 3 mark the maximal sprint, the 30 s and the 6 minute effort);
// the server works out the efforts, keeps the test beside the user's other tests (the newer
// version's recap reads the same figures) and answers its results: the recap table, the training
// zones from the 6 minute effort, the effort averages and the power curve of all the user's tests.
// A free test is open to a user without an active product only while they have done none; the
// zones of a test stay hidden to a user without an active product.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;

final class OldCoachApi {
    private static final String V12 = "/asp/api/v1.2/";
    /** Activity id of each effort in the protocol, with the key its figures are kept under. */
    private static final Object[][] EFFORTS = {{1L, "cpMax"}, {2L, "cp30"}, {3L, "cp360"}};
    /** Training zones: label, then power and heart rate bands in % of the 6 minute effort's. */
    private static final Object[][] ZONES = {
            {"RIP", 0, 55, 0, 68}, {"AE", 56, 75, 69, 83}, {"LNT", 76, 90, 84, 94},
            {"AL", 91, 105, 95, 100}, {"FS", 106, 150, 101, 106}};

    private final Store store;

    OldCoachApi(Store store) {
        this.store = store;
    }

    void routes(BackendServer server) {
        server.route("POST", V12 + "API-USER-free_test_cp-CHECK.asp", this::freeCheck);
        server.route("POST", V12 + "API-USER-dati_test_cp-SAVE.asp", this::save);
        server.route("POST", V12 + "API-USER-dati_test_cp-LISTA.asp", this::list);
        server.route("POST", V12 + "API-USER-dati_test_cp.asp", this::detail);
        // the results screen asks for the same detail with its fields in the query
        server.route("GET", V12 + "API-USER-dati_test_cp.asp", this::detail);
    }

    /** A product whose end ("fine") is today or later: the personal coach package. */
    static boolean hasPackage(Store.User user) {
        return SeasonPlan.activeProduct(user, LocalDate.now()) != null;
    }

    private Reply freeCheck(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.state(false, "TOKEN NON VALIDO");
        if (hasPackage(user) || user.tests.size() == 0) return Reply.state(true, null);
        return Reply.state(false, "TEST GRATUITO GIA ESEGUITO");
    }

    /** Keeps the uploaded test; one without all three efforts is refused. */
    private Reply save(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.state(false, "TOKEN NON VALIDO");
        JsonObject data = JsonParser.parseString(request.required("dati")).getAsJsonObject();
        JsonArray steps = data.has("tests") && data.get("tests").isJsonArray() ? data.getAsJsonArray("tests") : new JsonArray();
        JsonObject test = new JsonObject();
        JsonArray averages = new JsonArray();
        for (Object[] effort : EFFORTS) {
            JsonObject step = step(steps, (Long) effort[0]);
            if (step == null) return Reply.state(false, "TEST INCOMPLETO");
            JsonObject figures = figures(step);
            test.add((String) effort[1], figures);
            averages.add(figures);
        }
        JsonObject userData = data.has("userData") && data.get("userData").isJsonObject() ? data.getAsJsonObject("userData") : new JsonObject();
        int weight = Math.round(userData.has("weight") ? userData.get("weight").getAsFloat() : user.weight);
        int id = user.tests.size() + 1;
        long time = data.has("timestamp") ? data.get("timestamp").getAsLong() : System.currentTimeMillis();
        boolean noPower = test.getAsJsonObject("cp360").get("power").getAsInt() == 0;
        test.addProperty("idTest", id);
        test.addProperty("testTime", time);
        test.addProperty("testDate", Instant.ofEpochMilli(time).atOffset(ZoneOffset.ofTotalSeconds(
                data.has("timezoneOffset") ? data.get("timezoneOffset").getAsInt() : 0)).toLocalDate().toString());
        test.addProperty("showAlertPower", noPower);
        test.addProperty("userType", noPower ? null : CpTestApi.userType(test, weight));
        test.addProperty("canDelete", true);
        test.addProperty("idCycle", TrainingApi.string(data, "cycleId"));
        test.addProperty("weight", weight);
        test.add("userData", userData);
        test.add("averages", averages);
        user.tests.add(test);
        JsonObject body = new JsonObject();
        body.addProperty("stato", "OK");
        body.addProperty("id_test", String.valueOf(id));
        return Reply.ok(body);
    }

    private static JsonObject step(JsonArray steps, long type) {
        for (JsonElement element : steps) {
            JsonObject step = element.getAsJsonObject();
            if (step.has("type") && step.get("type").getAsLong() == type) return step;
        }
        return null;
    }

    /**
     * Of an effort's samples: mean power and speed, highest heart rate and cadence (as the newer
     * version's figures), plus the mean heart rate and cadence and the highest power.
     */
    static JsonObject figures(JsonObject step) {
        JsonObject sensors = step.has("sensors") && step.get("sensors").isJsonObject() ? step.getAsJsonObject("sensors") : new JsonObject();
        double[] power = stats(sensors, "power");
        double[] heart = stats(sensors, "heart");
        double[] cadence = stats(sensors, "cadence");
        double[] speed = stats(sensors, "speed");
        JsonObject figures = new JsonObject();
        figures.addProperty("hr", Math.round(heart[1]));
        figures.addProperty("cadence", Math.round(cadence[1]));
        figures.addProperty("power", Math.round(power[0]));
        figures.addProperty("speed", Math.round(10 * speed[0]) / 10.0);
        figures.addProperty("hrAvg", Math.round(heart[0]));
        figures.addProperty("cadenceAvg", Math.round(cadence[0]));
        figures.addProperty("powerMax", Math.round(power[1]));
        figures.addProperty("time", step.has("duration") ? step.get("duration").getAsLong() / 1000 : 0);
        return figures;
    }

    /** Mean and highest value of a sensor's samples; zeros when it sent none. */
    private static double[] stats(JsonObject sensors, String key) {
        if (!sensors.has(key) || !sensors.get(key).isJsonArray()) return new double[]{0, 0};
        double sum = 0, max = 0;
        int count = 0;
        for (JsonElement element : sensors.getAsJsonArray(key)) {
            double value = element.getAsJsonObject().get("value").getAsDouble();
            sum += value;
            max = Math.max(max, value);
            count++;
        }
        return new double[]{count == 0 ? 0 : sum / count, max};
    }

    private static boolean isOldVersionTest(JsonObject test) {
        return test.has("averages");
    }

    /** The user's self-tests, newest first; ZERO when there are none. */
    private Reply list(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.state(false, "TOKEN NON VALIDO");
        JsonArray tests = new JsonArray();
        for (int i = user.tests.size() - 1; i >= 0; i--) {
            JsonObject test = user.tests.get(i).getAsJsonObject();
            if (!isOldVersionTest(test)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id_test", test.get("idTest").getAsString());
            item.addProperty("data_test", test.get("testTime").getAsString());
            tests.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("stato", tests.size() > 0 ? "OK" : "ZERO");
        body.add("test", tests);
        return Reply.ok(body);
    }

    private Reply detail(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.state(false, "TOKEN NON VALIDO");
        JsonObject test = null;
        for (JsonElement element : user.tests) {
            if (request.required("id_test").equals(element.getAsJsonObject().get("idTest").getAsString())) test = element.getAsJsonObject();
        }
        if (test == null || !isOldVersionTest(test)) return Reply.state(false, "TEST NON TROVATO");
        JsonObject userData = test.getAsJsonObject("userData");
        int weight = test.get("weight").getAsInt();
        JsonObject cpMax = test.getAsJsonObject("cpMax");
        JsonObject cp360 = test.getAsJsonObject("cp360");

        JsonObject result = new JsonObject();
        result.addProperty("id", test.get("idTest").getAsLong());
        result.addProperty("data_test", test.get("testTime").getAsLong());
        result.addProperty("peso", weight);
        result.addProperty("altezza", userData.has("height") ? userData.get("height").getAsInt() : user.height);
        result.addProperty("pedivella", userData.has("pedal") ? userData.get("pedal").getAsFloat() : (float) user.crank);
        result.addProperty("circonferenza_ruota", userData.has("wheelCircumference") ? userData.get("wheelCircumference").getAsFloat() : (float) user.wheelCircumference);
        boolean hasPower = cp360.get("power").getAsInt() > 0;
        result.addProperty("hasPower", hasPower);
        result.addProperty("hide", !hasPackage(user));

        JsonArray recap = new JsonArray();
        recap.add(recapRow("cp_max", cpMax.get("power").getAsDouble()));
        recap.add(recapRow("cp_30", test.getAsJsonObject("cp30").get("power").getAsDouble()));
        recap.add(recapRow("cp_360", cp360.get("power").getAsDouble()));
        recap.add(recapRow("cp_360_kg", weight > 0 ? cp360.get("power").getAsDouble() / weight : 0));
        recap.add(recapRow("fc_360", cp360.get("hrAvg").getAsDouble()));
        result.add("table_recap", recap);
        result.add("table_peaks", zones(cp360.get("power").getAsInt(), cp360.get("hrAvg").getAsInt(), hasPower));

        JsonArray avgChart = new JsonArray();
        for (JsonElement element : test.getAsJsonArray("averages")) {
            JsonObject figures = element.getAsJsonObject();
            JsonObject point = new JsonObject();
            point.addProperty("time", figures.get("time").getAsInt());
            point.addProperty("fc_avg", figures.get("hrAvg").getAsInt());
            point.addProperty("fc_max", figures.get("hr").getAsInt());
            point.addProperty("power_avg", figures.get("power").getAsInt());
            point.addProperty("cadence_avg", figures.get("cadenceAvg").getAsInt());
            point.addProperty("speed_avg", Math.round(figures.get("speed").getAsDouble()));
            avgChart.add(point);
        }
        result.add("avg_chart", avgChart);

        JsonArray powerChart = new JsonArray();
        for (JsonElement element : user.tests) {
            JsonObject other = element.getAsJsonObject();
            if (!isOldVersionTest(other)) continue;
            int w = other.get("weight").getAsInt();
            JsonObject point = new JsonObject();
            point.addProperty("id", other.get("idTest").getAsLong());
            point.addProperty("data_test", other.get("testTime").getAsLong());
            point.addProperty("current", other == test);
            point.addProperty("w_sgl_kg", w > 0 ? round2(other.getAsJsonObject("cp360").get("power").getAsDouble() / w) : 0);
            point.addProperty("w_max_kg", w > 0 ? round2(other.getAsJsonObject("cpMax").get("powerMax").getAsDouble() / w) : 0);
            powerChart.add(point);
        }
        result.add("cp_power_chart", powerChart);

        JsonObject generici = new JsonObject();
        generici.addProperty("genere", user.male);
        generici.addProperty("data_anagrafica", user.birthDate);
        JsonObject body = new JsonObject();
        body.addProperty("stato", "OK");
        body.add("generici", generici);
        body.add("test", result);
        return Reply.ok(body);
    }

    private static JsonObject recapRow(String key, double value) {
        JsonObject row = new JsonObject();
        row.addProperty("key", key);
        row.addProperty("label", key);
        row.addProperty("value", value);
        return row;
    }

    /** The training zones; without power the rows have no power band. */
    static JsonArray zones(int power, int heartRate, boolean hasPower) {
        JsonArray rows = new JsonArray();
        for (Object[] zone : ZONES) {
            JsonObject row = new JsonObject();
            row.addProperty("key", (String) zone[0]);
            row.addProperty("cardio_min", Math.round(heartRate * (Integer) zone[3] / 100.0));
            row.addProperty("cardio_max", Math.round(heartRate * (Integer) zone[4] / 100.0));
            if (hasPower) {
                row.addProperty("power_min", Math.round(power * (Integer) zone[1] / 100.0));
                row.addProperty("power_max", Math.round(power * (Integer) zone[2] / 100.0));
            }
            rows.add(row);
        }
        return rows;
    }

    private static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
