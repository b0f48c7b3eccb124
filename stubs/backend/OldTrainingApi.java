// Part of the backend stand-in (see BackendServer): the older version's personal coach. The user
// enters their training data (season dates, weekly hours, races and race type, the top-form periods
// the server offers for the season); the server keeps the season where the newer version reads it
// too (profile.stagione, see SeasonPlan) with the older version's own figures beside it
// (profile.allenamento), and from it answers: the coach's next step (a test, buying or renewing the
// package, the training data, a re-test at a new cycle, feedback on the last microcycle, or this
// week's plan), the week's volumes by quality and day, the day's training tables (and mails one
// as a file), the training data recap, added races and changed weekly availability, and keeps the
// microcycle feedback (in the same place as the newer version's, so each version sees it done).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Every route but the answer-list one first resolves the user from the request and answers
 * TOKEN_APP ERRATA when there is none. save validates the season and writes the profile's stagione
 * and allenamento objects, which the volume, table, recap, race and availability handlers read
 * back through SeasonPlan and training. The id_allenamento that save increments must be echoed
 * back for a race or availability change to be accepted. peaks counts top-form periods back from
 * the season's end in 28-day steps, and seasonError, topFormPeriods and save all call it, so they
 * offer and accept the same periods.
 */
final class OldTrainingApi {
    private static final String V12 = "/asp/api/v1.2/";
    /** A season is 72 to 366 days long. */
    private static final int MIN_SEASON_DAYS = 72, MAX_SEASON_DAYS = 366;
    /** A top-form period lasts 3 weeks, after at least 8 weeks of build-up (general and special). */
    private static final int PEAK_DAYS = 21, BUILD_UP_DAYS = 56;
    /** Peaks the server offers are 4 weeks apart, counted back from the season's end. */
    private static final int PEAK_STEP_DAYS = 28;
    /** The special period: the 8 weeks before the main peak. */
    private static final int SPECIAL_DAYS = 56;
    /** A cycle is 4 weeks (microcycles); a new cycle asks for a re-test. */
    private static final int CYCLE_WEEKS = 4;
    /** The shortest span a change of weekly availability may cover. */
    private static final int MIN_CHANGE_DAYS = 14;
    /** Race types: section (English, Italian), then id, English, Italian. */
    private static final Object[][] RACE_TYPES = {
            {"Road", "Strada", new Object[][]{{1, "Gran fondo", "Gran fondo"}, {2, "Medio fondo", "Medio fondo"},
                    {3, "Road race", "Corsa in linea"}, {4, "Time trial", "Cronometro"}}},
            {"Mountain bike", "Mountain bike", new Object[][]{{5, "Cross country", "Cross country"},
                    {6, "Marathon", "Marathon"}}}};
    /** Qualities done as repetitions, and the minutes one takes with its recovery. */
    private static final java.util.Set<String> REPEATED = java.util.Set.of("PL", "RL", "AL");
    private static final int MINUTES_A_REPETITION = 20;
    /** Period names as the app reads them, then English and Italian labels. */
    private static final String[][] PERIODS = {
            {"Generale", "General period", "Periodo generale"},
            {"Speciale", "Special period", "Periodo speciale"},
            {"Agonistico", "Competitive period", "Periodo agonistico"}};

    private final Store store;

    OldTrainingApi(Store store) {
        this.store = store;
    }

    void routes(BackendServer server) {
        server.route("POST", V12 + "API-tipo-gare-LISTA.asp", this::raceTypes);
        server.route("POST", V12 + "API-USER-dati_allenamento_periodi_top_forma-CHECK.asp", this::topFormPeriods);
        server.route("POST", V12 + "API-USER-dati_allenamento-SAVE.asp", this::save);
        server.route("POST", V12 + "API-USER-dati_allenamento-CHECK.asp", this::status);
        server.route("POST", V12 + "API-USER-dati_allenamento_microciclo.asp", this::volumes);
        server.route("POST", V12 + "API-USER-dati_allenamento-TABELLE.asp", this::tables);
        server.route("POST", V12 + "API-tipo_files_download_tabelle-LISTA.asp", this::fileTypes);
        server.route("POST", V12 + "API-USER-permesso_sezione-CHECK.asp", this::permission);
        server.route("POST", V12 + "API-USER-dati_allenamento.asp", this::recap);
        server.route("POST", V12 + "API-USER-dati_allenamento_aggiungi_gara-SAVE.asp", this::addRace);
        server.route("POST", V12 + "API-USER-dati_allenamento_modifica_disponibilita_settimana-SAVE.asp", this::changeAvailability);
        server.route("POST", V12 + "API-tipo_conferme_esecuzione_allenamento-LISTA.asp",
                request -> Reply.ok(MicrocycleApi.answerLists(request.param("lingua"))));
        server.route("POST", V12 + "API-USER-dati_allenamento_microciclo_stato-SAVE.asp", this::microcycleFeedback);
    }

    /* ---------------------------------------------------------------------------------------- */
    // Race types and top-form periods
    /* ---------------------------------------------------------------------------------------- */

