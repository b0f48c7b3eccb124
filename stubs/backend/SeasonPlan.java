// Part of the backend stand-in (see BackendServer): the training plan the server derives from the
// user's season (profile.stagione: durata_stagione, disponibilita_settimanale, gare), their
// subscriptions and their sessions. Used by HubApi, PastSessionsApi and ExternalFilesApi.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

final class SeasonPlan {
    /** Qualities of the 1st, 2nd, ... training day of a week (the app's QualityType names). */
    private static final String[][] WEEK_QUALITIES = {
            {"AERO"}, {"PL"}, {"LNT"}, {"RL", "AERO"}, {"AL"}, {"FS"}, {"R"}};
    /** Indoor sessions take this share of the outdoor time. */
    private static final double INDOOR_SHARE = 0.75;

    interface UserHandler {
        Reply handle(Store.User user, Request request);
    }

    /** Answers 401 unless the request carries a known token. */
    static BackendServer.Handler authorized(Store store, UserHandler handler) {
        return request -> {
            Store.User user = store.user(request);
            return user == null ? Reply.unauthorized() : handler.handle(user, request);
        };
    }

    /** The day the request was made on: its currentTime (ms) and timezone (s), else the server's. */
    static LocalDate today(Request request) {
        if (request.param("currentTime").isBlank()) return LocalDate.now();
        int offset = request.param("timezone").isBlank() ? 0 : Integer.parseInt(request.param("timezone").trim());
        return Instant.ofEpochMilli(Long.parseLong(request.param("currentTime").trim()))
                .atOffset(ZoneOffset.ofTotalSeconds(offset)).toLocalDate();
    }

    /** Days of free trial a user who never bought a product gets from sign-up. */
    static final int TRIAL_DAYS = 14;

    /**
     * What opens the coach's plan today (the server's own day, never the phone's): an active
     * product, or, for a user who never bought one, the free trial (prodotto "trial") while it
     * runs; null when neither.
     */
    static JsonObject access(Store.User user, LocalDate today) {
        if (user.subscriptions.size() > 0) return activeProduct(user, today);
        JsonObject trial = new JsonObject();
        trial.addProperty("prodotto", "trial");
        trial.addProperty("inizio", user.joined.toString());
        trial.addProperty("fine", user.joined.plusDays(TRIAL_DAYS).toString());
        return user.joined.plusDays(TRIAL_DAYS).isBefore(today) ? null : trial;
    }

    /** A product ("prodotti" entry) whose end ("fine") is today or later, or null. */
    static JsonObject activeProduct(Store.User user, LocalDate today) {
        JsonObject active = null;
        for (JsonElement element : user.subscriptions) {
            JsonObject product = element.getAsJsonObject();
            LocalDate end = date(product, "fine");
            if (end != null && !end.isBefore(today) && (active == null || end.isAfter(date(active, "fine")))) active = product;
        }
        return active;
    }

    static LocalDate date(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        if (value == null || value.isJsonNull() || value.getAsString().length() < 10) return null;
        return LocalDate.parse(value.getAsString().substring(0, 10));
    }

    final Store.User user;
    final LocalDate start;
    final LocalDate end;

    SeasonPlan(Store.User user) {
        this.user = user;
        JsonObject duration = season() == null ? null : object(season(), "durata_stagione");
        start = date(duration, "data_inizio");
        end = date(duration, "data_fine");
    }

    /** True when the user has set a season with both its dates. */
    boolean exists() {
        return start != null && end != null;
    }

    boolean contains(LocalDate day) {
        return exists() && !day.isBefore(start) && !day.isAfter(end);
    }

    /**
     * Minutes the user can train on that weekday (disponibilita_settimanale, Monday first); from
     * the day a later change of availability (modifiche_disponibilita: data_inizio, data_fine and
     * their own disponibilita_settimanale) starts to the day it ends, that change's; none outside
     * the season.
     */
    int minutes(LocalDate day) {
        if (!contains(day)) return 0;
        JsonElement week = season().get("disponibilita_settimanale");
        JsonElement changes = season().get("modifiche_disponibilita");
        if (changes != null && changes.isJsonArray()) {
            for (JsonElement change : changes.getAsJsonArray()) {
                JsonObject range = change.getAsJsonObject();
                LocalDate from = date(range, "data_inizio"), to = date(range, "data_fine");
                if (from != null && to != null && !day.isBefore(from) && !day.isAfter(to)) week = range.get("disponibilita_settimanale");
            }
        }
        if (week == null || !week.isJsonArray()) return 0;
        int index = day.getDayOfWeek().getValue() - 1;
        if (index >= week.getAsJsonArray().size()) return 0;
        JsonObject slot = week.getAsJsonArray().get(index).getAsJsonObject();
        return number(slot, "h") * 60 + number(slot, "m");
    }

    /** The race (gare entry) on that day, or null. */
    JsonObject race(LocalDate day) {
        JsonElement races = season().get("gare");
        if (races == null || !races.isJsonArray()) return null;
        for (JsonElement race : races.getAsJsonArray()) {
            if (day.equals(date(race.getAsJsonObject(), "data"))) return race.getAsJsonObject();
        }
        return null;
    }

