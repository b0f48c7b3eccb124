// Part of the backend stand-in (see BackendServer): an HTTP status and a JSON body. Errors use the
// body the app parses as ErrorResponse {"Message","MessageDetail"}.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Reply {
    public final int status;
    public final JsonElement body;

    public Reply(int status, JsonElement body) {
        this.status = status;
        this.body = body;
    }

    public static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    /** The asp/api "stato" body: OK, or ERRORE with a description. */
    public static Reply state(boolean ok, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("stato", ok ? "OK" : "ERRORE");
        if (description != null) body.addProperty("stato_descrizione", description);
        return ok(body);
    }

    public static Reply error(int status, String message, String detail) {
        JsonObject body = new JsonObject();
        body.addProperty("Message", message);
        body.addProperty("MessageDetail", detail);
        return new Reply(status, body);
    }

    public static Reply unauthorized() {
        return error(401, "Authorization has been denied for this request.", "Unknown or missing token");
    }
}