    private Reply raceTypes(Request request) {
        if (store.user(request) == null) return Reply.state(false, "TOKEN_APP ERRATA");
        int text = "it".equals(request.param("lingua")) ? 1 : 0;
        JsonArray sections = new JsonArray();
        for (Object[] section : RACE_TYPES) {
            JsonObject s = new JsonObject();
            s.addProperty("descrizione", (String) section[text]);
            JsonArray types = new JsonArray();
            for (Object[] type : (Object[][]) section[2]) {
                JsonObject t = new JsonObject();
                t.addProperty("id", (Integer) type[0]);
                t.addProperty("descrizione", (String) type[1 + text]);
                types.add(t);
            }
            s.add("tipo", types);
            sections.add(s);
        }
        JsonObject body = new JsonObject();
        body.addProperty("stato", "OK");
        body.add("gare", sections);
        return Reply.ok(body);
    }

    /** The section and type of a race type id, or null. */
    private static String[] raceType(int id, int text) {
        for (Object[] section : RACE_TYPES) {
            for (Object[] type : (Object[][]) section[2]) {
                if ((Integer) type[0] == id) return new String[]{(String) section[text], (String) type[1 + text]};
            }
        }
        return null;
    }

    /**
     * The top-form periods a season allows: 3 weeks each, the last one ending with the season and
     * the others 4 weeks apart before it, none before 8 weeks of build-up; numbered in date order.
     */
    static List<LocalDate[]> peaks(LocalDate start, LocalDate end) {
        List<LocalDate[]> peaks = new ArrayList<>();
        for (LocalDate peakEnd = end; ; peakEnd = peakEnd.minusDays(PEAK_STEP_DAYS)) {
            LocalDate peakStart = peakEnd.minusDays(PEAK_DAYS - 1);
            if (peakStart.isBefore(start.plusDays(BUILD_UP_DAYS))) break;
            peaks.add(0, new LocalDate[]{peakStart, peakEnd});
        }
        return peaks;
    }

    private static String seasonError(LocalDate start, LocalDate end) {
        if (start == null || end == null) return "RANGE DATE ERRATO";
        long days = ChronoUnit.DAYS.between(start, end);
        if (days < MIN_SEASON_DAYS || days > MAX_SEASON_DAYS) return "RANGE DATE NON VALIDO";
        if (peaks(start, end).isEmpty()) return "RANGE DATE NON VALIDO";
        return null;
    }

    /**
     * The periods (periodi) and the ways to arrange the season around them (disposizioni): each
     * period as the main peak (id its number), with the earlier periods that leave a full build-up
     * before it as secondary peaks (id main * 100 + secondary). The last period is the default
     * main peak, with the latest secondary one it allows.
     */
    private Reply topFormPeriods(Request request) {
        if (store.user(request) == null) return Reply.state(false, "TOKEN_APP ERRATA");
        LocalDate start = TrainingApi.date(request.param("inizio_allenamento"));
        LocalDate end = TrainingApi.date(request.param("fine_allenamento"));
        String error = seasonError(start, end);
        if (error != null) return Reply.state(false, error);
        List<LocalDate[]> peaks = peaks(start, end);
        JsonArray periods = new JsonArray();
        for (int i = 0; i < peaks.size(); i++) periods.add(period(i + 1, peaks.get(i)));
        JsonArray disposals = new JsonArray();
        for (int main = 1; main <= peaks.size(); main++) {
            JsonObject disposal = new JsonObject();
            disposal.addProperty("id", main);
            disposal.addProperty("numero_periodo", main);
            disposal.addProperty("predefinito", main == peaks.size());
            JsonArray secondaries = new JsonArray();
            int latest = 0;
            for (int second = 1; second < main; second++) {
                if (secondaryAllowed(peaks.get(second - 1), peaks.get(main - 1))) latest = second;
            }
            for (int second = 1; second < main; second++) {
                if (!secondaryAllowed(peaks.get(second - 1), peaks.get(main - 1))) continue;
                JsonObject secondary = new JsonObject();
                secondary.addProperty("id", main * 100 + second);
                secondary.addProperty("numero_periodo", second);
                secondary.addProperty("predefinito", main == peaks.size() && second == latest);
                secondaries.add(secondary);
            }
            if (secondaries.size() > 0) disposal.add("secondari", secondaries);
            disposals.add(disposal);
        }
        JsonObject body = new JsonObject();
        body.addProperty("stato", "OK");
        body.add("periodi", periods);
        body.add("disposizioni", disposals);
        return Reply.ok(body);
    }

    private static boolean secondaryAllowed(LocalDate[] secondary, LocalDate[] main) {
        return ChronoUnit.DAYS.between(secondary[1], main[0]) > BUILD_UP_DAYS;
    }

    private static JsonObject period(int number, LocalDate[] dates) {
        JsonObject period = new JsonObject();
        period.addProperty("numero", number);
        period.addProperty("data_inizio", dates[0].toString());
        period.addProperty("data_fine", dates[1].toString());
        return period;
    }

    /** The chosen peaks of an arrangement id: main first, then the secondary one if any; null if unknown. */
    private static List<LocalDate[]> chosenPeaks(List<LocalDate[]> peaks, int id) {
        int main = id >= 100 ? id / 100 : id, second = id >= 100 ? id % 100 : 0;
        if (main < 1 || main > peaks.size()) return null;
        List<LocalDate[]> chosen = new ArrayList<>();
        chosen.add(peaks.get(main - 1));
        if (second > 0) {
            if (second >= main || !secondaryAllowed(peaks.get(second - 1), peaks.get(main - 1))) return null;
            chosen.add(peaks.get(second - 1));
        }
        return chosen;
    }

    /* ---------------------------------------------------------------------------------------- */
    // Training data
    /* ---------------------------------------------------------------------------------------- */

