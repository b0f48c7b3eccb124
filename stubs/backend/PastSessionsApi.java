// Part of the backend stand-in (see BackendServer): the user's past sessions, /api/v3.0/prevsessions
// (by month), prevsessiondetail and prevsessionexport (mailed: kept in the user's exports). A
// session is kept in the app's Session shape, plus "linked" (it counts for its plan day) and
// "samples" (the recorded points {t,p,h,c,s,d} its detail is computed from).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

public final class PastSessionsApi {
    private static final int CHART_POINTS = 120;

    private final Store store;

    PastSessionsApi(Store store) {
        this.store = store;
    }

    void routes(BackendServer server) {
        server.route("GET", "/api/v3.0/prevsessions", SeasonPlan.authorized(store, this::sessions));
        server.route("GET", "/api/v3.0/prevsessiondetail", SeasonPlan.authorized(store, this::detail));
        server.route("GET", "/api/v3.0/prevsessionexport", SeasonPlan.authorized(store, this::export));
    }

    /**
     * Stores a ride the user uploaded for a plan day. Its score is the share of the planned time it
     * covered (see score), and its qualities are the day's.
     */
    public static JsonObject addSession(Store.User user, String id, String title, LocalDate date, boolean indoor,
                                 JsonArray samples) {
        JsonObject session = summary(id, title, date, indoor, samples, "BIKEVO");
        link(user, session, date);
        user.sessions.add(session);
        return session;
    }

    /** Marks the session as ridden for that plan day, with the day's qualities and its score. */
    static void link(Store.User user, JsonObject session, LocalDate day) {
        SeasonPlan plan = new SeasonPlan(user);
        session.addProperty("date", day.toString());
        session.addProperty("linked", true);
        JsonArray qualities = new JsonArray();
        if (plan.contains(day)) plan.qualities(day).forEach(qualities::add);
        session.add("qualita", qualities);
        long planned = plan.contains(day) ? plan.plannedSeconds(day, session.get("indoor").getAsBoolean()) : 0;
        session.addProperty("reccomendedTime", planned);
        session.addProperty("score", score(session.get("totaltime").getAsLong() / 1000, planned));
        session.addProperty("motivationalMsg", session.get("score").getAsLong() >= 80
                ? "Well done: the session matched the plan." : "Keep going: the next session counts too.");
    }

    /** 100 when the ride lasted the planned time (or longer), less in proportion; 0 without a plan. */
    static long score(long seconds, long planned) {
        return planned <= 0 ? 0 : Math.min(100, Math.round(100.0 * seconds / planned));
    }

    /** A session summary computed from its samples: time (in ms, as the app reads it), distance, averages. */
    static JsonObject summary(String id, String title, LocalDate date, boolean indoor, JsonArray samples, String platform) {
        Stats stats = new Stats(samples);
        JsonObject session = new JsonObject();
        session.addProperty("id", id);
        session.addProperty("title", title);
        session.addProperty("date", date.toString());
        session.addProperty("recordingDate", date.toString());
        session.addProperty("indoor", indoor);
        session.addProperty("totaltime", stats.duration * 1000);
        session.addProperty("km", stats.distanceKm);
        session.addProperty("kmh", stats.speed.avg());
        session.addProperty("poweravg", Math.round(stats.power.avg()));
        session.addProperty("hravg", Math.round(stats.hr.avg()));
        session.addProperty("score", 0);
        session.add("qualita", new JsonArray());
        session.addProperty("sessionId", 0);
        session.addProperty("piattaforma", platform);
        session.addProperty("reccomendedTime", 0);
        session.addProperty("motivationalMsg", "");
        session.addProperty("hideDetail", false);
        session.addProperty("linked", false);
        session.add("samples", samples);
        return session;
    }

    /**
     * The months that have sessions (years and months newest first) and the sessions of the asked
     * month, or of the current month when none is asked.
     */
    private Reply sessions(Store.User user, Request request) {
        YearMonth asked = request.param("year").isBlank() || request.param("month").isBlank()
                ? YearMonth.now()
                : YearMonth.of(Integer.parseInt(request.param("year")), Integer.parseInt(request.param("month")));
        TreeMap<Integer, TreeSet<Integer>> months = new TreeMap<>(Comparator.reverseOrder());
        List<JsonObject> sessions = new ArrayList<>();
        for (JsonElement element : user.sessions) {
            JsonObject session = element.getAsJsonObject();
            YearMonth month = YearMonth.from(LocalDate.parse(session.get("date").getAsString()));
            months.computeIfAbsent(month.getYear(), y -> new TreeSet<>(Comparator.reverseOrder())).add(month.getMonthValue());
            if (month.equals(asked)) sessions.add(session);
        }
        sessions.sort(Comparator.comparing((JsonObject s) -> s.get("date").getAsString()).reversed());
        JsonArray activities = new JsonArray();
        months.forEach((year, monthsOfYear) -> {
            JsonObject activity = new JsonObject();
            activity.addProperty("year", year);
            JsonArray list = new JsonArray();
            monthsOfYear.forEach(list::add);
            activity.add("months", list);
            activities.add(activity);
        });
        JsonArray list = new JsonArray();
        sessions.forEach(s -> list.add(withoutSamples(s)));
        JsonObject body = new JsonObject();
        body.add("activities", activities);
        body.add("sessions", list);
        return Reply.ok(body);
    }

