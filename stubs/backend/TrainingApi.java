// Part of the backend stand-in (see BackendServer): the day's workout (getworkout) and the week's
// training tables (trainingTables), both built from the day's plan (SeasonPlan: the qualities and
// minutes of that day of the user's season); the workout upload (uploadworkout), kept as a past
// session linked to its plan day (PastSessionsApi); the training-table mail (asp form).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.Set;

final class TrainingApi {

    /** A training quality: its QualityType name, the label the app sends back, a title and its targets. */
    static final class Quality {
        final String name;
        final String label;
        final String title;
        final double ftpShare;
        final int rpm;

        Quality(String name, String label, String title, double ftpShare, int rpm) {
            this.name = name;
            this.label = label;
            this.title = title;
            this.ftpShare = ftpShare;
            this.rpm = rpm;
        }
    }

    private static final Quality LNT = new Quality("LNT", "LNT", "Slow endurance", 0.60, 85);
    private static final Quality AERO = new Quality("AERO", "AE", "Aerobic endurance", 0.70, 90);
    private static final Quality PL = new Quality("PL", "PL", "Low-cadence strength", 0.80, 60);
    private static final Quality RL = new Quality("RL", "RL", "High-cadence pedalling", 0.75, 105);
    private static final Quality AL = new Quality("AL", "AL", "Threshold", 0.95, 90);
    private static final Quality R = new Quality("R", "R", "Resistance", 0.88, 85);
    private static final Quality FS = new Quality("FS", "FS", "Specific strength", 1.05, 70);
    private static final Quality[] QUALITIES = {LNT, AERO, PL, RL, AL, R, FS};

    /** Export formats the training tables can be mailed in (the common data's files). */
    static final Set<String> TABLE_FORMATS = Set.of("pdf", "xls", "zwo", "erg");

    private final Store store;

    TrainingApi(Store store) {
        this.store = store;
    }

    void routes(BackendServer server) {
        server.route("GET", "/api/v3.0/getworkout", this::getWorkout);
        server.route("GET", "/api/v3.0/trainingTables", this::trainingTables);
        server.route("POST", "/api/v3.0/uploadworkout", this::uploadWorkout);
        server.route("POST", "/asp/api/v1.5/API-USER-dati_allenamento-TABELLE.asp", this::mailTrainingTable);
    }

    /* ---------------------------------------------------------------------------------------- */
    // The season's plan
    /* ---------------------------------------------------------------------------------------- */

    /** The day's plan: its two work qualities, its length and the four step lengths in seconds. */
    static final class DayPlan {
        final LocalDate day;
        final Quality first, second;
        final int seconds;
        final int warmUp, work, recovery, coolDown;
        final int ftp;

        DayPlan(LocalDate day, Quality first, Quality second, int seconds, int ftp) {
            this.day = day;
            this.first = first;
            this.second = second;
            this.seconds = seconds;
            this.ftp = ftp;
            warmUp = Math.round(seconds * 0.2f);
            coolDown = Math.round(seconds * 0.15f);
            int main = seconds - warmUp - coolDown;
            recovery = Math.round(main * 0.2f);
            work = (main - recovery) / 2;
        }

        int totalSeconds() {
            return seconds;
        }

        String title() {
            return first == second ? first.title : first.title + " + " + second.title;
        }

        /** Target power of a share of FTP; 0 when the FTP is unknown. */
        int watts(double share) {
            return (int) Math.round(ftp * share);
        }
    }

    /**
     * The plan for a day of the user's season (indoor days are shorter, see SeasonPlan), or null
     * for a rest or race day or a day outside it. The first work block trains the day's first
     * quality, the second its last one.
     */
    static DayPlan plan(Store.User user, LocalDate day, boolean indoor) {
        SeasonPlan season = new SeasonPlan(user);
        if (!season.contains(day)) return null;
        List<String> qualities = season.qualities(day);
        long seconds = season.plannedSeconds(day, indoor);
        if (qualities.isEmpty() || seconds <= 0) return null;
        return new DayPlan(day, quality(qualities.get(0)), quality(qualities.get(qualities.size() - 1)),
                (int) seconds, ftp(user));
    }

    private static Quality quality(String name) {
        for (Quality q : QUALITIES) if (q.name.equals(name)) return q;
        return AERO;
    }

    /** The FTP the user gave (dati_fisici.ftp), else 90% of the 6-minute power of the last test. */
    static int ftp(Store.User user) {
        JsonElement physical = user.onboarding("dati_fisici");
        if (physical != null && physical.isJsonObject() && number(physical.getAsJsonObject(), "ftp") > 0) {
            return number(physical.getAsJsonObject(), "ftp");
        }
        if (user.tests.size() > 0) {
            JsonObject cp360 = object(user.tests.get(user.tests.size() - 1).getAsJsonObject(), "cp360");
            if (cp360 != null) return (int) Math.round(number(cp360, "power") * 0.9);
        }
        return 0;
    }