    /**
     * Keeps the training data: the season (its dates, weekly hours Monday first, races named by
     * the main race type) and the older version's figures. The season must allow a top-form
     * period, 3 to 6 days a week of 1 to 24 hours, an average cadence, races inside the season
     * with a known type, and a known arrangement of the peaks (the default one when none is sent).
     */
    private Reply save(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.state(false, "TOKEN_APP ERRATA");
        JsonObject data = JsonParser.parseString(request.required("dati")).getAsJsonObject();
        LocalDate start = TrainingApi.date(TrainingApi.string(data, "inizio_allenamento"));
        LocalDate end = TrainingApi.date(TrainingApi.string(data, "fine_allenamento"));
        String error = seasonError(start, end);
        if (error != null) return Reply.state(false, error);
        JsonArray week = weekOf(data.get("distribuzione_settimanale"));
        if (week == null) return Reply.state(false, "DISTRIBUZIONE SETTIMANALE ERRATA");
        double rpm = data.has("rpm_medie") ? data.get("rpm_medie").getAsDouble() : 0;
        if (rpm <= 0) return Reply.state(false, "RPM MEDIE MANCANTI");
        JsonArray races = new JsonArray();
        String[] type = null;
        if (data.has("lista_gare") && data.get("lista_gare").isJsonArray() && data.getAsJsonArray("lista_gare").size() > 0) {
            type = data.has("id_tipo_gara_prevalente") ? raceType(data.get("id_tipo_gara_prevalente").getAsInt(), 0) : null;
            if (type == null) return Reply.state(false, "TIPO GARA MANCANTE");
            for (JsonElement element : data.getAsJsonArray("lista_gare")) {
                LocalDate day = TrainingApi.date(element.getAsString());
                if (day == null || day.isBefore(start) || day.isAfter(end)) return Reply.state(false, "DATA GARA ERRATA");
                JsonObject race = new JsonObject();
                race.addProperty("data", day.toString());
                race.addProperty("nome", type[1]);
                races.add(race);
            }
        }
        List<LocalDate[]> peaks = peaks(start, end);
        int arrangement = data.has("id_tipo_ordinamento_macrocicli") ? data.get("id_tipo_ordinamento_macrocicli").getAsInt() : peaks.size();
        List<LocalDate[]> chosen = chosenPeaks(peaks, arrangement);
        if (chosen == null) return Reply.state(false, "PERIODO DI FORMA ERRATO");

        JsonObject season = new JsonObject();
        JsonObject duration = new JsonObject();
        duration.addProperty("data_inizio", start.toString());
        duration.addProperty("data_fine", end.toString());
        season.add("durata_stagione", duration);
        season.add("disponibilita_settimanale", week);
        season.add("gare", races);
        user.profile.add("stagione", season);

        JsonObject training = new JsonObject();
        JsonObject earlier = training(user);
        training.addProperty("id_allenamento", String.valueOf(earlier == null ? 1 : Long.parseLong(TrainingApi.string(earlier, "id_allenamento")) + 1));
        training.addProperty("km_anno_precedente", data.has("km_anno_precedente") ? data.get("km_anno_precedente").getAsInt() : 0);
        training.addProperty("anni_in_bici", data.has("anni_in_bici") ? data.get("anni_in_bici").getAsInt() : 0);
        training.addProperty("rpm_medie", Math.round(rpm));
        if (type != null) training.addProperty("id_tipo_gara_prevalente", data.get("id_tipo_gara_prevalente").getAsInt());
        training.addProperty("id_tipo_ordinamento_macrocicli", arrangement);
        JsonArray periods = new JsonArray();
        for (LocalDate[] peak : chosen) periods.add(period(peaks.indexOf(peak) + 1, peak));
        training.add("periodi_forma", periods);
        user.profile.add("allenamento", training);
        return Reply.state(true, null);
    }

    /** Seven day values (hours, Monday first) as the season's {h, m} slots; null when wrong. */
    private static JsonArray weekOf(JsonElement hours) {
        if (hours == null || !hours.isJsonArray() || hours.getAsJsonArray().size() != 7) return null;
        JsonArray week = new JsonArray();
        int days = 0;
        for (JsonElement element : hours.getAsJsonArray()) {
            double value = element.getAsDouble();
            if (value != 0 && (value < 1 || value > 24)) return null;
            if (value > 0) days++;
            int minutes = (int) Math.round(value * 60);
            JsonObject slot = new JsonObject();
            slot.addProperty("h", minutes / 60);
            slot.addProperty("m", minutes % 60);
            week.add(slot);
        }
        return days >= 3 && days <= 6 ? week : null;
    }

    private static JsonObject training(Store.User user) {
        JsonElement training = user.profile.get("allenamento");
        return training != null && training.isJsonObject() ? training.getAsJsonObject() : null;
    }

    /* ---------------------------------------------------------------------------------------- */
    // The coach's next step
    /* ---------------------------------------------------------------------------------------- */

    /** The day the request is about: its data_attuale, else the server's. */
    private static LocalDate today(Request request) {
        LocalDate day = TrainingApi.date(request.param("data_attuale"));
        return day != null ? day : LocalDate.now();
    }

    /** Days of the user's tests (either version's), newest last. */
    private static List<LocalDate> testDays(Store.User user) {
        TreeSet<LocalDate> days = new TreeSet<>();
        for (JsonElement element : user.tests) {
            LocalDate day = TrainingApi.date(TrainingApi.string(element.getAsJsonObject(), "testDate"));
            if (day != null) days.add(day);
        }
        return new ArrayList<>(days);
    }

