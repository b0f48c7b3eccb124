// Part of the backend stand-in (see BackendServer): the home hub cards (/api/v3.0/hubpage) and the
// training plan (/api/v3.0/trainingVolumes), both computed from the user's season, subscriptions,
// tests and sessions (see SeasonPlan).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

final class HubApi {
    /** The free trial, and a product ending within this many days, show the expiring card. */
    private static final int EXPIRING_DAYS = 7;
    /** Days of plan the home card lists, today first. */
    private static final int TABLE_DAYS = 7;
    /** Weeks in a macrocycle, counted from the season's first Monday. */
    private static final int MACRO_WEEKS = 4;
    /** A season whose first this many days pass without a critical-power test is reset. */
    private static final int TEST_DAYS = 10;

    private final Store store;
    private final BackendServer server;

    HubApi(Store store, BackendServer server) {
        this.store = store;
        this.server = server;
    }

    void routes(BackendServer server) {
        server.route("GET", "/api/v3.0/hubpage", SeasonPlan.authorized(store, this::hubPage));
        server.route("GET", "/api/v3.0/trainingVolumes", SeasonPlan.authorized(store, this::trainingVolumes));
    }

    /** Where the app sends the user to buy or renew a subscription. */
    private String shopUrl() {
        return server.url() + "shop";
    }

    private Reply hubPage(Store.User user, Request request) {
        LocalDate today = SeasonPlan.today(request);
        SeasonPlan plan = new SeasonPlan(user);
        JsonObject product = SeasonPlan.access(user, LocalDate.now());
        JsonArray cards = new JsonArray();

        if (product == null && user.subscriptions.size() > 0) {
            cards.add(card("next_session", extra("buy_bpc"), shopUrl()));
        } else if (product == null) {
            cards.add(card("products", extra(null), shopUrl()));
        } else if (product.has("prodotto") && "trial".equals(product.get("prodotto").getAsString())
                || ChronoUnit.DAYS.between(today, SeasonPlan.date(product, "fine")) <= EXPIRING_DAYS) {
            JsonObject extra = extra(null);
            extra.addProperty("expirationDate", SeasonPlan.date(product, "fine").toString());
            cards.add(card("product_status", extra, shopUrl()));
        }

        if (!plan.exists() || plan.end.isBefore(today) || plan.start.isAfter(today) && daysRemain(user, plan) != null) {
            cards.add(hub(user, plan));
        } else if (plan.start.isAfter(today)) {
            JsonObject extra = extra(null);
            extra.addProperty("season_start_date", plan.start.toString());
            extra.addProperty("days", ChronoUnit.DAYS.between(today, plan.start));
            cards.add(card("next_season", extra, null));
        } else {
            // The day-by-day plan is what the subscription pays for; the volumes chart stays, shown
            // locked by the app.
            if (product != null) {
                if (user.tests.size() == 0) cards.add(card("next_test", firstTest(), null));
                if (reset(user, plan)) cards.add(hub(user, plan));
                JsonObject table = extra("training_table");
                JsonArray volumes = new JsonArray();
                for (LocalDate d = today; d.isBefore(today.plusDays(TABLE_DAYS)) && plan.contains(d); d = d.plusDays(1)) {
                    volumes.add(plan.volume(d));
                }
                JsonObject days = new JsonObject();
                days.add("volumes", volumes);
                table.add("extra", days);
                cards.add(card("next_session", table, null));
            }
            cards.add(card("training_volumes", charts(plan, today), null));
        }
        return Reply.ok(cards);
    }

    /** 402 without an active subscription, 406 without a season, else the plan's cards. */
    private Reply trainingVolumes(Store.User user, Request request) {
        LocalDate today = SeasonPlan.today(request);
        SeasonPlan plan = new SeasonPlan(user);
        if (SeasonPlan.access(user, LocalDate.now()) == null) {
            return Reply.error(402, "Payment Required", "No active subscription");
        }
        if (!plan.exists()) return Reply.error(406, "Not Acceptable", "No season set");

        JsonArray items = new JsonArray();
        if (plan.start.isAfter(today)) {
            JsonObject hub = hub(user, plan);
            hub.getAsJsonObject("extra").addProperty("season_start_date", plan.start.toString());
            items.add(hub);
            items.add(card("training_season", extra(null), null));
            return Reply.ok(items);
        }
        if (plan.end.isBefore(today)) {
            items.add(card("next_session", extra("training_hub"), null));
            return Reply.ok(items);
        }

        JsonObject volumes = extra(null);
        JsonArray charts = new JsonArray();
        charts.add(plan.chart("Season", plan.start, plan.end, false));
        volumes.add("charts", charts);
        items.add(card("training_volumes", volumes, null));

        List<LocalDate> week = plan.week(today);
        JsonArray distribution = new JsonArray();
        JsonArray weekVolumes = new JsonArray();
        int active = 0;
        for (LocalDate day : week) {
            JsonObject volume = plan.volume(day);
            weekVolumes.add(volume);
            JsonObject entry = new JsonObject();
            entry.addProperty("date", day.toString());
            entry.add("qualities", volume.get("qualities"));
            entry.add("isRace", volume.get("isRace"));
            entry.add("isRecovery", volume.get("isRecovery"));
            distribution.add(entry);
            if (!volume.get("isRecovery").getAsBoolean()) active++;
        }
        JsonObject days = extra(null);
        days.add("distribution", distribution);
        days.addProperty("totalDays", week.size());
        days.addProperty("activeDays", active);
        days.addProperty("restDays", week.size() - active);
        items.add(card("days_distribution", days, null));

        JsonObject table = extra("training_table");
        JsonObject microcycle = microcycle(plan, week);
        microcycle.addProperty("enabled", true);
        microcycle.addProperty("showSwitch", true);
        microcycle.add("volumes", weekVolumes);
        table.add("extra", microcycle);
        items.add(card("next_session", table, null));
        JsonObject feedback = MicrocycleApi.feedbackDue(user, plan, today);
        if (feedback != null) items.add(card("next_session", feedback, null));

        if (user.tests.size() == 0) {
            JsonObject test = extra("perform_test");
            JsonObject testExtra = microcycle(plan, week);
            testExtra.addProperty("idCycle", "-1");
            testExtra.addProperty("days", 0);
            test.add("extra", testExtra);
            items.add(card("next_session", test, null));
        }
        if (user.externalFiles.size() > 0) items.add(card("files_unlinked", extra(null), null));
        return Reply.ok(items);
    }

