// Part of the backend stand-in (see BackendServer): sign up, login and login check, the asp/api
// v1.5 form calls of SessionService.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AccountsApi {
    private final Store store;

    AccountsApi(Store store) {
        this.store = store;
    }

    void routes(BackendServer server) {
        server.route("POST", "/asp/api/v1.5/API-registrazione.asp", this::signUp);
        server.route("POST", "/asp/api/v1.5/API-USER-login.asp", this::login);
        server.route("POST", "/asp/api/v1.5/API-USER-login-CHECK.asp", this::loginCheck);
    }

    /** An email that is already registered answers stato ERRORE, which the app shows as such. */
    private Reply signUp(Request request) {
        String email = request.required("email");
        String password = request.required("password");
        if (store.user(email) != null) return Reply.state(false, "Email already registered");
        Store.User user = store.addUser(email, password, request.param("nome"), request.param("cognome"));
        user.male = request.flag("sesso");
        user.birthDate = request.param("data_anagrafica");
        user.country = request.param("nazione").isBlank() ? 0 : Long.parseLong(request.param("nazione").trim());
        user.newsletter = request.flag("newsletter");
        return Reply.state(true, null);
    }

    /** A wrong email or password answers 401 with an error body. */
    private Reply login(Request request) {
        Store.User user = store.user(request.required("user"));
        if (user == null || !user.password.equals(request.param("password"))) {
            return Reply.error(401, "Login failed", "Wrong email or password");
        }
        return Reply.ok(signIn(user, store.newToken(user)));
    }

    private Reply loginCheck(Request request) {
        String token = store.token(request);
        if (token == null) return Reply.unauthorized();
        return Reply.ok(signIn(store.userByToken(token), token));
    }

    /** The SignInResponse body: the user's data, their token and their plan type. */
    private static JsonObject signIn(Store.User user, String token) {
        JsonObject body = new JsonObject();
        body.addProperty("stato", "OK");
        body.addProperty("userid", user.id);
        body.addProperty("nome", user.firstName);
        body.addProperty("cognome", user.lastName);
        body.addProperty("email", user.email);
        body.addProperty("sesso", user.male);
        body.addProperty("data_anagrafica", user.birthDate);
        JsonElement physical = user.onboarding("dati_fisici");
        body.addProperty("peso", physicalValue(physical, "peso"));
        body.addProperty("altezza", physicalValue(physical, "altezza"));
        JsonElement testPlace = user.onboarding("luogo_test");
        body.addProperty("luogo_test", testPlace == null ? "" : testPlace.getAsString());
        body.addProperty("token_app", token);
        body.addProperty("privacy", user.privacy);
        body.addProperty("nazione", user.country);
        body.addProperty("pedivella", user.crank);
        body.addProperty("circonferenza_ruota", user.wheelCircumference);
        body.add("prodotti", user.subscriptions.deepCopy());
        body.addProperty("tipo_piano", user.planType());
        return body;
    }

    /** Weight (kg) and height (cm) as whole numbers, as the server keeps them (the onboarding sends 64.0). */
    private static String physicalValue(JsonElement physical, String key) {
        JsonElement value = physical == null || !physical.isJsonObject() ? null : physical.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : String.valueOf(Math.round(value.getAsDouble()));
    }
}
