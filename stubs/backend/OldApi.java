// Part of the backend stand-in (see BackendServer): the asp/api v1.2 form calls of the older
// version's screens (login, login check, privacy acceptance, sign-up with partner code, countries,
// profile, logout, blog news), the weather forecast its Dark Sky client stand-in asks for, and the
// values its Remote Config stand-in fetches. Answers come from the server's users and the data
// seeded here (partner codes, blog posts, weather stations, config values).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class OldApi {
    private static final String V12 = "/asp/api/v1.2/";

    /** A place with its forecast: hourly and daily points as Dark Sky gives them (time in seconds). */
    public static final class Station {
        public final double lat;
        public final double lng;
        public final JsonObject currently;
        public final JsonArray hourly = new JsonArray();
        public final JsonArray daily = new JsonArray();

        Station(double lat, double lng, JsonObject currently) {
            this.lat = lat;
            this.lng = lng;
            this.currently = currently;
        }

        public Station hour(long time, String icon, double temperature) {
            hourly.add(point(time, icon, temperature, temperature, temperature));
            return this;
        }

        public Station day(long time, String icon, double min, double max) {
            daily.add(point(time, icon, (min + max) / 2, max, min));
            return this;
        }
    }

    private final Store store;
    public final Set<String> partnerCodes = new HashSet<>();
    public final List<JsonObject> blogPosts = new ArrayList<>();
    public final List<Station> stations = new ArrayList<>();
    public final Map<String, String> remoteConfig = new LinkedHashMap<>();

    OldApi(Store store) {
        this.store = store;
    }

    void routes(BackendServer server) {
        server.route("POST", V12 + "API-USER-login.asp", this::login);
        server.route("POST", V12 + "API-USER-login-CHECK.asp", this::loginCheck);
        server.route("POST", V12 + "API-USER-privacy_mycoach_SAVE.asp", this::acceptPrivacy);
        server.route("POST", V12 + "API-registrazione.asp", this::signUp);
        server.route("POST", V12 + "API-codice_partner-CHECK.asp", this::checkPartnerCode);
        server.route("POST", V12 + "API-nazioni-LISTA.asp", this::countries);
        server.route("POST", V12 + "API-USER-dati_profilo.asp", this::profile);
        server.route("POST", V12 + "API-USER-dati_profilo-SAVE.asp", this::saveProfile);
        server.route("POST", V12 + "API-USER-logout.asp", this::logout);
        server.route("GET", V12 + "API-notizie_blog_home.asp", this::blogNews);
        server.route("GET", "/forecast", this::forecast);
        server.route("GET", "/firebase/remoteconfig", request -> {
            JsonObject values = new JsonObject();
            remoteConfig.forEach(values::addProperty);
            return Reply.ok(values);
        });
    }

    /** A post of the blog, newest first in the list the app gets. */
    public void addBlogPost(String title, String author, String category, String date, String link, String cover, String summary) {
        JsonObject post = new JsonObject();
        post.addProperty("titolo", title);
        post.addProperty("autore", author);
        post.addProperty("categoria", category);
        post.addProperty("data", date);
        post.addProperty("linkNotizia", link);
        post.addProperty("immagine", cover);
        post.addProperty("abstract", summary);
        blogPosts.add(0, post);
    }

    public Station addStation(double lat, double lng, long time, String icon, double temperature) {
        Station station = new Station(lat, lng, point(time, icon, temperature, temperature, temperature));
        stations.add(station);
        return station;
    }

    /** Wrong credentials answer stato ERRORE with the description the app tells apart. */
    private Reply login(Request request) {
        Store.User user = store.user(request.required("user"));
        if (user == null || !user.password.equals(request.param("password"))) {
            return Reply.state(false, "CREDENZIALI ERRATE");
        }
        return Reply.ok(profile(user, store.newToken(user)));
    }

    private Reply loginCheck(Request request) {
        String token = store.token(request);
        if (token == null) return Reply.state(false, "TOKEN NON VALIDO");
        return Reply.ok(profile(store.userByToken(token), token));
    }

    private Reply acceptPrivacy(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.state(false, "TOKEN NON VALIDO");
        user.privacy = true;
        return Reply.state(true, null);
    }

    /** Missing fields, a known email or an unknown partner code are refused, as the real host does. */
    private Reply signUp(Request request) {
        for (String field : new String[]{"nome", "cognome", "email", "nazione", "password", "data_anagrafica"}) {
            if (request.param(field).isBlank()) return Reply.state(false, "DATI MANCANTI");
        }
        if (store.user(request.param("email")) != null) return Reply.state(false, "UTENTE GIA REGISTRATO");
        String code = request.param("codice_partner");
        if (!code.isBlank() && !partnerCodes.contains(code.trim().toUpperCase(Locale.ROOT))) {
            return Reply.state(false, "CODICE PARTNER NON VALIDO");
        }
        Store.User user = store.addUser(request.param("email"), request.param("password"), request.param("nome"), request.param("cognome"));
        user.male = request.flag("sesso");
        user.birthDate = request.param("data_anagrafica");
        user.country = Long.parseLong(request.param("nazione").trim());
        user.privacy = false;
        return Reply.state(true, null);
    }

    private Reply checkPartnerCode(Request request) {
        boolean known = partnerCodes.contains(request.required("codice_partner").trim().toUpperCase(Locale.ROOT));
        return Reply.state(known, known ? null : "CODICE NON VALIDO");
    }

    /** Country names in the request's language, English when the server has none in it. */
    private Reply countries(Request request) {
        int language = List.of(CommonDataApi.LANGUAGES).indexOf(request.param("lingua"));
        if (language < 0) language = List.of(CommonDataApi.LANGUAGES).indexOf("en");
        JsonArray countries = new JsonArray();
        for (String[] c : CommonDataApi.COUNTRIES) {
            JsonObject country = new JsonObject();
            country.addProperty("id", c[0]);
            country.addProperty("label", c[2 + language]);
            countries.add(country);
        }
        JsonObject body = new JsonObject();
        body.addProperty("stato", "OK");
        body.add("nazioni", countries);
        return Reply.ok(body);
    }

    private Reply profile(Request request) {
        String token = store.token(request);
        if (token == null) return Reply.state(false, "TOKEN NON VALIDO");
        return Reply.ok(profile(store.userByToken(token), token));
    }

    private Reply saveProfile(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.state(false, "TOKEN NON VALIDO");
        if (request.param("nome").isBlank() || request.param("cognome").isBlank()) return Reply.state(false, "DATI MANCANTI");
        user.firstName = request.param("nome");
        user.lastName = request.param("cognome");
        if (!request.param("password").isEmpty()) user.password = request.param("password");
        if (!request.param("data_di_nascita").isBlank()) user.birthDate = request.param("data_di_nascita");
        user.male = request.flag("sesso");
        if (!request.param("nazione").isBlank()) user.country = Long.parseLong(request.param("nazione").trim());
        if (!request.param("peso").isBlank()) user.weight = (int) Math.round(Double.parseDouble(request.param("peso").trim()));
        if (!request.param("altezza").isBlank()) user.height = (int) Math.round(Double.parseDouble(request.param("altezza").trim()));
        if (!request.param("pedivella").isBlank()) user.crank = Double.parseDouble(request.param("pedivella").trim());
        if (!request.param("circonferenza_ruota").isBlank()) user.wheelCircumference = Double.parseDouble(request.param("circonferenza_ruota").trim());
        return Reply.state(true, null);
    }

    private Reply logout(Request request) {
        return Reply.state(store.user(request) != null, null);
    }

    /** The newest numero_notizie posts (all when the field is missing); ZERO when there are none. */
    private Reply blogNews(Request request) {
        int count = request.param("numero_notizie").isBlank() ? blogPosts.size() : Integer.parseInt(request.param("numero_notizie"));
        JsonArray news = new JsonArray();
        for (int i = 0; i < Math.min(count, blogPosts.size()); i++) news.add(blogPosts.get(i).deepCopy());
        JsonObject body = new JsonObject();
        body.addProperty("stato", news.size() > 0 ? "OK" : "ZERO");
        body.add("notizie", news);
        return Reply.ok(body);
    }

    /** The nearest station's forecast, less the blocks the request excludes; 404 with no station. */
    private Reply forecast(Request request) {
        double lat = Double.parseDouble(request.required("lat"));
        double lng = Double.parseDouble(request.required("lng"));
        Station nearest = null;
        for (Station station : stations) {
            if (nearest == null || distance(station, lat, lng) < distance(nearest, lat, lng)) nearest = station;
        }
        // Dark Sky answers with a forecast for any coordinates. This stub only knows its seeded
        // stations: it returns the one nearest by plain distance in degrees, and gives 404 when
        // none has been added.
        if (nearest == null) return Reply.error(404, "No forecast for this place", lat + "," + lng);
        List<String> exclude = List.of(request.param("exclude").split(","));
        JsonObject body = new JsonObject();
        body.addProperty("latitude", nearest.lat);
        body.addProperty("longitude", nearest.lng);
        if (!exclude.contains("currently")) body.add("currently", nearest.currently.deepCopy());
        if (!exclude.contains("hourly")) body.add("hourly", block(nearest.hourly));
        if (!exclude.contains("daily")) body.add("daily", block(nearest.daily));
        return Reply.ok(body);
    }

    private static double distance(Station station, double lat, double lng) {
        return Math.hypot(station.lat - lat, station.lng - lng);
    }

    private static JsonObject block(JsonArray points) {
        JsonObject block = new JsonObject();
        block.add("data", points.deepCopy());
        return block;
    }

    private static JsonObject point(long time, String icon, double temperature, double max, double min) {
        JsonObject point = new JsonObject();
        point.addProperty("time", time);
        point.addProperty("icon", icon);
        point.addProperty("temperature", temperature);
        point.addProperty("temperatureMax", max);
        point.addProperty("temperatureMin", min);
        return point;
    }

    /** The v1.2 profile body: stato OK, the user's data, their token and their products. */
    private static JsonObject profile(Store.User user, String token) {
        JsonObject body = new JsonObject();
        body.addProperty("stato", "OK");
        body.addProperty("userid", user.id);
        body.addProperty("nome", user.firstName);
        body.addProperty("cognome", user.lastName);
        body.addProperty("email", user.email);
        body.addProperty("sesso", user.male);
        body.addProperty("data_anagrafica", user.birthDate);
        body.addProperty("nazione", user.country);
        body.addProperty("privacy", user.privacy);
        body.addProperty("peso", user.weight);
        body.addProperty("altezza", user.height);
        body.addProperty("pedivella", user.crank);
        body.addProperty("circonferenza_ruota", user.wheelCircumference);
        body.addProperty("token_app", token);
        body.add("prodotti", user.subscriptions.deepCopy());
        return body;
    }
}
