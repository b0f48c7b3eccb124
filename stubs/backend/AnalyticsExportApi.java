// Part of the backend stand-in (see BackendServer): prevsessionexport, which mails a past session
// (a workout the app uploaded) in the chosen format.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AnalyticsExportApi {
    private final Store store;

    AnalyticsExportApi(Store store) {
        this.store = store;
    }

    void routes(BackendServer server) {
        server.route("GET", "/api/v3.0/prevsessionexport", this::export);
    }

    /** An unknown session or an address without "@" is refused. */
    private Reply export(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.unauthorized();
        String id = request.required("activityId");
        JsonObject session = null;
        for (JsonElement workout : user.workouts) {
            if (id.equals(TrainingApi.string(workout.getAsJsonObject(), "id"))) session = workout.getAsJsonObject();
        }
        if (session == null) return Reply.error(404, "Session not found", "No session " + id);
        String email = request.param("email").trim();
        if (!email.contains("@")) return Reply.error(400, "Invalid email", "Not an email address: " + email);
        JsonObject mail = new JsonObject();
        mail.addProperty("to", email);
        mail.addProperty("subject", TrainingApi.string(session, "title") + " " + TrainingApi.string(session, "date"));
        mail.addProperty("format", request.param("exportType"));
        mail.addProperty("platform", request.param("platform"));
        mail.addProperty("language", request.param("lingua"));
        mail.addProperty("sessionId", id);
        user.mails.add(mail);
        return Reply.state(true, null);
    }
}
