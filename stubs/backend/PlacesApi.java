// Part of the backend stand-in (see BackendServer): the places and segments services the older
// version's POI, segment and AR screens ask (a Google Places-style nearby search, place details and
// photos; a Strava-style segment explore and segment detail), because those services can't be had.
// The app's bikevo.api.url setting points its hosts here. Answers come from the places and segments
// kept here: a small sample set read from backend/places/sample.json on the class path when
// present, plus what tests add.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Answers Google Places-style nearby search, details and photo calls, and Strava-style segment
 * explore and detail calls, from the places and segments held in two insertion-ordered maps. The
 * constructor fills those maps from the sample resource when it is present, and tests can clear or
 * extend them. routes() registers the four fixed endpoints. Each addSegment call registers that
 * segment's own detail route, and clear() leaves those routes in place.
 */
public final class PlacesApi {
    /** Google answers a distance-ranked search with places up to 50 km away, at most 20. */
    private static final double SEARCH_LIMIT_METERS = 50000;
    private static final int SEARCH_LIMIT_RESULTS = 20;
    /** Strava's explore answers at most 10 segments. */
    private static final int EXPLORE_LIMIT = 10;
    private static final String[] CLIMB_CATEGORY_DESC = {"NC", "4", "3", "2", "1", "HC"};

    public static final class Place {
        public final String id;
        public final String name;
        public final double lat;
        public final double lng;
        public final List<String> types;
        public String address;
        public String phone;
        public String website;
        public boolean closed;
        public final List<String> openingHours = new ArrayList<>();
        public final List<String> photos = new ArrayList<>();

        Place(String id, String name, double lat, double lng, List<String> types) {
            this.id = id;
            this.name = name;
            this.lat = lat;
            this.lng = lng;
            this.types = types;
        }
    }

    public static final class Segment {
        public final long id;
        public final String name;
        public final double startLat, startLng, endLat, endLng;
        public int climbCategory;
        public float distance;
        public float averageGrade;
        public float maximumGrade;
        public float elevationLow;
        public float elevationHigh;
        public int efforts;
        public int athletes;
        public boolean hazardous;

        Segment(long id, String name, double startLat, double startLng, double endLat, double endLng) {
            this.id = id;
            this.name = name;
            this.startLat = startLat;
            this.startLng = startLng;
            this.endLat = endLat;
            this.endLng = endLng;
        }
    }

    private final BackendServer server;
    public final Map<String, Place> places = new LinkedHashMap<>();
    public final Map<Long, Segment> segments = new LinkedHashMap<>();

    PlacesApi(BackendServer server) {
        this.server = server;
        loadSample();
    }

    void routes(BackendServer server) {
        server.route("GET", "/maps/api/place/nearbysearch/json", this::nearbySearch);
        server.route("GET", "/maps/api/place/details/json", this::details);
        server.route("GET", "/maps/api/place/photo", this::photo);
        server.route("GET", "/api/v3/segments/explore", this::explore);
    }

    /** Forgets every place and segment, the sample ones too. */
    public void clear() {
        places.clear();
        segments.clear();
    }

    public Place addPlace(String id, String name, double lat, double lng, String... types) {
        Place place = new Place(id, name, lat, lng, Arrays.asList(types));
        places.put(id, place);
        return place;
    }

    public Segment addSegment(long id, String name, double startLat, double startLng, double endLat, double endLng) {
        Segment segment = new Segment(id, name, startLat, startLng, endLat, endLng);
        // Strava measures a segment's distance along its path, but here it is the great-circle
        // length between the start and end points only.
        segment.distance = (float) distance(startLat, startLng, endLat, endLng);
        segments.put(id, segment);
        server.route("GET", "/api/v3/segments/" + id, request -> segmentDetail(request, segment));
        return segment;
    }

