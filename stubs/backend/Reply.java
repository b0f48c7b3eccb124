// Part of the backend stand-in (see BackendServer): an HTTP status and a JSON body. Errors use the
// body the app parses as ErrorResponse {"Message","MessageDetail"}.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Reply {
    public final int status;
    public final JsonElement body;
    /** A file's bytes and type, sent instead of the JSON body when set (see file()). */
    public final byte[] bytes;
    public final String contentType;

    public Reply(int status, JsonElement body) {
        this(status, body, null, "application/json; charset=utf-8");
    }

    private Reply(int status, JsonElement body, byte[] bytes, String contentType) {
        this.status = status;
        this.body = body;
        this.bytes = bytes;
        this.contentType = contentType;
    }

    public static Reply file(String contentType, byte[] bytes) {
        return new Reply(200, null, bytes, contentType);
    }

    /** An HTML page, for the calls a web view loads. */
    public static Reply html(int status, String page) {
        return new Reply(status, null, page.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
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