    private static boolean hadProduct(Store.User user) {
        return user.subscriptions.size() > 0;
    }

    /** Cycle number (from 1) of a day of the season. */
    private static long cycle(SeasonPlan plan, LocalDate day) {
        return ChronoUnit.WEEKS.between(SeasonPlan.monday(plan.start), SeasonPlan.monday(day)) / CYCLE_WEEKS + 1;
    }

    private static LocalDate cycleStart(SeasonPlan plan, long cycle) {
        return SeasonPlan.monday(plan.start).plusWeeks((cycle - 1) * CYCLE_WEEKS);
    }

    private Reply status(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.state(false, "TOKEN_APP ERRATA");
        LocalDate today = today(request);
        int text = "it".equals(request.param("lingua")) ? 2 : 1;
        JsonObject body = new JsonObject();
        body.addProperty("stato", "OK");
        SeasonPlan plan = new SeasonPlan(user);
        List<LocalDate> tests = testDays(user);
        if (tests.isEmpty()) {
            body.addProperty("allenamento", "EFFETTUA_TEST");
        } else if (SeasonPlan.activeProduct(user, LocalDate.now()) == null) {
            body.addProperty("allenamento", hadProduct(user) ? "ABBONAMENTO_DA_RINNOVARE" : "ABBONAMENTO_DA_ACQUISTARE");
        } else if (!plan.exists() || training(user) == null || today.isAfter(plan.end)) {
            body.addProperty("allenamento", "INSERISCI_DATI");
        } else if (plan.contains(today) && cycle(plan, today) > 1
                && tests.get(tests.size() - 1).isBefore(cycleStart(plan, cycle(plan, today)))) {
            body.addProperty("allenamento", "EFFETTUA_TEST_AFFATICAMENTO");
            body.addProperty("id_ciclo", String.valueOf(cycle(plan, today)));
        } else if (MicrocycleApi.feedbackDue(user, plan, today) != null) {
            body.addProperty("allenamento", "RICHIESTA_SVOLGIMENTO_MICROCICLI");
            JsonArray microcycles = new JsonArray();
            microcycles.add(microcycle(user, plan, SeasonPlan.monday(today.minusWeeks(1)), text));
            body.add("microciclo", microcycles);
        } else {
            body.addProperty("allenamento", "MOSTRA_MICROCICLO");
            LocalDate monday = SeasonPlan.monday(today.isBefore(plan.start) ? plan.start : today);
            body.addProperty("id_microciclo", String.valueOf(MicrocycleApi.microcycleId(plan, monday)));
        }
        return Reply.ok(body);
    }

    /**
     * A microcycle (the week from that Monday) in the older version's shape: its training days as
     * its qualities (id the day's epoch day, label the day's first quality, the planned minutes).
     */
    private static JsonObject microcycle(Store.User user, SeasonPlan plan, LocalDate monday, int text) {
        long id = MicrocycleApi.microcycleId(plan, monday);
        JsonObject microcycle = new JsonObject();
        microcycle.addProperty("id", String.valueOf(id));
        microcycle.addProperty("id_allenamento", TrainingApi.string(training(user), "id_allenamento"));
        microcycle.addProperty("periodo", PERIODS[periodIndex(user, plan, monday)][text]);
        microcycle.addProperty("ciclo", String.valueOf(cycle(plan, monday)));
        microcycle.addProperty("data_inizio", monday.toString());
        microcycle.addProperty("data_fine", monday.plusDays(6).toString());
        JsonArray qualities = new JsonArray();
        for (LocalDate day : plan.week(monday)) {
            if (!plan.contains(day) || plan.qualities(day).isEmpty()) continue;
            JsonObject quality = new JsonObject();
            quality.addProperty("id", String.valueOf(day.toEpochDay()));
            quality.addProperty("label", plan.qualities(day).get(0));
            quality.addProperty("attivo", true);
            quality.addProperty("quantita", String.valueOf(amount(plan.qualities(day).get(0), plan.minutes(day))));
            qualities.add(quality);
        }
        microcycle.add("qualita", qualities);
        return microcycle;
    }

    /** The main top-form period the user chose (or the season's last 3 weeks). */
    private static LocalDate[] mainPeak(Store.User user, SeasonPlan plan) {
        JsonObject training = training(user);
        JsonElement periods = training == null ? null : training.get("periodi_forma");
        if (periods != null && periods.isJsonArray() && periods.getAsJsonArray().size() > 0) {
            JsonObject main = periods.getAsJsonArray().get(0).getAsJsonObject();
            return new LocalDate[]{SeasonPlan.date(main, "data_inizio"), SeasonPlan.date(main, "data_fine")};
        }
        return new LocalDate[]{plan.end.minusDays(PEAK_DAYS - 1), plan.end};
    }

    /** 0 general, 1 special (the 8 weeks before the main peak), 2 competitive (from the peak on). */
    private static int periodIndex(Store.User user, SeasonPlan plan, LocalDate day) {
        LocalDate peak = mainPeak(user, plan)[0];
        if (!day.isBefore(peak)) return 2;
        return day.isBefore(peak.minusDays(SPECIAL_DAYS)) ? 0 : 1;
    }