    /** Qualities planned for that day: by its rank among the week's training days. */
    List<String> qualities(LocalDate day) {
        List<String> qualities = new ArrayList<>();
        if (minutes(day) == 0 || race(day) != null) return qualities;
        int rank = 0;
        for (LocalDate d = monday(day); d.isBefore(day); d = d.plusDays(1)) {
            if (minutes(d) > 0 && race(d) == null) rank++;
        }
        for (String quality : WEEK_QUALITIES[rank % WEEK_QUALITIES.length]) qualities.add(quality);
        return qualities;
    }

    /** Planned seconds for that day, outdoor or indoor; 0 on rest and race days. */
    long plannedSeconds(LocalDate day, boolean indoor) {
        if (race(day) != null) return 0;
        long seconds = minutes(day) * 60L;
        return indoor ? Math.round(seconds * INDOOR_SHARE) : seconds;
    }

    /** One day of the plan in the app's Volume shape. */
    JsonObject volume(LocalDate day) {
        JsonObject race = race(day);
        boolean recovery = race == null && minutes(day) == 0;
        JsonObject volume = new JsonObject();
        volume.addProperty("date", day.toString());
        volume.addProperty("title", race != null ? (race.has("nome") ? race.get("nome").getAsString() : "Race")
                : recovery ? "Recovery" : "Training " + String.join(" + ", qualities(day)));
        JsonArray qualities = new JsonArray();
        qualities(day).forEach(qualities::add);
        volume.add("qualities", qualities);
        volume.addProperty("isRace", race != null);
        volume.addProperty("isRecovery", recovery);
        volume.addProperty("isTest", false);
        volume.addProperty("timeIndoor", plannedSeconds(day, true));
        volume.addProperty("timeOutdoor", plannedSeconds(day, false));
        JsonObject session = linkedSession(day);
        if (session != null) volume.add("session", session);
        volume.addProperty("cta", !recovery);
        volume.addProperty("show_tick", !recovery || session != null);
        return volume;
    }

    /** The session the user rode for that plan day, or null. */
    JsonObject linkedSession(LocalDate day) {
        for (JsonElement session : user.sessions) {
            JsonObject object = session.getAsJsonObject();
            if (object.get("linked").getAsBoolean() && day.toString().equals(object.get("date").getAsString())) return object;
        }
        return null;
    }

    /** The days of that day's week (the microcycle), Monday to Sunday. */
    List<LocalDate> week(LocalDate day) {
        List<LocalDate> days = new ArrayList<>();
        for (LocalDate d = monday(day); days.size() < 7; d = d.plusDays(1)) days.add(d);
        return days;
    }

    static LocalDate monday(LocalDate day) {
        return day.with(DayOfWeek.MONDAY);
    }

    long weeks() {
        return ChronoUnit.WEEKS.between(monday(start), monday(end)) + 1;
    }

    /** Planned training days in the whole season. */
    int trainingDays() {
        int count = 0;
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) if (minutes(d) > 0 && race(d) == null) count++;
        return count;
    }

    /**
     * A chart in the app's Chart shape: planned hours a week (Season, Macro) or a day (Micro) from
     * first to last, with the season's race days.
     */
    JsonObject chart(String title, LocalDate first, LocalDate last, boolean daily) {
        JsonArray values = new JsonArray();
        int max = 0;
        for (LocalDate d = daily ? first : monday(first); !d.isAfter(last); d = d.plusDays(daily ? 1 : 7)) {
            int minutes = 0;
            for (LocalDate day : daily ? List.of(d) : week(d)) if (contains(day) && race(day) == null) minutes += minutes(day);
            JsonObject value = new JsonObject();
            value.addProperty("value", Math.round(minutes / 60f));
            value.addProperty("date", d.toString());
            values.add(value);
            max = Math.max(max, Math.round(minutes / 60f));
        }
        JsonObject line = new JsonObject();
        line.addProperty("type", "line");
        line.addProperty("name", "Volume");
        line.addProperty("color", "#ff4a42");
        line.add("data", values);
        JsonArray data = new JsonArray();
        data.add(line);
        JsonArray races = new JsonArray();
        for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) if (race(d) != null) races.add(d.toString());
        JsonObject chart = new JsonObject();
        chart.addProperty("title", title);
        chart.addProperty("isBlocked", false);
        chart.addProperty("weeks", ChronoUnit.WEEKS.between(monday(first), monday(last)) + 1);
        chart.addProperty("order", 0);
        chart.addProperty("startDate", first.toString());
        chart.addProperty("endDate", last.toString());
        chart.addProperty("maxValueY", max);
        chart.addProperty("minValueY", 0);
        chart.add("data", data);
        chart.add("testDates", new JsonArray());
        chart.add("racesDates", races);
        chart.add("peaks", new JsonArray());
        chart.addProperty("training_sessions", trainingDays());
        return chart;
    }

    private JsonObject season() {
        return object(user.profile, "stagione");
    }

    private static JsonObject object(JsonObject parent, String key) {
        JsonElement value = parent == null ? null : parent.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    private static int number(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }
}
