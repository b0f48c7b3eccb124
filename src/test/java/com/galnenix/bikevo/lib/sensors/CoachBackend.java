/*
 * Prepares a user's past activity on the test server before a coach test runs. Each upload method
 * assembles a JSON object and posts it through post as the form field dati, beside the token_app
 * taken from SessionData. A user must therefore be logged in before any upload. post requires a
 * stato field in every answer. The training-data and microcycle calls further require stato to be
 * OK, while uploadTest returns the id_test field instead. buyPackage makes no call at all and
 * writes the subscription into the store's user record directly.
 */
package com.galnenix.bikevo.lib.sensors;

import com.galnenix.bikevo.lib.commons.SessionData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;

import backend.BackendServer;
import backend.Store;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * What the user did before a test begins, done the way the app does it (its calls to the
 * server, with the logged-in user's token): self-tests uploaded, training data sent, a package
 * bought.
 */
final class CoachBackend {

    /**
     * Only static helpers are offered, so no instance is ever made.
     */
    private CoachBackend() {
    }

    /** The app's upload of a self-test: each effort's samples; answers the server's test id. */
    static String uploadTest(BackendServer server, long time, int sprint, int thirty, int sixMinutes, int heart) throws Exception {
        JsonObject data = new JsonObject();
        data.addProperty("cycleId", "");
        data.addProperty("activity", "CP test");
        data.addProperty("timestamp", time);
        data.addProperty("timezoneOffset", 0);
        JsonObject userData = new JsonObject();
        // Fixed weight and height values go with every upload, whatever the store's user record
        // holds.
        userData.addProperty("weight", 60);
        userData.addProperty("height", 165);
        data.add("userData", userData);
        JsonArray tests = new JsonArray();
        // Three efforts of types 1 to 3, lasting 15, 30 and 360 s, start 0, 300000 and 900000 ms
        // after time, so none overlap. Heart rate climbs from heart - 20 through heart - 6 to
        // heart; for example, heart 175 gives 155, 169 and 175.
        tests.add(effort(1, 15, sprint, heart - 20, time));
        tests.add(effort(2, 30, thirty, heart - 6, time + 300_000));
        tests.add(effort(3, 360, sixMinutes, heart, time + 900_000));
        data.add("tests", tests);
        JsonObject body = post(server, "API-USER-dati_test_cp-SAVE.asp", new FormBody.Builder()
                .add("token_app", SessionData.getToken()).add("dati", data.toString()).build());
        // The server's id_test is returned as a string, and the call fails if the answer lacks it.
        return body.get("id_test").getAsString();
    }

    /** An effort of the given length, power and heart rate steady, sampled each second. */
    private static JsonObject effort(int type, int seconds, int power, int heart, long start) {
        JsonObject effort = new JsonObject();
        effort.addProperty("type", type);
        // Duration is sent in milliseconds, so 360 s becomes 360000, and the multiplication by
        // 1000L is done in long.
        effort.addProperty("duration", seconds * 1000L);
        effort.addProperty("startTimestamp", start);
        JsonObject sensors = new JsonObject();
        JsonArray powers = new JsonArray();
        JsonArray hearts = new JsonArray();
        // One power and one heart sample are added per second, both stamped start + i * 1000 ms,
        // so a 15 s effort holds 15 of each, the last at start + 14000.
        for (int i = 0; i < seconds; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("value", power);
            p.addProperty("timestamp", start + i * 1000L);
            powers.add(p);
            JsonObject h = new JsonObject();
            h.addProperty("value", heart);
            h.addProperty("timestamp", start + i * 1000L);
            hearts.add(h);
        }
        sensors.add("power", powers);
        sensors.add("heart", hearts);
        effort.add("sensors", sensors);
        return effort;
    }

    /**
     * The training data the first page of the coach sends: the season, hours Monday first, the
     * races (road races), the server's default arrangement of the top-form periods.
     */
    static void saveTrainingData(BackendServer server, LocalDate start, LocalDate end, double[] hours, LocalDate... races) throws Exception {
        JsonObject data = new JsonObject();
        // Dates are sent as LocalDate.toString gives them, year-month-day.
        data.addProperty("inizio_allenamento", start.toString());
        data.addProperty("fine_allenamento", end.toString());
        data.addProperty("km_anno_precedente", 6000);
        data.addProperty("anni_in_bici", 4);
        data.addProperty("rpm_medie", 90);
        JsonArray week = new JsonArray();
        // The hours are sent in the order given, so the caller's first value is Monday's.
        for (double h : hours) week.add(h);
        data.add("distribuzione_settimanale", week);
        // With no races, lista_gare and id_tipo_gara_prevalente are left out rather than sent
        // empty; with races, id_tipo_gara_prevalente is always 3.
        if (races.length > 0) {
            JsonArray list = new JsonArray();
            for (LocalDate race : races) list.add(race.toString());
            data.add("lista_gare", list);
            data.addProperty("id_tipo_gara_prevalente", 3);
        }
        JsonObject body = post(server, "API-USER-dati_allenamento-SAVE.asp", new FormBody.Builder()
                .add("token_app", SessionData.getToken()).add("dati", data.toString()).build());
        // Any stato other than OK fails the test, with the whole answer as the message.
        assertEquals(body.toString(), "OK", body.get("stato").getAsString());
    }

    /** The microcycle check the app sends: every training day of that week done fully, outdoors. */
    static void answerMicrocycle(BackendServer server, String microcycle, LocalDate... trainingDays) throws Exception {
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", microcycle);
        JsonArray qualities = new JsonArray();
        for (LocalDate day : trainingDays) {
            JsonObject answer = new JsonObject();
            // Each training day is identified by its epoch-day number as toEpochDay gives it, sent
            // as text.
            answer.addProperty("id", String.valueOf(day.toEpochDay()));
            answer.addProperty("quantita", "100");
            answer.addProperty("modalita", "OUTDOOR");
            qualities.add(answer);
        }
        feedback.add("qualita", qualities);
        JsonObject body = post(server, "API-USER-dati_allenamento_microciclo_stato-SAVE.asp", new FormBody.Builder()
                .add("token_app", SessionData.getToken()).add("dati", feedback.toString()).build());
        assertEquals(body.toString(), "OK", body.get("stato").getAsString());
    }

    /** A personal coach package running until the given day. */
    static void buyPackage(Store.User user, LocalDate until) {
        // The package goes straight into the store's user record, so no token or call is needed.
        JsonObject product = new JsonObject();
        product.addProperty("nome", "Personal coach");
        // It starts the day before today, so it is already running, and it ends on the given day.
        product.addProperty("inizio", LocalDate.now().minusDays(1).toString());
        product.addProperty("fine", until.toString());
        user.subscriptions.add(product);
    }

    private static JsonObject post(BackendServer server, String call, FormBody form) throws Exception {
        // Each call is a form POST to server.url() followed by asp/api/v1.2/ and the page name
        // passed in.
        Request request = new Request.Builder().url(server.url() + "asp/api/v1.2/" + call).post(form).build();
        // try-with-resources closes the response, and a new OkHttpClient is built for every call.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String text = response.body().string();
            // The answer must parse as a JSON object, otherwise getAsJsonObject throws and the
            // test fails.
            JsonObject body = JsonParser.parseString(text).getAsJsonObject();
            // The raw answer text is the failure message when stato is missing.
            assertTrue(text, body.has("stato"));
            return body;
        }
    }
}