    /** First and last day of the period a day falls in. */
    private static LocalDate[] periodDates(Store.User user, SeasonPlan plan, int index) {
        LocalDate peak = mainPeak(user, plan)[0];
        LocalDate special = peak.minusDays(SPECIAL_DAYS);
        if (special.isBefore(plan.start)) special = plan.start;
        switch (index) {
            case 0: return new LocalDate[]{plan.start, special.minusDays(1)};
            case 1: return new LocalDate[]{special, peak.minusDays(1)};
            default: return new LocalDate[]{peak, plan.end};
        }
    }

    /* ---------------------------------------------------------------------------------------- */
    // Volumes of a microcycle
    /* ---------------------------------------------------------------------------------------- */

    /**
     * The week (the microcycle asked for, else the one of data_attuale): its period and dates, the
     * season's, the race days, the period's weeks, the minutes of each quality on each day (-1 for
     * none; a rest day is RIP 0) and the week's qualities.
     */
    private Reply volumes(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.state(false, "TOKEN_APP ERRATA");
        SeasonPlan plan = new SeasonPlan(user);
        if (!plan.exists() || training(user) == null) return Reply.state(false, "DATI ALLENAMENTO MANCANTI");
        int text = "it".equals(request.param("lingua")) ? 2 : 1;
        LocalDate monday;
        if (!request.param("id_microciclo").isBlank()) {
            long id = Long.parseLong(request.param("id_microciclo").trim());
            monday = SeasonPlan.monday(plan.start).plusWeeks(id - 1);
            if (id < 1 || monday.isAfter(plan.end)) return Reply.state(false, "MICROCICLO NON TROVATO");
        } else {
            LocalDate today = today(request);
            monday = SeasonPlan.monday(today.isBefore(plan.start) ? plan.start : today.isAfter(plan.end) ? plan.end : today);
        }
        int period = periodIndex(user, plan, monday);
        LocalDate[] periodDates = periodDates(user, plan, period);
        JsonObject body = new JsonObject();
        body.addProperty("stato", "OK");
        body.addProperty("ciclo", String.valueOf(cycle(plan, monday)));
        body.addProperty("id_microciclo", String.valueOf(MicrocycleApi.microcycleId(plan, monday)));
        body.addProperty("periodo", PERIODS[period][0]);
        body.addProperty("data_inizio_periodo", periodDates[0].toString());
        body.addProperty("data_fine_periodo", periodDates[1].toString());
        body.addProperty("data_inizio_microciclo", monday.toString());
        body.addProperty("data_fine_microciclo", monday.plusDays(6).toString());
        body.addProperty("inizio_allenamento", plan.start.toString());
        body.addProperty("fine_allenamento", plan.end.toString());
        List<LocalDate> week = plan.week(monday);
        JsonArray races = new JsonArray();
        for (LocalDate day : week) races.add(plan.contains(day) && plan.race(day) != null ? 1 : 0);
        body.add("elenco_gare", races);
        JsonArray weeks = new JsonArray();
        for (LocalDate m = SeasonPlan.monday(periodDates[0]); !m.isAfter(periodDates[1]); m = m.plusWeeks(1)) {
            JsonObject w = new JsonObject();
            w.addProperty("data_inizio", m.toString());
            w.addProperty("data_fine", m.plusDays(6).toString());
            w.addProperty("attivo", m.equals(monday));
            weeks.add(w);
        }
        body.add("date", weeks);
        Map<String, int[]> byQuality = new LinkedHashMap<>();
        int[] rest = new int[7];
        for (int i = 0; i < 7; i++) {
            LocalDate day = week.get(i);
            List<String> qualities = plan.contains(day) ? plan.qualities(day) : List.of();
            boolean race = plan.contains(day) && plan.race(day) != null;
            rest[i] = qualities.isEmpty() && !race ? 0 : -1;
            for (String quality : qualities) {
                int[] days = byQuality.computeIfAbsent(quality, q -> new int[]{-1, -1, -1, -1, -1, -1, -1});
                days[i] = amount(quality, plan.minutes(day) / qualities.size());
            }
        }
        JsonArray distribution = new JsonArray();
        JsonArray qualities = new JsonArray();
        for (Map.Entry<String, int[]> entry : byQuality.entrySet()) {
            distribution.add(distributionRow(entry.getKey(), entry.getValue()));
            int minutes = 0;
            for (int value : entry.getValue()) if (value > 0) minutes += value;
            JsonObject quality = new JsonObject();
            quality.addProperty("id", entry.getKey());
            quality.addProperty("label", entry.getKey());
            quality.addProperty("attivo", true);
            quality.addProperty("quantita", String.valueOf(minutes));
            qualities.add(quality);
        }
        distribution.add(distributionRow("RIP", rest));
        body.add("distribuzione_settimanale", distribution);
        body.add("qualita", qualities);
        body.addProperty("periodo_descrizione", PERIODS[period][text]);
        return Reply.ok(body);
    }

    /** Strength qualities count repetitions (one every 20 minutes), the others minutes. */
    private static int amount(String quality, int minutes) {
        return REPEATED.contains(quality) ? Math.max(1, minutes / MINUTES_A_REPETITION) : minutes;
    }

    private static JsonObject distributionRow(String quality, int[] days) {
        JsonObject row = new JsonObject();
        row.addProperty("id", quality);
        row.addProperty("label", quality);
        JsonArray values = new JsonArray();
        for (int value : days) values.add(value);
        row.add("giorni", values);
        return row;
    }