    /* ---------------------------------------------------------------------------------------- */
    // getworkout
    /* ---------------------------------------------------------------------------------------- */

    private Reply getWorkout(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.unauthorized();
        LocalDate day = date(request.required("workoutDate"));
        if (day == null) throw new IllegalArgumentException("Bad workoutDate: " + request.param("workoutDate"));
        DayPlan plan = plan(user, day, request.flag("indoor"));
        if (plan == null) return Reply.error(404, "No workout planned", "No workout on " + day + " in the season");
        return Reply.ok(workout(plan));
    }

    /** The workout of a day: warm-up, two work blocks with a recovery between them, cool-down. */
    static JsonObject workout(DayPlan plan) {
        Quality a = plan.first, b = plan.second;
        JsonArray activities = new JsonArray();
        activities.add(step(1, "Warm up", "WARMUP", plan.warmUp, plan.watts(0.55), 85, false));
        activities.add(step(2, a.title + " 1/2", "WORK", plan.work, plan.watts(a.ftpShare), a.rpm, true));
        activities.add(step(3, "Recovery", "REST", plan.recovery, plan.watts(0.5), 85, false));
        activities.add(step(4, b.title + " 2/2", "WORK", plan.work, plan.watts(b.ftpShare), b.rpm, true));
        activities.add(step(5, "Cool down", "COOLDOWN", plan.coolDown, plan.watts(0.45), 80, false));
        JsonArray sensors = new JsonArray();
        sensors.add(sensor("heart", true));
        sensors.add(sensor("cadence", true));
        sensors.add(sensor("power", false));
        sensors.add(sensor("speed", false));
        JsonObject training = new JsonObject();
        training.add("activities", activities);
        training.addProperty("name", plan.title());
        training.add("sensors", sensors);
        training.addProperty("testDescription", "");
        training.addProperty("type", 1);
        training.addProperty("version", 1);
        training.addProperty("hasPowerData", plan.ftp > 0);
        return training;
    }

    /**
     * One step. Its first message is the step's card (title, then targets, split on "|"); a second
     * one pops up halfway. Work steps check the average cadence from the first minute on.
     */
    private static JsonObject step(int id, String name, String type, int seconds, int watts, int rpm,
                                   boolean checkCadence) {
        long duration = seconds * 1000L;
        String power = watts > 0 ? "Target power: " + watts + " W" : "Target effort: " + effort(type);
        JsonArray messages = new JsonArray();
        messages.add(message(name + "|" + power + "|Target cadence: " + rpm + " rpm", 0, 5000));
        messages.add(message("Halfway through " + name + "|Keep " + rpm + " rpm", (seconds / 2) * 1000L, 5000));
        JsonArray voices = new JsonArray();
        JsonObject voice = new JsonObject();
        voice.addProperty("message", name + ". " + power);
        voice.addProperty("priority", 1);
        voice.addProperty("time", 0);
        voices.add(voice);
        JsonArray sounds = new JsonArray();
        JsonObject sound = new JsonObject();
        sound.addProperty("sound", "WORK".equals(type) ? "teststart" : "testadvice");
        sound.addProperty("time", 0);
        sounds.add(sound);
        JsonArray criteria = new JsonArray();
        if (checkCadence) {
            JsonObject cadence = new JsonObject();
            cadence.addProperty("aggregation", "avg");
            cadence.addProperty("failedMessage", "Cadence off target: keep about " + rpm + " rpm");
            cadence.addProperty("alert", "");
            cadence.addProperty("operator", "between");
            cadence.addProperty("interval", 60000);
            cadence.addProperty("percentageMargin", 10);
            cadence.addProperty("sensor", "cadence");
            cadence.addProperty("value", rpm);
            criteria.add(cadence);
        }
        JsonArray erg = new JsonArray();
        if (watts > 0) {
            JsonObject command = new JsonObject();
            command.addProperty("commandType", "power");
            command.addProperty("connectionType", 0);
            command.addProperty("time", 0);
            JsonArray values = new JsonArray();
            values.add(watts);
            command.add("values", values);
            erg.add(command);
        }
        JsonArray priority = new JsonArray();
        for (String s : new String[]{"heart", "cadence", "power", "speed"}) priority.add(s);
        JsonObject step = new JsonObject();
        step.addProperty("id", id);
        step.addProperty("name", name);
        step.addProperty("type", type);
        step.addProperty("duration", duration);
        step.add("messages", messages);
        step.add("voiceMessages", voices);
        step.add("sounds", sounds);
        step.add("runTimeCriteria", criteria);
        step.add("resultAccepted", new JsonArray());
        step.add("ergCommands", erg);
        step.add("sensorsPriority", priority);
        step.addProperty("runTimeControl", checkCadence);
        step.addProperty("skippable", true);
        step.add("commands", new JsonObject());
        step.add("sensors", new JsonObject());
        return step;
    }