    /**
     * The card that asks for a (new) season, with what the server knows of the user's seasons:
     * whether one was ever set, whether the running one is reset and the days left before a next
     * season begins.
     */
    private static JsonObject hub(Store.User user, SeasonPlan plan) {
        JsonObject card = card("next_session", extra("training_hub"), null);
        JsonObject info = card.getAsJsonObject("season_info");
        info.addProperty("is_first_season", !plan.exists());
        info.addProperty("reset_season", reset(user, plan));
        info.addProperty("days_remain", daysRemain(user, plan));
        return card;
    }

    /** No critical-power test yet, TEST_DAYS or more days into the running season (the server's day). */
    private static boolean reset(Store.User user, SeasonPlan plan) {
        LocalDate today = LocalDate.now();
        return plan.contains(today) && user.tests.size() == 0 && ChronoUnit.DAYS.between(plan.start, today) >= TEST_DAYS;
    }

    /**
     * Days until a season set after a completed one (prima_stagione false) begins, the rest
     * between them; null for a first season and for one that began.
     */
    private static Long daysRemain(Store.User user, SeasonPlan plan) {
        LocalDate today = LocalDate.now();
        JsonElement first = user.profile.get("prima_stagione");
        if (!plan.exists() || !plan.start.isAfter(today) || first == null || first.isJsonNull() || first.getAsBoolean()) return null;
        return ChronoUnit.DAYS.between(today, plan.start);
    }

    /** The microcycle's dates and number (weeks since the season began). */
    static JsonObject microcycle(SeasonPlan plan, List<LocalDate> week) {
        JsonObject microcycle = new JsonObject();
        microcycle.addProperty("startDate", week.get(0).toString());
        microcycle.addProperty("endDate", week.get(week.size() - 1).toString());
        microcycle.addProperty("id_microciclo", ChronoUnit.WEEKS.between(SeasonPlan.monday(plan.start), week.get(0)) + 1);
        return microcycle;
    }

    /** The first critical-power test is due today (the app reads idCycle -1 as "first test"). */
    private static JsonObject firstTest() {
        JsonObject extra = extra(null);
        extra.addProperty("idCycle", "-1");
        extra.addProperty("days", 0);
        return extra;
    }

    /** Season, current macrocycle and current week charts for the home volumes card. */
    private static JsonObject charts(SeasonPlan plan, LocalDate today) {
        LocalDate macroStart = SeasonPlan.monday(plan.start)
                .plusWeeks(ChronoUnit.WEEKS.between(SeasonPlan.monday(plan.start), SeasonPlan.monday(today)) / MACRO_WEEKS * MACRO_WEEKS);
        LocalDate macroEnd = macroStart.plusWeeks(MACRO_WEEKS).minusDays(1);
        List<LocalDate> week = plan.week(today);
        JsonArray charts = new JsonArray();
        charts.add(plan.chart("Season", plan.start, plan.end, false));
        charts.add(plan.chart("Macro", macroStart, macroEnd.isAfter(plan.end) ? plan.end : macroEnd, false));
        charts.add(plan.chart("Micro", week.get(0), week.get(6), true));
        JsonObject extra = extra(null);
        extra.add("charts", charts);
        return extra;
    }

    private static JsonObject extra(String type) {
        JsonObject extra = new JsonObject();
        if (type != null) extra.addProperty("type", type);
        return extra;
    }

    /** A hub item in the app's HubItem / TrainingVolumesResponse shape. */
    private static JsonObject card(String type, JsonObject extra, String url) {
        JsonObject seasonInfo = new JsonObject();
        seasonInfo.addProperty("is_first_season", false);
        seasonInfo.addProperty("reset_season", false);
        seasonInfo.add("days_remain", JsonNull.INSTANCE);
        JsonObject card = new JsonObject();
        card.addProperty("title", "");
        card.addProperty("subtitle", "");
        card.addProperty("type", type);
        card.add("extra", extra);
        card.addProperty("imageUrl", "");
        card.addProperty("url", url);
        card.addProperty("order", 0);
        card.add("season_info", seasonInfo);
        return card;
    }
}
