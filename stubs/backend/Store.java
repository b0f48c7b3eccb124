// Part of the backend stand-in (see BackendServer): the server's in-memory state, users by email
// and the tokens handed out at login.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Store {

    /** Plan types ("tipo_piano") the app knows; any other goal reads as OBIETTIVO_UNKNOWN. */
    private static final Set<String> PLANS =
            Set.of("OBIETTIVO_PESO", "OBIETTIVO_PESO_COMPLETO", "OBIETTIVO_QUALITA", "OBIETTIVO_GARE");

    public static final class User {
        public final String id;
        public final String email;
        public String password;
        public String firstName;
        public String lastName;
        public boolean male = true;
        public String birthDate = "";
        public long country;
        public boolean newsletter;
        public boolean privacy = true;
        public double crank = 172.5;
        public double wheelCircumference = 2096;
        /** Body weight (kg) and height (cm) the older version's profile keeps. */
        public int weight;
        public int height;
        /** What the profile calls keep: onboarding, stagione, prima_stagione, tipo_profilo, ... */
        public JsonObject profile = new JsonObject();
        /** Products the user bought ("prodotti"); none unless a test or later endpoint adds them. */
        public final JsonArray subscriptions = new JsonArray();
        /** Critical-power tests the user did; none unless a test or later endpoint adds them. */
        public final JsonArray tests = new JsonArray();
        /** Rides the user uploaded or linked (the app's Session shape, see PastSessions). */
        public final JsonArray sessions = new JsonArray();
        /** Rides recorded on another platform (Garmin) and not yet linked (see ExternalFilesApi). */
        public final JsonArray externalFiles = new JsonArray();
        /** Session exports the server mailed: {activityId, email, exportType, platform}. */
        public final JsonArray exports = new JsonArray();
        /** Microcycle feedback the app saved (microcyclesave), as sent. */
        public final JsonArray microcycleFeedback = new JsonArray();
        /** What the server mailed the user (training tables, test exports). */
        public final JsonArray mails = new JsonArray();
        /** The day the user signed up; a user who never bought a product is on trial from then. */
        public LocalDate joined = LocalDate.now();

        User(String id, String email) {
            this.id = id;
            this.email = email;
        }

        /** NO_PLANE until a profile names a goal (tipo_profilo). */
        public String planType() {
            JsonElement goal = profile.get("tipo_profilo");
            if (goal == null || goal.isJsonNull()) return "NO_PLANE";
            return PLANS.contains(goal.getAsString()) ? goal.getAsString() : "OBIETTIVO_UNKNOWN";
        }

        /** A value inside profile.onboarding (such as "luogo_test" or "dati_fisici"), or null. */
        public JsonElement onboarding(String key) {
            JsonElement onboarding = profile.get("onboarding");
            if (onboarding == null || !onboarding.isJsonObject()) return null;
            JsonElement value = onboarding.getAsJsonObject().get(key);
            return value == null || value.isJsonNull() ? null : value;
        }
    }

    private final Map<String, User> usersByEmail = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();

    public synchronized User addUser(String email, String password, String firstName, String lastName) {
        String key = email.trim().toLowerCase(Locale.ROOT);
        if (usersByEmail.containsKey(key)) throw new IllegalStateException("Email already registered: " + email);
        User user = new User(String.valueOf(usersByEmail.size() + 1), email.trim());
        user.password = password;
        user.firstName = firstName;
        user.lastName = lastName;
        usersByEmail.put(key, user);
        return user;
    }

    public synchronized User user(String email) {
        return usersByEmail.get(email.trim().toLowerCase(Locale.ROOT));
    }

    /** A new session token for the user; earlier ones stay valid. */
    public synchronized String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, user);
        return token;
    }

    public synchronized User userByToken(String token) {
        return usersByToken.get(token);
    }

    /** The request's known token: its token_app field, else a Bearer header; null when none is known. */
    public synchronized String token(Request request) {
        if (usersByToken.containsKey(request.param("token_app"))) return request.param("token_app");
        return request.bearerTokens.stream().filter(usersByToken::containsKey).findFirst().orElse(null);
    }

    /** The user the request's token belongs to, or null. */
    public synchronized User user(Request request) {
        String token = token(request);
        return token == null ? null : usersByToken.get(token);
    }
}