    /** Averages, maxima and the recorded points of one of the user's sessions; 404 for another id. */
    private Reply detail(Store.User user, Request request) {
        JsonObject session = find(user, request.required("fileid"));
        if (session == null) return Reply.error(404, "Not Found", "No such session");
        Stats stats = new Stats(session.getAsJsonArray("samples"));
        JsonObject body = new JsonObject();
        body.addProperty("powerAvg", Math.round(stats.power.avg()));
        body.addProperty("hrAvg", Math.round(stats.hr.avg()));
        body.addProperty("speedAvg", stats.speed.avg());
        body.addProperty("powerMax", Math.round(stats.power.max));
        body.addProperty("hrMax", Math.round(stats.hr.max));
        body.addProperty("speedMax", stats.speed.max);
        body.addProperty("cadenceAvg", Math.round(stats.cadence.avg()));
        body.addProperty("cadenceMax", Math.round(stats.cadence.max));
        body.addProperty("duration", stats.duration * 1000);
        body.add("motivationalMsg", session.get("motivationalMsg"));
        body.add("score", session.get("score"));
        body.addProperty("distance", stats.distanceKm);
        body.addProperty("activity", session.get("indoor").getAsBoolean() ? "indoor" : "outdoor");
        body.add("datetime", session.get("recordingDate"));
        body.addProperty("filename", session.get("id").getAsString() + ".fit");
        body.add("qualities", session.get("qualita"));
        JsonObject sensors = new JsonObject();
        sensors.addProperty("s", stats.speed.count > 0);
        sensors.addProperty("c", stats.cadence.count > 0);
        sensors.addProperty("p", stats.power.count > 0);
        sensors.addProperty("h", stats.hr.count > 0);
        body.add("sensors", sensors);
        body.add("heartzones", new JsonArray());
        JsonObject forecast = new JsonObject();
        forecast.add("data", new JsonArray());
        body.add("forecast", forecast);
        body.add("data", request.flag("fulldata") ? session.getAsJsonArray("samples") : thinned(session.getAsJsonArray("samples")));
        return Reply.ok(body);
    }

    /** Mails one of the user's sessions: needs a session of the user's and an email address. */
    private Reply export(Store.User user, Request request) {
        JsonObject session = find(user, request.required("activityId"));
        if (session == null) return Reply.error(404, "Not Found", "No such session");
        String email = request.param("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.error(400, "The request is invalid.", "Invalid email");
        JsonObject mail = new JsonObject();
        mail.addProperty("activityId", session.get("id").getAsString());
        mail.addProperty("email", email);
        mail.addProperty("exportType", request.param("exportType"));
        mail.addProperty("platform", request.param("platform"));
        user.exports.add(mail);
        return Reply.state(true, null);
    }

    /** Without fulldata the chart points are thinned to at most CHART_POINTS, evenly spaced. */
    private static JsonArray thinned(JsonArray samples) {
        if (samples.size() <= CHART_POINTS) return samples;
        JsonArray points = new JsonArray();
        for (int i = 0; i < CHART_POINTS; i++) points.add(samples.get((int) ((long) i * (samples.size() - 1) / (CHART_POINTS - 1))));
        return points;
    }

    private static JsonObject find(Store.User user, String id) {
        for (JsonElement session : user.sessions) {
            if (session.getAsJsonObject().get("id").getAsString().equals(id)) return session.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject withoutSamples(JsonObject session) {
        JsonObject copy = session.deepCopy();
        copy.remove("samples");
        copy.remove("linked");
        return copy;
    }

    /** Sums over a session's samples: t in seconds, p watt, h bpm, c rpm, s km/h, d km ridden. */
    private static final class Stats {
        final Series power = new Series(), hr = new Series(), cadence = new Series(), speed = new Series();
        long duration;
        double distanceKm;

        Stats(JsonArray samples) {
            long first = -1;
            for (JsonElement element : samples) {
                JsonObject sample = element.getAsJsonObject();
                power.add(sample, "p");
                hr.add(sample, "h");
                cadence.add(sample, "c");
                speed.add(sample, "s");
                if (sample.has("t")) {
                    long t = sample.get("t").getAsLong();
                    if (first < 0) first = t;
                    duration = t - first;
                }
                if (sample.has("d")) distanceKm = sample.get("d").getAsDouble();
            }
        }
    }

    private static final class Series {
        double sum, max;
        int count;

        void add(JsonObject sample, String key) {
            if (!sample.has(key) || sample.get(key).isJsonNull()) return;
            double value = sample.get(key).getAsDouble();
            sum += value;
            max = Math.max(max, value);
            count++;
        }

        double avg() {
            return count == 0 ? 0 : Math.round(sum / count * 10) / 10.0;
        }
    }
}
