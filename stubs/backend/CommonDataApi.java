// Part of the backend stand-in (see BackendServer): GET /api/v3.0/commondata, the lists the app
// keeps per language (countries, export files, race types, race durations, target types), built
// from the server's own small tables below.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class CommonDataApi {
    /** Raised when the tables change, so the app can tell a new set. */
    private static final int VERSION = 1;
    static final String[] LANGUAGES = {"de", "en", "es", "fr", "it", "pt"};

    /** id, ISO code, then the name in each of LANGUAGES. */
    static final String[][] COUNTRIES = {
            {"1", "IT", "Italien", "Italy", "Italia", "Italie", "Italia", "Itália"},
            {"2", "DE", "Deutschland", "Germany", "Alemania", "Allemagne", "Germania", "Alemanha"},
            {"3", "ES", "Spanien", "Spain", "España", "Espagne", "Spagna", "Espanha"},
            {"4", "FR", "Frankreich", "France", "Francia", "France", "Francia", "França"},
            {"5", "PT", "Portugal", "Portugal", "Portugal", "Portugal", "Portogallo", "Portugal"},
            {"6", "GB", "Vereinigtes Königreich", "United Kingdom", "Reino Unido", "Royaume-Uni", "Regno Unito", "Reino Unido"},
            {"7", "CH", "Schweiz", "Switzerland", "Suiza", "Suisse", "Svizzera", "Suíça"},
            {"8", "US", "Vereinigte Staaten", "United States", "Estados Unidos", "États-Unis", "Stati Uniti", "Estados Unidos"},
    };
    /** Export formats of the training tables: id, name. */
    private static final String[][] FILES = {{"pdf", "PDF"}, {"xls", "Excel"}, {"zwo", "Zwift (.zwo)"}, {"erg", "ERG"}};
    /** Race type, then its categories. */
    private static final String[][] RACES = {
            {"Road", "Granfondo", "Mediofondo", "Road race", "Time trial"},
            {"MTB", "Cross country", "Marathon", "Enduro"},
            {"Gravel", "Gravel race", "Ultra distance"},
    };
    private static final String[] RACE_DURATIONS = {"Up to 2 hours", "2 to 4 hours", "4 to 6 hours", "Over 6 hours"};
    private static final String[] TARGET_TYPES = {"Distance", "Elevation gain", "Time"};

    void routes(BackendServer server) {
        server.route("GET", "/api/v3.0/commondata", request -> Reply.ok(commonData()));
    }

    private static JsonObject commonData() {
        JsonObject languages = new JsonObject();
        for (int l = 0; l < LANGUAGES.length; l++) {
            JsonObject language = new JsonObject();
            JsonArray countries = new JsonArray();
            for (String[] c : COUNTRIES) countries.add(object("id", c[0], "label", c[2 + l], "code", c[1]));
            language.add("countries", countries);
            JsonArray files = new JsonArray();
            for (String[] f : FILES) files.add(object("id", f[0], "nome", f[1]));
            language.add("files", files);
            JsonArray races = new JsonArray();
            int categoryId = 1;
            for (String[] r : RACES) {
                JsonArray categories = new JsonArray();
                for (int i = 1; i < r.length; i++) {
                    JsonObject category = object("descrizione", r[i], "tipologia", r[0]);
                    category.addProperty("id", categoryId++);
                    categories.add(category);
                }
                JsonObject race = object("tipologia", r[0]);
                race.add("tipo", categories);
                races.add(race);
            }
            language.add("races", races);
            language.add("race_duration", details(RACE_DURATIONS));
            language.add("target_type", details(TARGET_TYPES));
            languages.add(LANGUAGES[l], language);
        }
        JsonObject body = new JsonObject();
        body.add("languages", languages);
        body.addProperty("version", VERSION);
        return body;
    }

    private static JsonArray details(String[] titles) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < titles.length; i++) {
            JsonObject item = object("title", titles[i]);
            item.addProperty("id", i + 1);
            list.add(item);
        }
        return list;
    }

    private static JsonObject object(String... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) object.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        return object;
    }
}