    /* ---------------------------------------------------------------------------------------- */
    // Training tables
    /* ---------------------------------------------------------------------------------------- */

    /**
     * With download: mails the table of data_selezionata in that file type (risultato codice OK,
     * or KO with codice_errore 1 for an unknown type, 2 for a day without training). Without: the
     * tables of the training days of data_attuale's week, indoor or outdoor.
     */
    private Reply tables(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.state(false, "TOKEN_APP ERRATA");
        if (SeasonPlan.activeProduct(user, LocalDate.now()) == null) return Reply.state(false, "ABBONAMENTO NON ATTIVO");
        boolean indoor = request.flag("indoor");
        if (!request.param("download").isBlank()) {
            String format = request.param("download");
            LocalDate day = TrainingApi.date(request.param("data_selezionata"));
            TrainingApi.DayPlan plan = day == null ? null : TrainingApi.plan(user, day, indoor);
            int error = !TrainingApi.TABLE_FORMATS.contains(format) ? 1 : plan == null ? 2 : 0;
            if (error == 0) {
                JsonObject mail = new JsonObject();
                mail.addProperty("to", user.email);
                mail.addProperty("subject", "Training table " + day);
                mail.addProperty("format", format);
                mail.addProperty("language", request.param("lingua"));
                mail.add("table", TrainingApi.table(plan, indoor));
                user.mails.add(mail);
            }
            JsonObject result = new JsonObject();
            result.addProperty("codice", error == 0 ? "OK" : "KO");
            result.addProperty("codice_errore", error);
            JsonObject body = new JsonObject();
            body.addProperty("stato", "OK");
            body.add("risultato", result);
            return Reply.ok(body);
        }
        SeasonPlan season = new SeasonPlan(user);
        if (!season.exists()) return Reply.state(false, "DATI ALLENAMENTO MANCANTI");
        LocalDate monday = SeasonPlan.monday(today(request));
        JsonArray tables = new JsonArray();
        for (LocalDate day : season.week(monday)) {
            TrainingApi.DayPlan plan = TrainingApi.plan(user, day, indoor);
            if (plan != null) tables.add(table(season, plan, MicrocycleApi.microcycleId(season, monday)));
        }
        JsonObject body = new JsonObject();
        body.addProperty("stato", "OK");
        body.add("tabelle", tables);
        return Reply.ok(body);
    }

    /** A day's table in the older version's shape: warm-up, the work rows and the steps. */
    private static JsonObject table(SeasonPlan season, TrainingApi.DayPlan plan, long microcycle) {
        JsonObject table = new JsonObject();
        table.addProperty("id_microciclo", String.valueOf(microcycle));
        table.addProperty("data", plan.day.toString());
        table.addProperty("tempo_tot_allenamento", plan.totalSeconds());
        table.addProperty("tempo_riscaldamento", plan.warmUp);
        table.addProperty("intensita_riscaldamento", intensity(plan, 55));
        table.addProperty("tempo_defaticamento", plan.coolDown);
        table.addProperty("intensita_defaticamento", intensity(plan, 45));
        JsonArray rows = new JsonArray();
        rows.add(row(season, plan, plan.first, microcycle));
        if (plan.second != plan.first) rows.add(row(season, plan, plan.second, microcycle));
        table.add("righe", rows);
        JsonArray steps = new JsonArray();
        steps.add(step("Warm up", 90, intensity(plan, 55), "39x19", plan.warmUp));
        steps.add(step(plan.first.title, plan.first.rpm, intensity(plan, (int) Math.round(plan.first.ftpShare * 100)), gear(plan.first.rpm), plan.work));
        steps.add(step("Recovery", 90, intensity(plan, 50), "39x21", plan.recovery));
        steps.add(step(plan.second.title, plan.second.rpm, intensity(plan, (int) Math.round(plan.second.ftpShare * 100)), gear(plan.second.rpm), plan.work));
        steps.add(step("Cool down", 90, intensity(plan, 45), "39x21", plan.coolDown));
        table.add("steps", steps);
        return table;
    }

    private static JsonObject row(SeasonPlan season, TrainingApi.DayPlan plan, TrainingApi.Quality quality, long microcycle) {
        JsonObject row = new JsonObject();
        row.addProperty("nome", quality.title);
        row.addProperty("codice", quality.label);
        row.addProperty("ciclo", ChronoUnit.WEEKS.between(SeasonPlan.monday(season.start), SeasonPlan.monday(plan.day)) / CYCLE_WEEKS + 1);
        row.addProperty("microciclo", String.valueOf(microcycle));
        row.addProperty("tempo_tot_lavoro", plan.work);
        row.addProperty("note", "at " + quality.rpm + " rpm");
        row.addProperty("descrizione", plan.work / 60 + " min at " + Math.round(quality.ftpShare * 100) + "% FTP");
        row.addProperty("categoria", quality.name);
        return row;
    }

    private static JsonObject step(String name, int rpm, String intensity, String gear, int seconds) {
        JsonObject step = new JsonObject();
        step.addProperty("nome", name);
        step.addProperty("cadenza", rpm + " rpm");
        step.addProperty("intensita", intensity);
        step.addProperty("rapporto", gear);
        step.addProperty("durata", seconds);
        return step;
    }

    private static String intensity(TrainingApi.DayPlan plan, int percent) {
        return percent + "% FTP" + (plan.ftp > 0 ? " (" + plan.watts(percent / 100.0) + " W)" : "");
    }

