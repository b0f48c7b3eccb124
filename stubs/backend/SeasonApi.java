// Part of the backend stand-in (see BackendServer): the season checks the set-season screens ask
// before the season is saved (checkseason, fitnesspeak, peaklimit and the asp form peaks call).
// Each answer is worked out from the dates the app sends and the season the user already holds.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;

final class SeasonApi {
    /** The main form peak takes the last three weeks of a season. */
    static final int PEAK_DAYS = 21;
    /** A second peak needs this build-up after the start and this gap before the main peak. */
    static final int BUILD_UP_DAYS = 8 * 7;
    static final int GAP_DAYS = 6 * 7;
    private static final DateTimeFormatter DAY_MONTH_YEAR = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private final Store store;

    SeasonApi(Store store) {
        this.store = store;
    }

    void routes(BackendServer server) {
        server.route("GET", "/api/v3.0/checkseason", SeasonPlan.authorized(store, this::checkSeason));
        server.route("GET", "/api/v3.0/fitnesspeak", SeasonPlan.authorized(store, this::fitnessPeak));
        server.route("GET", "/api/v3.0/peaklimit", SeasonPlan.authorized(store, this::peakLimit));
        server.route("POST", "/asp/api/v1.5/API-USER-dati_allenamento_periodi_top_forma-CHECK.asp", this::formPeaks);
    }

    /**
     * A season must end after it starts, must not start in the past and must not start while a
     * season the user has already begun is still running. The answer is its peak limit.
     */
    private Reply checkSeason(Store.User user, Request request) {
        LocalDate start = day(request, "beginSeason");
        LocalDate end = day(request, "endSeason");
        if (start == null || end == null) return Reply.error(400, "Season not valid", "The season needs a start and an end date.");
        if (!end.isAfter(start)) return Reply.error(400, "Season not valid", "The season must end after it starts.");
        if (start.isBefore(LocalDate.now())) return Reply.error(400, "Season not valid", "The season cannot start in the past.");
        SeasonPlan current = new SeasonPlan(user);
        if (current.exists() && !current.start.isAfter(LocalDate.now()) && !start.isAfter(current.end)) {
            return Reply.error(400, "Season not valid",
                    "The new season must start after the current one ends (" + current.end.format(DAY_MONTH_YEAR) + ").");
        }
        return Reply.ok(peakLimit(start, end));
    }

    /** The main peaks: the season cut into as many parts as peaks, each peak closing its part. */
    private Reply fitnessPeak(Store.User user, Request request) {
        LocalDate start = required(request, "beginSeason");
        LocalDate end = required(request, "endSeason");
        int peaks = request.param("numeroPicchi").isBlank() ? 1 : Math.max(1, Integer.parseInt(request.param("numeroPicchi").trim()));
        long days = ChronoUnit.DAYS.between(start, end) + 1;
        JsonArray body = new JsonArray();
        for (int i = 1; i <= peaks; i++) {
            LocalDate partEnd = start.plusDays(days * i / peaks - 1);
            LocalDate partStart = start.plusDays(days * (i - 1) / peaks);
            LocalDate peakStart = partEnd.minusDays(PEAK_DAYS - 1).isBefore(partStart) ? partStart : partEnd.minusDays(PEAK_DAYS - 1);
            JsonObject peak = new JsonObject();
            peak.addProperty("startDate", peakStart.format(DAY_MONTH_YEAR));
            peak.addProperty("endDate", partEnd.format(DAY_MONTH_YEAR));
            body.add(peak);
        }
        return Reply.ok(body);
    }

    private Reply peakLimit(Store.User user, Request request) {
        return Reply.ok(peakLimit(required(request, "beginSeason"), required(request, "endSeason")));
    }

    /** The days a second peak may take; a season too short for two peaks gets none. */
    static JsonObject peakLimit(LocalDate start, LocalDate end) {
        LocalDate first = start.plusDays(BUILD_UP_DAYS);
        LocalDate last = end.minusDays(PEAK_DAYS - 1 + GAP_DAYS);
        JsonObject body = new JsonObject();
        body.addProperty("numPeaks", last.isBefore(first) ? 1 : 2);
        if (!last.isBefore(first)) {
            body.addProperty("startDate", first.toString());
            body.addProperty("endDate", last.toString());
        }
        return body;
    }

    /**
     * The form periods of the season: one, or two when there is room for a second peak, and the
     * ways the peaks can be placed in them (the main peak in the last period).
     */
    private Reply formPeaks(Request request) {
        if (store.user(request) == null) return Reply.state(false, "Unknown token");
        LocalDate start = required(request, "inizio_allenamento");
        LocalDate end = required(request, "fine_allenamento");
        JsonObject limit = peakLimit(start, end);
        boolean two = limit.get("numPeaks").getAsInt() == 2;
        JsonArray periods = new JsonArray();
        LocalDate firstEnd = two ? LocalDate.parse(limit.get("endDate").getAsString()) : end;
        periods.add(period(1, start, firstEnd));
        if (two) periods.add(period(2, firstEnd.plusDays(1), end));
        JsonObject disposition = new JsonObject();
        disposition.addProperty("id", 1);
        disposition.addProperty("default", true);
        disposition.addProperty("periodo", two ? 2 : 1);
        JsonArray secondary = new JsonArray();
        if (two) {
            JsonObject combo = new JsonObject();
            combo.addProperty("id", 1);
            combo.addProperty("default", true);
            combo.addProperty("periodo", 1);
            secondary.add(combo);
        }
        disposition.add("combinazioni_secondario", secondary);
        JsonArray dispositions = new JsonArray();
        dispositions.add(disposition);
        JsonObject body = new JsonObject();
        body.addProperty("stato", "OK");
        body.add("periodi", periods);
        body.add("disposizioni", dispositions);
        return Reply.ok(body);
    }

    private static JsonObject period(int number, LocalDate start, LocalDate end) {
        JsonObject period = new JsonObject();
        period.addProperty("numero", number);
        period.addProperty("data_inizio", start.toString());
        period.addProperty("data_fine", end.toString());
        return period;
    }

    private static LocalDate day(Request request, String name) {
        try {
            return request.param(name).isBlank() ? null : LocalDate.parse(request.param(name).trim());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static LocalDate required(Request request, String name) {
        LocalDate day = day(request, name);
        if (day == null) throw new IllegalArgumentException("Missing or bad date: " + name);
        return day;
    }
}
