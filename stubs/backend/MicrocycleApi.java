// Part of the backend stand-in (see BackendServer): microcycle feedback. When a microcycle (a week
// of the season, see SeasonPlan) has ended without feedback, the training plan carries a card
// asking for it (feedbackDue); the asp LISTA call gives the answers the feedback screens offer (how
// the user trained, how much of it, why not all); microcyclesave checks the user's answers against
// them and the microcycle's training days and keeps them, one set a microcycle.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MicrocycleApi {
    /** Shares of the planned training the user can say they did. */
    private static final int[] QUANTITIES = {100, 75, 50, 25};
    /** Answer id, then its text in English and Italian. */
    private static final String[][] MODES = {{"INDOOR", "Indoor", "Indoor"}, {"OUTDOOR", "Outdoor", "All'aperto"}};
    private static final String[][] REASONS = {
            {"TIRED", "I was tired", "Ero stanco"},
            {"WEATHER_CONDITION", "Bad weather", "Maltempo"},
            {"LACK_OF_TIME", "Not enough time", "Poco tempo"},
            {"SICK", "I was ill", "Ero malato"}};

    private final Store store;

    MicrocycleApi(Store store) {
        this.store = store;
    }

    void routes(BackendServer server) {
        server.route("POST", "/asp/api/v1.5/API-tipo_conferme_esecuzione_allenamento-LISTA.asp", this::answers);
        server.route("POST", "/api/v3.0/microcyclesave", this::save);
    }

    /**
     * The last week's microcycle, in the hub card's update_progress shape, when it lies in the
     * season, had training days and has no feedback yet; else null. Its training days are the
     * qualities asked about, each with its epoch day as id.
     */
    static JsonObject feedbackDue(Store.User user, SeasonPlan plan, LocalDate today) {
        List<LocalDate> week = plan.week(today.minusWeeks(1));
        long id = microcycleId(plan, week.get(0));
        if (id < 1 || feedback(user, String.valueOf(id)) != null) return null;
        JsonArray qualities = new JsonArray();
        for (LocalDate day : week) {
            if (!plan.contains(day) || plan.qualities(day).isEmpty()) continue;
            JsonObject quality = new JsonObject();
            quality.addProperty("id", day.toEpochDay());
            quality.addProperty("label", String.join(" + ", plan.qualities(day)));
            quality.addProperty("quantita", 100);
            quality.addProperty("date", day.toString());
            quality.add("quality_ids", new JsonArray());
            quality.addProperty("enable", true);
            quality.addProperty("title", "Training " + String.join(" + ", plan.qualities(day)));
            qualities.add(quality);
        }
        if (qualities.size() == 0) return null;
        JsonObject microcycle = new JsonObject();
        microcycle.addProperty("id", id);
        microcycle.addProperty("id_allenamento", id);
        microcycle.addProperty("periodo", "");
        microcycle.addProperty("ciclo", id);
        microcycle.addProperty("data_inizio", week.get(0).toString());
        microcycle.addProperty("data_fine", week.get(6).toString());
        microcycle.add("qualita", qualities);
        JsonArray microcycles = new JsonArray();
        microcycles.add(microcycle);
        JsonObject details = new JsonObject();
        details.add("microciclo", microcycles);
        JsonObject extra = new JsonObject();
        extra.addProperty("type", "update_progress");
        extra.add("extra", details);
        return extra;
    }

    /** Weeks since the season's first Monday, counted from 1 (as the hub numbers microcycles). */
    static long microcycleId(SeasonPlan plan, LocalDate monday) {
        if (!plan.exists() || monday.isBefore(SeasonPlan.monday(plan.start))) return 0;
        return ChronoUnit.WEEKS.between(SeasonPlan.monday(plan.start), monday) + 1;
    }

    static JsonObject feedback(Store.User user, String id) {
        for (JsonElement feedback : user.microcycleFeedback) {
            if (id.equals(TrainingApi.string(feedback.getAsJsonObject(), "id"))) return feedback.getAsJsonObject();
        }
        return null;
    }

    private Reply answers(Request request) {
        if (store.user(request) == null) return Reply.unauthorized();
        return Reply.ok(answerLists(request.param("lingua")));
    }

    /** The answers the feedback screens offer, in the language asked for (English unless "it"). */
    static JsonObject answerLists(String language) {
        int text = "it".equals(language) ? 2 : 1;
        JsonObject body = new JsonObject();
        body.addProperty("stato", "OK");
        JsonArray quantities = new JsonArray();
        for (int q : QUANTITIES) quantities.add(q);
        body.add("quantita", quantities);
        body.add("modalita", answers(MODES, text));
        body.add("motivo", answers(REASONS, text));
        return body;
    }

    private static JsonArray answers(String[][] table, int text) {
        JsonArray answers = new JsonArray();
        for (String[] row : table) {
            JsonObject answer = new JsonObject();
            answer.addProperty("id", row[0]);
            answer.addProperty("descrizione", row[text]);
            answers.add(answer);
        }
        return answers;
    }

    /**
     * Each quality needs a known way of training and share; a share under 100 needs a known reason.
     * A wrong answer answers stato ERRORE with what is wrong; a right set replaces the earlier
     * feedback of the same microcycle.
     */
    private Reply save(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.unauthorized();
        JsonObject feedback = JsonParser.parseString(request.body).getAsJsonObject();
        String id = TrainingApi.string(feedback, "id");
        if (id.isBlank()) return Reply.state(false, "Missing microcycle");
        SeasonPlan plan = new SeasonPlan(user);
        JsonArray qualities = feedback.has("qualita") ? feedback.getAsJsonArray("qualita") : new JsonArray();
        if (qualities.size() == 0) return Reply.state(false, "No answers");
        Map<String, JsonObject> byQuality = new LinkedHashMap<>();
        for (JsonElement element : qualities) {
            JsonObject answer = element.getAsJsonObject();
            String error = check(answer);
            if (error == null && !trainingDayOf(plan, id, TrainingApi.string(answer, "id"))) {
                error = "Not a training day of microcycle " + id;
            }
            if (error != null) return Reply.state(false, error);
            byQuality.put(TrainingApi.string(answer, "id"), answer);
        }
        JsonArray kept = new JsonArray();
        byQuality.values().forEach(kept::add);
        feedback.add("qualita", kept);
        feedback.addProperty("lingua", request.param("lingua"));
        JsonObject earlier = feedback(user, id);
        if (earlier != null) user.microcycleFeedback.remove(earlier);
        user.microcycleFeedback.add(feedback);
        return Reply.state(true, null);
    }

    /** Whether the quality id (an epoch day) is a training day of that microcycle's week. */
    private static boolean trainingDayOf(SeasonPlan plan, String microcycle, String quality) {
        LocalDate day;
        try {
            day = LocalDate.ofEpochDay(Long.parseLong(quality));
        } catch (NumberFormatException e) {
            return false;
        }
        return plan.contains(day) && !plan.qualities(day).isEmpty()
                && String.valueOf(microcycleId(plan, SeasonPlan.monday(day))).equals(microcycle);
    }

    /** What is wrong with one quality's answers, or null. */
    static String check(JsonObject answer) {
        String quality = TrainingApi.string(answer, "id");
        if (quality.isBlank()) return "Missing training day";
        if (!known(MODES, TrainingApi.string(answer, "modalita"))) return "Say how you trained on " + quality;
        String quantity = TrainingApi.string(answer, "quantita");
        int share = -1;
        for (int q : QUANTITIES) if (String.valueOf(q).equals(quantity)) share = q;
        if (share < 0) return "Say how much you trained on " + quality;
        if (share < 100 && !known(REASONS, TrainingApi.string(answer, "motivo"))) return "Say why you trained less on " + quality;
        return null;
    }

    private static boolean known(String[][] table, String id) {
        for (String[] row : table) if (row[0].equals(id)) return true;
        return false;
    }
}