    /** A gear for the cadence: heavier for strength work at low cadence. */
    private static String gear(int rpm) {
        return rpm < 75 ? "53x15" : rpm > 100 ? "39x17" : "53x17";
    }

    private Reply fileTypes(Request request) {
        if (store.user(request) == null) return Reply.state(false, "TOKEN_APP ERRATA");
        JsonArray types = new JsonArray();
        new TreeSet<>(TrainingApi.TABLE_FORMATS).forEach(types::add);
        JsonObject body = new JsonObject();
        body.addProperty("stato", "OK");
        body.add("tipo_files", types);
        return Reply.ok(body);
    }

    /**
     * Whether the user may open a section of the personal coach (the tables): with an active
     * package; without one, with a popup offering it.
     */
    private Reply permission(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.state(false, "TOKEN_APP ERRATA");
        boolean it = "it".equals(request.param("lingua"));
        boolean allowed = SeasonPlan.activeProduct(user, LocalDate.now()) != null;
        JsonObject body = new JsonObject();
        body.addProperty("stato", "OK");
        body.addProperty("sezione", request.param("sezione"));
        body.addProperty("puo_accedere", allowed);
        body.addProperty("mostra_popup", !allowed);
        if (!allowed) {
            body.addProperty("messaggio_popup", it ? "Le tabelle di allenamento fanno parte del pacchetto personal coach"
                    : "The training tables are part of the personal coach package");
            body.addProperty("bottone_conferma", it ? "Acquista" : "Buy");
            body.addProperty("bottone_cancella", it ? "Non ora" : "Not now");
            body.addProperty("url_conferma", "https://shop.example/personal-coach");
        }
        return Reply.ok(body);
    }

    /* ---------------------------------------------------------------------------------------- */
    // Training data recap, races, weekly availability
    /* ---------------------------------------------------------------------------------------- */

    private Reply recap(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.state(false, "TOKEN_APP ERRATA");
        SeasonPlan plan = new SeasonPlan(user);
        JsonObject training = training(user);
        if (!plan.exists() || training == null) {
            JsonObject none = new JsonObject();
            none.addProperty("stato", "ZERO");
            return Reply.ok(none);
        }
        int text = "it".equals(request.param("lingua")) ? 1 : 0;
        JsonObject season = user.profile.getAsJsonObject("stagione");
        JsonObject body = new JsonObject();
        body.addProperty("stato", "OK");
        body.addProperty("id_allenamento", TrainingApi.string(training, "id_allenamento"));
        body.addProperty("inizio_allenamento", plan.start.toString());
        body.addProperty("fine_allenamento", plan.end.toString());
        body.addProperty("km_anno_precedente", TrainingApi.string(training, "km_anno_precedente"));
        body.addProperty("anni_in_bici", TrainingApi.string(training, "anni_in_bici"));
        body.addProperty("rpm_medie", TrainingApi.string(training, "rpm_medie"));
        if (training.has("id_tipo_gara_prevalente")) {
            String[] type = raceType(training.get("id_tipo_gara_prevalente").getAsInt(), text);
            JsonObject section = new JsonObject();
            section.addProperty("descrizione", type[0]);
            JsonObject kind = new JsonObject();
            kind.addProperty("id", training.get("id_tipo_gara_prevalente").getAsInt());
            kind.addProperty("descrizione", type[1]);
            section.add("tipo", kind);
            body.add("tipologia_gare", section);
        }
        JsonArray races = new JsonArray();
        TreeSet<String> days = new TreeSet<>();
        if (season.has("gare")) for (JsonElement race : season.getAsJsonArray("gare")) days.add(TrainingApi.string(race.getAsJsonObject(), "data"));
        days.forEach(races::add);
        body.add("lista_gare", races);
        body.add("periodo_di_forma", training.get("periodi_forma").deepCopy());
        JsonArray distributions = new JsonArray();
        distributions.add(distribution(season.getAsJsonArray("disponibilita_settimanale"), true, plan.start, plan.end));
        if (season.has("modifiche_disponibilita")) {
            for (JsonElement element : season.getAsJsonArray("modifiche_disponibilita")) {
                JsonObject change = element.getAsJsonObject();
                distributions.add(distribution(change.getAsJsonArray("disponibilita_settimanale"), false,
                        SeasonPlan.date(change, "data_inizio"), SeasonPlan.date(change, "data_fine")));
            }
        }
        body.add("distribuzioni_settimanali", distributions);
        body.addProperty("range_minimo_modifica_distribuzione_settimanale", String.valueOf(MIN_CHANGE_DAYS));
        return Reply.ok(body);
    }

    private static JsonObject distribution(JsonArray week, boolean main, LocalDate start, LocalDate end) {
        JsonArray hours = new JsonArray();
        for (JsonElement slot : week) {
            JsonObject s = slot.getAsJsonObject();
            hours.add((s.get("h").getAsInt() * 60 + s.get("m").getAsInt()) / 60.0);
        }
        JsonObject distribution = new JsonObject();
        distribution.add("distribuzione_settimanale", hours);
        distribution.addProperty("default", main);
        distribution.addProperty("data_inizio", start.toString());
        distribution.addProperty("data_fine", end.toString());
        return distribution;
    }

