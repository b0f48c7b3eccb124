// Part of the backend stand-in (see BackendServer): the critical-power test. cptestsave keeps the
// test the app sends and works out its three efforts (maximal sprint, 30 s and 6 min, marked by the
// laps CPMAX/CP30/CP360 _START and _END the test protocol gives) from its points; cptestrecap
// answers them; cptestexport mails the test in the chosen format.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;

final class CpTestApi {
    /** The efforts in the order the recap shows them, with the key each is answered under. */
    private static final String[][] EFFORTS = {{"CPMAX", "cpMax"}, {"CP30", "cp30"}, {"CP360", "cp360"}};

    private final Store store;

    CpTestApi(Store store) {
        this.store = store;
    }

    void routes(BackendServer server) {
        server.route("POST", "/api/v3.0/cptestsave", this::save);
        server.route("GET", "/api/v3.0/cptestrecap", this::recap);
        server.route("GET", "/api/v3.0/cptestexport", this::export);
    }

    /** A test missing one of its efforts is refused; otherwise it is kept and its figures answered. */
    private Reply save(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.unauthorized();
        JsonObject data = request.json("data");
        JsonArray laps = data.has("laps") ? data.getAsJsonArray("laps") : new JsonArray();
        JsonArray points = data.has("points") ? data.getAsJsonArray("points") : new JsonArray();
        JsonObject test = new JsonObject();
        for (String[] effort : EFFORTS) {
            Long start = lap(laps, effort[0] + "_START");
            Long end = lap(laps, effort[0] + "_END");
            if (start == null || end == null) {
                return Reply.error(400, "The test is incomplete", "No " + effort[0] + " effort in the laps");
            }
            test.add(effort[1], figures(points, start, end));
        }
        int weight = TrainingApi.number(data, "peso");
        boolean noPower = test.getAsJsonObject("cp360").get("power").getAsInt() == 0;
        String userType = noPower ? null : userType(test, weight);
        int id = user.tests.size() + 1;
        test.addProperty("idTest", id);
        test.addProperty("testDate", Instant.ofEpochMilli(data.get("testTime").getAsLong())
                .atOffset(ZoneOffset.ofTotalSeconds(TrainingApi.number(data, "timezone"))).toLocalDate().toString());
        test.addProperty("showAlertPower", noPower);
        test.addProperty("userType", userType);
        test.addProperty("canDelete", true);
        test.addProperty("idCycle", TrainingApi.string(data, "id_ciclo"));
        test.addProperty("weight", weight);
        test.add("laps", laps);
        test.add("points", points);
        user.tests.add(test);
        JsonObject body = new JsonObject();
        body.addProperty("status", "OK");
        body.addProperty("message", "Test saved");
        body.addProperty("showAlertPower", noPower);
        body.addProperty("test_id", id);
        body.addProperty("userType", userType);
        return Reply.ok(body);
    }

    private static Long lap(JsonArray laps, String reason) {
        for (JsonElement lap : laps) {
            if (reason.equals(TrainingApi.string(lap.getAsJsonObject(), "reason"))) {
                return lap.getAsJsonObject().get("time").getAsLong();
            }
        }
        return null;
    }

    /** Highest heart rate and cadence, mean power and speed of the points from start until end. */
    static JsonObject figures(JsonArray points, long start, long end) {
        int hr = 0, cadence = 0, count = 0;
        long power = 0, speed = 0;
        for (JsonElement element : points) {
            JsonObject p = element.getAsJsonObject();
            long t = p.get("t").getAsLong();
            if (t < start || t >= end) continue;
            hr = Math.max(hr, TrainingApi.number(p, "h"));
            cadence = Math.max(cadence, TrainingApi.number(p, "c"));
            power += TrainingApi.number(p, "p");
            speed += TrainingApi.number(p, "s");
            count++;
        }
        JsonObject figures = new JsonObject();
        figures.addProperty("hr", hr);
        figures.addProperty("cadence", cadence);
        figures.addProperty("power", count == 0 ? 0 : Math.round((double) power / count));
        figures.addProperty("speed", count == 0 ? 0 : Math.round(10.0 * speed / count) / 10.0);
        return figures;
    }

    /**
     * The cyclist type from the power profile: a sprint far above the 6-minute power makes a
     * sprinter, one close to it a time trialist; otherwise a high 6-minute power per kilo makes a
     * climber, anything else an all-rounder.
     */
    static String userType(JsonObject test, int weight) {
        double max = test.getAsJsonObject("cpMax").get("power").getAsDouble();
        double sixMinutes = test.getAsJsonObject("cp360").get("power").getAsDouble();
        double ratio = max / sixMinutes;
        if (ratio >= 2.2) return "Sprinter";
        if (ratio <= 1.5) return "Time trialist";
        if (weight > 0 && sixMinutes / weight >= 4.0) return "Climber";
        return "All-rounder";
    }

    private JsonObject test(Store.User user, String id) {
        for (JsonElement test : user.tests) {
            if (id.equals(TrainingApi.string(test.getAsJsonObject(), "idTest"))) return test.getAsJsonObject();
        }
        return null;
    }

    private Reply recap(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.unauthorized();
        JsonObject test = test(user, request.required("id"));
        if (test == null) return Reply.error(404, "Test not found", "No test " + request.param("id"));
        JsonObject body = new JsonObject();
        for (String key : new String[]{"canDelete", "cp30", "cp360", "cpMax", "idTest", "showAlertPower", "testDate", "userType"}) {
            body.add(key, test.get(key));
        }
        return Reply.ok(body);
    }

    /** Mails the test; an unknown test or an address without "@" is refused. */
    private Reply export(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.unauthorized();
        JsonObject test = test(user, request.required("testid"));
        if (test == null) return Reply.error(404, "Test not found", "No test " + request.param("testid"));
        String email = request.param("email").trim();
        if (!email.contains("@")) return Reply.error(400, "Invalid email", "Not an email address: " + email);
        JsonObject mail = new JsonObject();
        mail.addProperty("to", email);
        mail.addProperty("subject", "Critical power test " + TrainingApi.string(test, "testDate"));
        mail.addProperty("format", request.param("exportType"));
        mail.addProperty("language", request.param("lingua"));
        mail.addProperty("testId", test.get("idTest").getAsInt());
        user.mails.add(mail);
        JsonObject body = new JsonObject();
        body.addProperty("status", "OK");
        body.addProperty("message", "Sent to " + email);
        body.addProperty("showAlertPower", test.get("showAlertPower").getAsBoolean());
        body.addProperty("test_id", test.get("idTest").getAsInt());
        body.add("userType", test.get("userType"));
        return Reply.ok(body);
    }
}
