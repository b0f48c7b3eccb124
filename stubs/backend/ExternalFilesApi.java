// Part of the backend stand-in (see BackendServer): rides recorded on another platform (Garmin)
// and their linking to plan days. /api/v3.0/checkexternalfiles lists the unlinked rides with the
// current microcycle's plan; /api/v3.0/updateexternalsvcfiles stores the links the app sends
// ({"data":[{"workOutDt": plan day or "", "id": ride id}]}): each ride becomes one of the user's
// sessions, linked to its plan day, or kept on its own day when workOutDt is empty.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.List;

public final class ExternalFilesApi {
    private final Store store;

    ExternalFilesApi(Store store) {
        this.store = store;
    }

    void routes(BackendServer server) {
        server.route("GET", "/api/v3.0/checkexternalfiles", SeasonPlan.authorized(store, this::check));
        server.route("POST", "/api/v3.0/updateexternalsvcfiles", SeasonPlan.authorized(store, this::update));
    }

    /** A ride the platform synced for the user, not yet linked. */
    public static JsonObject addExternalFile(Store.User user, String id, String title, LocalDate date, boolean indoor,
                                      JsonArray samples) {
        JsonObject ride = PastSessionsApi.summary(id, title, date, indoor, samples, "GARMIN");
        user.externalFiles.add(ride);
        return ride;
    }

    private Reply check(Store.User user, Request request) {
        SeasonPlan plan = new SeasonPlan(user);
        LocalDate today = SeasonPlan.today(request);
        List<LocalDate> week = plan.week(today);
        JsonObject table = plan.exists() ? HubApi.microcycle(plan, week) : new JsonObject();
        table.addProperty("enabled", plan.exists());
        table.addProperty("showSwitch", false);
        table.addProperty("idMicrocycle", table.has("id_microciclo") ? table.remove("id_microciclo").getAsLong() : 0);
        if (!plan.exists()) {
            table.addProperty("startDate", week.get(0).toString());
            table.addProperty("endDate", week.get(6).toString());
        }
        JsonArray volumes = new JsonArray();
        for (LocalDate day : week) if (plan.contains(day) && plan.linkedSession(day) == null) volumes.add(plan.volume(day));
        table.add("volumes", volumes);
        JsonArray rides = new JsonArray();
        for (JsonElement ride : user.externalFiles) {
            JsonObject copy = ride.getAsJsonObject().deepCopy();
            copy.remove("samples");
            copy.remove("linked");
            rides.add(copy);
        }
        JsonObject body = new JsonObject();
        body.add("sessions", rides);
        body.add("trainingTable", table);
        return Reply.ok(body);
    }

    /** Every id must be an unlinked ride of the user's and every plan day a day of the season. */
    private Reply update(Store.User user, Request request) {
        JsonArray links = JsonParser.parseString(request.required("data")).getAsJsonObject().getAsJsonArray("data");
        SeasonPlan plan = new SeasonPlan(user);
        for (JsonElement element : links) {
            JsonObject link = element.getAsJsonObject();
            if (find(user, link.get("id").getAsString()) == null) {
                return Reply.error(400, "The request is invalid.", "Unknown file " + link.get("id").getAsString());
            }
            String day = link.get("workOutDt").getAsString();
            if (!day.isBlank() && !plan.contains(LocalDate.parse(day))) {
                return Reply.error(400, "The request is invalid.", "Not a day of the plan: " + day);
            }
        }
        for (JsonElement element : links) {
            JsonObject link = element.getAsJsonObject();
            JsonObject ride = find(user, link.get("id").getAsString());
            user.externalFiles.remove(ride);
            String day = link.get("workOutDt").getAsString();
            if (!day.isBlank()) PastSessionsApi.link(user, ride, LocalDate.parse(day));
            user.sessions.add(ride);
        }
        return Reply.state(true, null);
    }

    private static JsonObject find(Store.User user, String id) {
        for (JsonElement ride : user.externalFiles) {
            if (ride.getAsJsonObject().get("id").getAsString().equals(id)) return ride.getAsJsonObject();
        }
        return null;
    }
}
