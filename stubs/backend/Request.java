// Part of the backend stand-in (see BackendServer): one HTTP request, with its query and
// form-encoded fields merged into params.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Request {
    public final String method;
    public final String path;
    public final String body;
    public final Map<String, String> params = new HashMap<>();
    public final List<String> bearerTokens = new ArrayList<>();

    Request(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("x-www-form-urlencoded")) parse(body);
        for (String value : exchange.getRequestHeaders().getOrDefault("Authorization", List.of())) {
            if (value.startsWith("Bearer ")) bearerTokens.add(value.substring(7).trim());
        }
    }

    private void parse(String encoded) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    public String param(String name) {
        return params.getOrDefault(name, "");
    }

    /** A field the call can't do without; a missing one answers 400. */
    public String required(String name) {
        String value = param(name);
        if (value.isBlank()) throw new IllegalArgumentException("Missing field: " + name);
        return value;
    }

    public boolean flag(String name) {
        return Boolean.parseBoolean(param(name));
    }

    /** A form field holding a JSON object, like the profile calls' "data". */
    public JsonObject json(String name) {
        return JsonParser.parseString(required(name)).getAsJsonObject();
    }
}