    private static String effort(String type) {
        return "WORK".equals(type) ? "hard" : "easy";
    }

    private static JsonObject message(String text, long time, int duration) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        message.addProperty("time", time);
        message.addProperty("duration", duration);
        message.addProperty("priority", 1);
        message.addProperty("showFullscreen", false);
        return message;
    }

    private static JsonObject sensor(String key, boolean required) {
        JsonObject sensor = new JsonObject();
        sensor.addProperty("key", key);
        sensor.add("profiles", new JsonArray());
        sensor.addProperty("required", required);
        return sensor;
    }

    /* ---------------------------------------------------------------------------------------- */
    // trainingTables
    /* ---------------------------------------------------------------------------------------- */

    /** The tables of this week's training days (Monday to Sunday of the user's current day). */
    private Reply trainingTables(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.unauthorized();
        long now = Long.parseLong(request.required("currentTime"));
        int offset = request.param("timezone").isBlank() ? 0 : Integer.parseInt(request.param("timezone"));
        LocalDate today = Instant.ofEpochMilli(now).atOffset(ZoneOffset.ofTotalSeconds(offset)).toLocalDate();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        boolean indoor = request.flag("indoor");
        JsonArray tables = new JsonArray();
        for (int i = 0; i < 7; i++) {
            DayPlan plan = plan(user, monday.plusDays(i), indoor);
            if (plan != null) tables.add(table(plan, indoor));
        }
        JsonObject body = new JsonObject();
        body.add("tables", tables);
        return Reply.ok(body);
    }

    /** The table of a day's workout: the same steps as getworkout, as a chart and a list. */
    static JsonObject table(DayPlan plan, boolean indoor) {
        Quality a = plan.first, b = plan.second;
        int total = plan.totalSeconds();
        int[][] steps = {  // seconds, % of FTP
                {plan.warmUp, 55}, {plan.work, (int) Math.round(a.ftpShare * 100)}, {plan.recovery, 50},
                {plan.work, (int) Math.round(b.ftpShare * 100)}, {plan.coolDown, 45}};
        String[] names = {"Warm up", a.title + " 1/2", "Recovery", b.title + " 2/2", "Cool down"};
        String workMandatory = "2 x " + plan.work / 60 + " min " + plan.title().toLowerCase();
        JsonArray items = new JsonArray();
        JsonArray workItems = new JsonArray();
        // The two sets and the recovery between them are the sub-items of one work item, the main set.
        JsonArray sets = new JsonArray();
        JsonObject mainSet = new JsonObject();
        mainSet.addProperty("title", workMandatory);
        mainSet.add("subItems", sets);
        for (int i = 0; i < steps.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("intensity", steps[i][1]);
            item.addProperty("percentage", 100.0 * steps[i][0] / total);
            items.add(item);
            JsonObject work = new JsonObject();
            work.addProperty("title", names[i]);
            JsonArray descriptions = new JsonArray();
            descriptions.add(steps[i][0] / 60 + " min at " + steps[i][1] + "% FTP"
                    + (plan.ftp > 0 ? " (" + plan.ftp * steps[i][1] / 100 + " W)" : ""));
            work.add("descriptions", descriptions);
            if (i == 0 || i == steps.length - 1) {
                workItems.add(work);
            } else {
                sets.add(work);
                if (i == 1) workItems.add(mainSet);
            }
        }
        JsonObject chart = new JsonObject();
        chart.add("items", items);
        chart.add("xAxis", axis("min", 0, 100));
        chart.add("yAxis", axis("% FTP", 0, 150));
        JsonObject table = new JsonObject();
        table.add("workItems", workItems);
        JsonArray qualities = new JsonArray();
        qualities.add(a.name);
        if (b != a) qualities.add(b.name);
        JsonObject body = new JsonObject();
        body.add("chart", chart);
        body.addProperty("date", plan.day.toString());
        body.addProperty("descrizione", total / 60 + " minutes: " + plan.title().toLowerCase() + " at " + a.rpm + " rpm");
        body.addProperty("indoorType", indoor ? "INDOOR" : "OUTDOOR");
        body.add("qualita", qualities);
        body.add("table", table);
        body.addProperty("title", plan.title());
        body.addProperty("totaltime", total);
        body.addProperty("work_mandatory", workMandatory);
        body.addProperty("work_optional_desc", "");
        return body;
    }

    private static JsonObject axis(String label, int min, int max) {
        JsonObject axis = new JsonObject();
        axis.addProperty("label", label);
        axis.addProperty("minValue", min);
        axis.addProperty("maxValue", max);
        return axis;
    }

    /* ---------------------------------------------------------------------------------------- */
    // uploadworkout
    /* ---------------------------------------------------------------------------------------- */

    /**
     * Keeps the ride as one of the user's sessions, linked to its plan day (PastSessionsApi: its
     * time from the points' span, averages, and the score as the share of the planned time ridden),
     * and answers its figures. A ride without points is refused. The rider's data sent with it
     * (userData: weight, height, ...) stays with the session.
     */
    private Reply uploadWorkout(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.unauthorized();
        JsonObject data = request.json("data");
        JsonArray points = data.has("points") && data.get("points").isJsonArray() ? data.getAsJsonArray("points") : new JsonArray();
        if (points.size() == 0) return Reply.error(400, "The workout has no data", "No points recorded");
        LocalDate day = date(string(data, "workoutDate"));
        if (day == null) day = Instant.ofEpochSecond(number(data, "recordingTime")).atOffset(ZoneOffset.UTC).toLocalDate();
        boolean indoor = Boolean.parseBoolean(string(data, "indoor"));
        String title = string(data, "title").isBlank() ? "Ride" : string(data, "title");
        JsonObject session = PastSessionsApi.addSession(user, String.valueOf(nextSessionId(user)), title, day, indoor, samples(points));
        session.add("userData", data.get("userData"));
        JsonObject body = new JsonObject();
        for (String key : new String[]{"date", "hravg", "indoor", "km", "kmh", "motivationalMsg", "poweravg", "qualita", "score", "title"}) {
            body.add(key, session.get(key));
        }
        body.addProperty("id", session.get("id").getAsInt());
        body.add("totaltime", session.get("totaltime"));
        return Reply.ok(body);
    }

    /** The app's points as session samples: t in seconds, the readings, d the km ridden so far. */
    static JsonArray samples(JsonArray points) {
        JsonArray samples = new JsonArray();
        double km = 0;
        long previous = -1;
        for (JsonElement element : points) {
            JsonObject point = element.getAsJsonObject();
            long t = point.get("t").getAsLong();
            if (previous >= 0) km += number(point, "s") * Math.max(0, t - previous) / 3_600_000.0;
            previous = t;
            JsonObject sample = new JsonObject();
            sample.addProperty("t", t / 1000);
            for (String key : new String[]{"p", "h", "c", "s"}) sample.addProperty(key, number(point, key));
            sample.addProperty("d", Math.round(km * 1000) / 1000.0);
            samples.add(sample);
        }
        return samples;
    }

    private static int nextSessionId(Store.User user) {
        int max = 0;
        for (JsonElement session : user.sessions) {
            try {
                max = Math.max(max, Integer.parseInt(session.getAsJsonObject().get("id").getAsString()));
            } catch (NumberFormatException e) {
                // an id of another platform
            }
        }
        return max + 1;
    }

    /* ---------------------------------------------------------------------------------------- */
    // Training table by mail
    /* ---------------------------------------------------------------------------------------- */

    /** Mails the table of the chosen day in the chosen format; no format or no workout that day is refused. */
    private Reply mailTrainingTable(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.unauthorized();
        String format = request.param("download");
        if (!TABLE_FORMATS.contains(format)) return Reply.error(400, "Choose a file type", "Unknown file type: " + format);
        LocalDate day = date(request.param("data_selezionata"));
        DayPlan plan = day == null ? null : plan(user, day, request.flag("indoor"));
        if (plan == null) return Reply.error(404, "No training table", "No training table for " + day);
        JsonObject mail = new JsonObject();
        mail.addProperty("to", user.email);
        mail.addProperty("subject", "Training table " + day);
        mail.addProperty("format", format);
        mail.addProperty("language", request.param("lingua"));
        mail.add("table", table(plan, request.flag("indoor")));
        user.mails.add(mail);
        return Reply.state(true, null);
    }

    /* ---------------------------------------------------------------------------------------- */

    /** A date as yyyy-MM-dd (a time after it is ignored) or dd/MM/yyyy; null when neither. */
    static LocalDate date(String text) {
        if (text == null || text.length() < 10) return null;
        try {
            return LocalDate.parse(text.substring(0, 10));
        } catch (DateTimeParseException e) {
            try {
                return LocalDate.parse(text.substring(0, 10), DateTimeFormatter.ofPattern("dd/MM/yyyy"));
            } catch (DateTimeParseException again) {
                return null;
            }
        }
    }

    static JsonObject object(JsonObject parent, String key) {
        JsonElement value = parent.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    static String string(JsonObject parent, String key) {
        JsonElement value = parent.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static int number(JsonObject parent, String key) {
        JsonElement value = parent.get(key);
        if (value == null || !value.isJsonPrimitive()) return 0;
        try {
            return (int) Math.round(value.getAsDouble());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
