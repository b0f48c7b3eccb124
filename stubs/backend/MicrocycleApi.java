// Part of the backend stand-in (see BackendServer): microcycle feedback. The asp LISTA call gives
// the answers the feedback screens offer (how the user trained, how much of it, why not all);
// microcyclesave checks the user's answers against them and keeps them, one set a microcycle.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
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

    private Reply answers(Request request) {
        if (store.user(request) == null) return Reply.unauthorized();
        int text = "it".equals(request.param("lingua")) ? 2 : 1;
        JsonObject body = new JsonObject();
        body.addProperty("stato", "OK");
        JsonArray quantities = new JsonArray();
        for (int q : QUANTITIES) quantities.add(q);
        body.add("quantita", quantities);
        body.add("modalita", answers(MODES, text));
        body.add("motivo", answers(REASONS, text));
        return Reply.ok(body);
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
        JsonArray qualities = feedback.has("qualita") ? feedback.getAsJsonArray("qualita") : new JsonArray();
        if (qualities.size() == 0) return Reply.state(false, "No answers");
        Map<String, JsonObject> byQuality = new LinkedHashMap<>();
        for (JsonElement element : qualities) {
            JsonObject answer = element.getAsJsonObject();
            String error = check(answer);
            if (error != null) return Reply.state(false, error);
            byQuality.put(TrainingApi.string(answer, "id"), answer);
        }
        JsonArray kept = new JsonArray();
        byQuality.values().forEach(kept::add);
        feedback.add("qualita", kept);
        feedback.addProperty("lingua", request.param("lingua"));
        for (int i = user.microcycleFeedback.size() - 1; i >= 0; i--) {
            if (id.equals(TrainingApi.string(user.microcycleFeedback.get(i).getAsJsonObject(), "id"))) {
                user.microcycleFeedback.remove(i);
            }
        }
        user.microcycleFeedback.add(feedback);
        return Reply.state(true, null);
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