    /** Places of the type, or whose name or types hold one of the comma-separated keywords, nearest first. */
    private Reply nearbySearch(Request request) {
        // Google answers REQUEST_DENIED for an invalid key, but here any non-blank key is
        // accepted.
        if (request.param("key").isBlank()) return status("REQUEST_DENIED");
        String[] location = request.param("location").split(",");
        if (location.length != 2) return status("INVALID_REQUEST");
        double lat = Double.parseDouble(location[0].trim());
        double lng = Double.parseDouble(location[1].trim());
        String type = request.param("type");
        String keyword = request.param("keyword").toLowerCase(Locale.ROOT);
        if (type.isBlank() && keyword.isBlank()) return status("INVALID_REQUEST");

        // Google applies radius or rankby and matches a keyword against more than name and type.
        // Here both of those parameters are ignored, places are always ranked by distance within
        // 50 km, and a given type makes the keyword ignored.
        List<Place> found = new ArrayList<>();
        for (Place place : places.values()) {
            boolean matches = !type.isBlank() ? place.types.contains(type) : matchesKeyword(place, keyword);
            if (matches && distance(lat, lng, place.lat, place.lng) <= SEARCH_LIMIT_METERS) found.add(place);
        }
        found.sort(Comparator.comparingDouble(place -> distance(lat, lng, place.lat, place.lng)));
        JsonArray results = new JsonArray();
        // Google pages past 20 results with a next_page_token. Here anything beyond the 20 nearest
        // is dropped, and no token is sent.
        for (Place place : found.subList(0, Math.min(found.size(), SEARCH_LIMIT_RESULTS))) {
            JsonObject result = placeJson(place);
            result.addProperty("vicinity", place.address);
            if (place.closed) result.addProperty("permanently_closed", true);
            results.add(result);
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
        body.add("results", results);
        return Reply.ok(body);
    }

    private static boolean matchesKeyword(Place place, String keywords) {
        for (String keyword : keywords.split(",")) {
            String term = keyword.trim();
            if (term.isEmpty()) continue;
            if (place.name.toLowerCase(Locale.ROOT).contains(term)) return true;
            for (String type : place.types) if (type.replace('_', ' ').contains(term)) return true;
        }
        return false;
    }

    private Reply details(Request request) {
        if (request.param("key").isBlank()) return status("REQUEST_DENIED");
        // Google also accepts place_id, but only placeid is read here.
        Place place = places.get(request.param("placeid"));
        if (place == null) return status("NOT_FOUND");
        JsonObject result = placeJson(place);
        result.addProperty("formatted_address", place.address);
        if (place.phone != null) result.addProperty("international_phone_number", place.phone);
        if (place.website != null) result.addProperty("website", place.website);
        if (!place.openingHours.isEmpty()) {
            JsonObject hours = new JsonObject();
            JsonArray weekdays = new JsonArray();
            place.openingHours.forEach(weekdays::add);
            hours.add("weekday_text", weekdays);
            result.add("opening_hours", hours);
        }
        JsonArray photos = new JsonArray();
        // Google gives each photo its height, width and html_attributions as well, but only
        // photo_reference is sent here.
        for (String reference : place.photos) {
            JsonObject photo = new JsonObject();
            photo.addProperty("photo_reference", reference);
            photos.add(photo);
        }
        result.add("photos", photos);
        JsonObject body = new JsonObject();
        body.addProperty("status", "OK");
        body.add("result", result);
        return Reply.ok(body);
    }

    /** A photo of a known place: a PNG of maxheight pixels made here, its colour taken from the reference. */
    private Reply photo(Request request) {
        // Google requires a key and maxheight or maxwidth, and returns the stored photo. Here no
        // key is checked, maxwidth is ignored and a missing maxheight means 400. The image is a
        // solid-colour 4:3 PNG, so maxheight 300 gives 400 by 300 pixels.
        String reference = request.required("photoreference");
        boolean known = places.values().stream().anyMatch(place -> place.photos.contains(reference));
        if (!known) return Reply.error(404, "Unknown photo", reference);
        int height = Math.max(1, Math.min(1600, Integer.parseInt(request.param("maxheight").isBlank() ? "400" : request.param("maxheight"))));
        BufferedImage image = new BufferedImage(height * 4 / 3, height, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(reference.hashCode()).getRGB();
        for (int y = 0; y < image.getHeight(); y++) for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Reply.file("image/png", png.toByteArray());
    }

    /** Segments starting inside the bounds (south-west, north-east) whose climb category is in [min_cat, max_cat]. */
    private Reply explore(Request request) {
        // Strava rejects invalid tokens, but here any bearer token passes and activity_type is
        // ignored.
        if (request.bearerTokens.isEmpty()) return Reply.error(401, "Authorization Error", "Missing access token");
        String[] bounds = request.required("bounds").split(",");
        if (bounds.length != 4) throw new IllegalArgumentException("bounds needs four values");
        double south = Double.parseDouble(bounds[0].trim()), west = Double.parseDouble(bounds[1].trim());
        double north = Double.parseDouble(bounds[2].trim()), east = Double.parseDouble(bounds[3].trim());
        int minCat = request.param("min_cat").isBlank() ? 0 : Integer.parseInt(request.param("min_cat"));
        int maxCat = request.param("max_cat").isBlank() ? 5 : Integer.parseInt(request.param("max_cat"));

        JsonArray found = new JsonArray();
        for (Segment segment : segments.values()) {
            if (found.size() == EXPLORE_LIMIT) break;
            boolean inside = segment.startLat >= south && segment.startLat <= north && segment.startLng >= west && segment.startLng <= east;
            if (inside && segment.climbCategory >= minCat && segment.climbCategory <= maxCat) {
                JsonObject item = new JsonObject();
                item.addProperty("id", segment.id);
                item.addProperty("resource_state", 2);
                item.addProperty("name", segment.name);
                item.addProperty("climb_category", segment.climbCategory);
                item.addProperty("climb_category_desc", CLIMB_CATEGORY_DESC[Math.max(0, Math.min(5, segment.climbCategory))]);
                item.addProperty("avg_grade", segment.averageGrade);
                item.add("start_latlng", latLng(segment.startLat, segment.startLng));
                item.add("end_latlng", latLng(segment.endLat, segment.endLng));
                item.addProperty("elev_difference", segment.elevationHigh - segment.elevationLow);
                item.addProperty("distance", segment.distance);
                // Strava's points trace the segment's whole path, but here only the start and end
                // are encoded, which gives a straight line.
                item.addProperty("points", polyline(segment.startLat, segment.startLng, segment.endLat, segment.endLng));
                item.addProperty("starred", false);
                found.add(item);
            }
        }
        JsonObject body = new JsonObject();
        body.add("segments", found);
        return Reply.ok(body);
    }

    private Reply segmentDetail(Request request, Segment segment) {
        if (request.bearerTokens.isEmpty()) return Reply.error(401, "Authorization Error", "Missing access token");
        JsonObject body = new JsonObject();
        body.addProperty("id", segment.id);
        body.addProperty("resource_state", 3);
        body.addProperty("name", segment.name);
        body.addProperty("activity_type", "Ride");
        body.addProperty("distance", segment.distance);
        body.addProperty("average_grade", segment.averageGrade);
        body.addProperty("maximum_grade", segment.maximumGrade);
        body.addProperty("elevation_high", segment.elevationHigh);
        body.addProperty("elevation_low", segment.elevationLow);
        body.add("start_latlng", latLng(segment.startLat, segment.startLng));
        body.add("end_latlng", latLng(segment.endLat, segment.endLng));
        body.addProperty("climb_category", segment.climbCategory);
        body.addProperty("hazardous", segment.hazardous);
        // Strava sums every climb along the segment, but here it is only the high minus the low
        // elevation, floored at zero.
        body.addProperty("total_elevation_gain", Math.max(0, segment.elevationHigh - segment.elevationLow));
        body.addProperty("effort_count", segment.efforts);
        body.addProperty("athlete_count", segment.athletes);
        return Reply.ok(body);
    }

    private static JsonObject placeJson(Place place) {
        JsonObject result = new JsonObject();
        result.addProperty("place_id", place.id);
        result.addProperty("name", place.name);
        JsonArray types = new JsonArray();
        place.types.forEach(types::add);
        result.add("types", types);
        JsonObject location = new JsonObject();
        location.addProperty("lat", place.lat);
        location.addProperty("lng", place.lng);
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        result.add("geometry", geometry);
        return result;
    }

    private static Reply status(String status) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        return Reply.ok(body);
    }

    private static JsonArray latLng(double lat, double lng) {
        JsonArray point = new JsonArray();
        point.add(lat);
        point.add(lng);
        return point;
    }

    /** Metres along the great circle (haversine, mean Earth radius). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371009 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The two points in the encoded polyline format (1e5 degrees, zig-zag, 5-bit groups). */
    private static String polyline(double... latLngs) {
        StringBuilder encoded = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (int i = 0; i < latLngs.length; i += 2) {
            long lat = Math.round(latLngs[i] * 1e5), lng = Math.round(latLngs[i + 1] * 1e5);
            encode(lat - lastLat, encoded);
            encode(lng - lastLng, encoded);
            lastLat = lat;
            lastLng = lng;
        }
        return encoded.toString();
    }

    private static void encode(long value, StringBuilder out) {
        value = value < 0 ? ~(value << 1) : value << 1;
        while (value >= 0x20) {
            out.append((char) ((0x20 | (value & 0x1f)) + 63));
            value >>= 5;
        }
        out.append((char) (value + 63));
    }

    /** The sample set: {"places":[{id,name,lat,lng,types[],address,phone,website,hours[],photos[]}], "segments":[{id,name,start[],end[],climb,grade,maxGrade,low,high}]}. */
    private void loadSample() {
        try (InputStream in = PlacesApi.class.getResourceAsStream("/backend/places/sample.json")) {
            if (in == null) return;
            JsonObject sample = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement element : sample.getAsJsonArray("places")) {
                JsonObject p = element.getAsJsonObject();
                List<String> types = new ArrayList<>();
                p.getAsJsonArray("types").forEach(type -> types.add(type.getAsString()));
                Place place = addPlace(p.get("id").getAsString(), p.get("name").getAsString(), p.get("lat").getAsDouble(), p.get("lng").getAsDouble(), types.toArray(new String[0]));
                place.address = p.has("address") ? p.get("address").getAsString() : null;
                place.phone = p.has("phone") ? p.get("phone").getAsString() : null;
                place.website = p.has("website") ? p.get("website").getAsString() : null;
                if (p.has("hours")) p.getAsJsonArray("hours").forEach(line -> place.openingHours.add(line.getAsString()));
                if (p.has("photos")) p.getAsJsonArray("photos").forEach(photo -> place.photos.add(photo.getAsString()));
            }
            for (JsonElement element : sample.getAsJsonArray("segments")) {
                JsonObject s = element.getAsJsonObject();
                JsonArray start = s.getAsJsonArray("start"), end = s.getAsJsonArray("end");
                Segment segment = addSegment(s.get("id").getAsLong(), s.get("name").getAsString(),
                        start.get(0).getAsDouble(), start.get(1).getAsDouble(), end.get(0).getAsDouble(), end.get(1).getAsDouble());
                segment.climbCategory = s.get("climb").getAsInt();
                segment.averageGrade = s.get("grade").getAsFloat();
                segment.maximumGrade = s.get("maxGrade").getAsFloat();
                segment.elevationLow = s.get("low").getAsFloat();
                segment.elevationHigh = s.get("high").getAsFloat();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