    /** A race on a day of the season still to come, named by the main race type. */
    private Reply addRace(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.state(false, "TOKEN_APP ERRATA");
        SeasonPlan plan = new SeasonPlan(user);
        JsonObject training = training(user);
        if (!plan.exists() || training == null || !TrainingApi.string(training, "id_allenamento").equals(request.param("id_allenamento"))) {
            return Reply.state(false, "ALLENAMENTO NON TROVATO");
        }
        LocalDate day = TrainingApi.date(request.param("data_gara"));
        if (day == null || !plan.contains(day) || day.isBefore(LocalDate.now())) return Reply.state(false, "DATA GARA ERRATA");
        JsonObject season = user.profile.getAsJsonObject("stagione");
        if (!season.has("gare")) season.add("gare", new JsonArray());
        if (plan.race(day) == null) {
            JsonObject race = new JsonObject();
            race.addProperty("data", day.toString());
            String[] type = training.has("id_tipo_gara_prevalente") ? raceType(training.get("id_tipo_gara_prevalente").getAsInt(), 0) : null;
            race.addProperty("nome", type != null ? type[1] : "Race");
            season.getAsJsonArray("gare").add(race);
        }
        return Reply.state(true, null);
    }

    /**
     * New weekly hours from a day to another: inside the season, from today on, at least 14 days,
     * seven values of 0 or 1 to 24 hours with 3 to 6 training days.
     */
    private Reply changeAvailability(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.state(false, "TOKEN_APP ERRATA");
        JsonObject data = JsonParser.parseString(request.required("dati")).getAsJsonObject();
        SeasonPlan plan = new SeasonPlan(user);
        JsonObject training = training(user);
        if (!plan.exists() || training == null || !TrainingApi.string(training, "id_allenamento").equals(TrainingApi.string(data, "id_allenamento"))) {
            return Reply.state(false, "ALLENAMENTO NON TROVATO");
        }
        LocalDate from = TrainingApi.date(TrainingApi.string(data, "data_inizio"));
        LocalDate to = TrainingApi.date(TrainingApi.string(data, "data_fine"));
        if (from == null || to == null || from.isBefore(LocalDate.now()) || from.isBefore(plan.start) || to.isAfter(plan.end)
                || ChronoUnit.DAYS.between(from, to) < MIN_CHANGE_DAYS) {
            return Reply.state(false, "RANGE DATE NON VALIDO");
        }
        JsonArray week = weekOf(data.get("distribuzione_settimanale"));
        if (week == null) return Reply.state(false, "DISTRIBUZIONE SETTIMANALE ERRATA");
        JsonObject season = user.profile.getAsJsonObject("stagione");
        if (!season.has("modifiche_disponibilita")) season.add("modifiche_disponibilita", new JsonArray());
        JsonObject change = new JsonObject();
        change.addProperty("data_inizio", from.toString());
        change.addProperty("data_fine", to.toString());
        change.add("disponibilita_settimanale", week);
        season.getAsJsonArray("modifiche_disponibilita").add(change);
        return Reply.state(true, null);
    }

    /* ---------------------------------------------------------------------------------------- */
    // Microcycle feedback
    /* ---------------------------------------------------------------------------------------- */

    /**
     * The answers for one microcycle or several: each quality (a training day of that week) needs
     * a known way of training and share, and a reason under 100 %; kept as the newer version keeps
     * its feedback, replacing earlier answers for the same microcycle.
     */
    private Reply microcycleFeedback(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.state(false, "TOKEN_APP ERRATA");
        JsonElement data = JsonParser.parseString(request.required("dati"));
        JsonArray microcycles = new JsonArray();
        if (data.isJsonArray()) microcycles = data.getAsJsonArray();
        else microcycles.add(data);
        SeasonPlan plan = new SeasonPlan(user);
        if (!plan.exists()) return Reply.state(false, "DATI ALLENAMENTO MANCANTI");
        List<JsonObject> kept = new ArrayList<>();
        for (JsonElement element : microcycles) {
            JsonObject feedback = element.getAsJsonObject().deepCopy();
            String id = TrainingApi.string(feedback, "id");
            if (id.isBlank()) return Reply.state(false, "MICROCICLO MANCANTE");
            JsonArray qualities = feedback.has("qualita") ? feedback.getAsJsonArray("qualita") : new JsonArray();
            if (qualities.size() == 0) return Reply.state(false, "RISPOSTE MANCANTI");
            for (JsonElement q : qualities) {
                JsonObject answer = q.getAsJsonObject();
                String error = MicrocycleApi.check(answer);
                if (error != null) return Reply.state(false, error);
                LocalDate day;
                try {
                    day = LocalDate.ofEpochDay(Long.parseLong(TrainingApi.string(answer, "id")));
                } catch (NumberFormatException e) {
                    return Reply.state(false, "QUALITA ERRATA");
                }
                if (!plan.contains(day) || plan.qualities(day).isEmpty()
                        || !id.equals(String.valueOf(MicrocycleApi.microcycleId(plan, SeasonPlan.monday(day))))) {
                    return Reply.state(false, "QUALITA ERRATA");
                }
            }
            feedback.addProperty("lingua", request.param("lingua"));
            kept.add(feedback);
        }
        for (JsonObject feedback : kept) {
            JsonObject earlier = MicrocycleApi.feedback(user, TrainingApi.string(feedback, "id"));
            if (earlier != null) user.microcycleFeedback.remove(earlier);
            user.microcycleFeedback.add(feedback);
        }
        return Reply.state(true, null);
    }
}
