// Part of the backend stand-in (see BackendServer): the older version's training-video calls
// (asp/api v1.2 API-USER-video-LISTA, -DOWNLOAD and -STREAMING) and the download host their links
// point to, because the real ones can't be had. A product's videos are kept here; only a user who
// owns the product (its id among the user's "prodotti") gets its list, links or streaming page.
// A download link is a ticket for one video on the download host, which serves a small MP4 the
// project ships (backend/video/clip.mp4 on the class path: 2 s of a 64x36 test pattern made with
// ffmpeg's testsrc, H.264).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class OldVideoApi {
    private static final String V12 = "/asp/api/v1.2/";

    public static final class Video {
        public final long id;
        public final String title;
        public final String description;
        public final String codeHigh;
        public final String codeLow;

        Video(long id, String title, String description) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.codeHigh = "hq-" + id;
            this.codeLow = "lq-" + id;
        }
    }

    private final Store store;
    private final BackendServer server;
    public final Map<Long, List<Video>> products = new LinkedHashMap<>();
    private final Map<String, Video> tickets = new HashMap<>();
    private byte[] clip;

    OldVideoApi(Store store, BackendServer server) {
        this.store = store;
        this.server = server;
    }

    void routes(BackendServer server) {
        server.route("POST", V12 + "API-USER-video-LISTA.asp", this::list);
        server.route("POST", V12 + "API-USER-video-DOWNLOAD.asp", this::link);
        server.route("GET", V12 + "API-USER-video-STREAMING.asp", this::streaming);
        server.route("GET", "/videostore/download", this::download);
    }

    /** Adds a video to a product, as if it had been uploaded to the catalogue. */
    public Video addVideo(long productId, long id, String title, String description) {
        Video video = new Video(id, title, description);
        products.computeIfAbsent(productId, key -> new ArrayList<>()).add(video);
        return video;
    }

    private Reply list(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.state(false, "TOKEN NON VALIDO");
        long productId = Long.parseLong(request.required("id_prodotto").trim());
        if (!owns(user, productId)) return Reply.state(false, "PRODOTTO NON ACQUISTATO");
        JsonArray videos = new JsonArray();
        for (Video video : products.getOrDefault(productId, List.of())) {
            JsonObject item = new JsonObject();
            item.addProperty("id_video", video.id);
            item.addProperty("titolo_video", video.title);
            item.addProperty("descrizione_video", video.description);
            item.addProperty("video_high", video.codeHigh);
            item.addProperty("video_low", video.codeLow);
            videos.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("stato", videos.size() > 0 ? "OK" : "ZERO");
        body.add("video", videos);
        return Reply.ok(body);
    }

    /** A temporary link to the file of the video with this code (high or low quality). */
    private Reply link(Request request) {
        Store.User user = store.user(request);
        if (user == null) return Reply.state(false, "TOKEN NON VALIDO");
        long productId = Long.parseLong(request.required("id_prodotto").trim());
        if (!owns(user, productId)) return Reply.state(false, "PRODOTTO NON ACQUISTATO");
        Video video = byCode(productId, request.required("codice_video"));
        if (video == null) return Reply.state(false, "VIDEO NON TROVATO");
        String ticket = UUID.randomUUID().toString();
        tickets.put(ticket, video);
        JsonObject body = new JsonObject();
        body.addProperty("stato", "OK");
        body.addProperty("id_video", Long.toString(video.id));
        body.addProperty("link_temporaneo", server.url() + "videostore/download?ticket=" + ticket);
        return Reply.ok(body);
    }

    /** The page the streaming screen's web view shows: the video's title and a player of its file. */
    private Reply streaming(Request request) {
        Store.User user = store.user(request);
        long productId = Long.parseLong(request.required("id_prodotto").trim());
        Video video = byCode(productId, request.required("codice_video"));
        if (user == null || !owns(user, productId) || video == null) {
            return Reply.html(403, "<html><body><p>Video non disponibile</p></body></html>");
        }
        String ticket = UUID.randomUUID().toString();
        tickets.put(ticket, video);
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + "<h1>" + escape(video.title) + "</h1>"
                + "<video controls width=\"100%\" src=\"" + server.url() + "videostore/download?ticket=" + ticket + "\"></video>"
                + "<p>" + escape(video.description) + "</p></body></html>";
        return Reply.html(200, page);
    }

    private Reply download(Request request) {
        Video video = tickets.get(request.param("ticket"));
        if (video == null) return Reply.error(403, "Link expired", request.param("ticket"));
        return Reply.file("video/mp4", clip());
    }

    private static boolean owns(Store.User user, long productId) {
        for (JsonElement product : user.subscriptions) {
            JsonObject p = product.getAsJsonObject();
            if (p.has("prodotto") && p.get("prodotto").getAsLong() == productId) return true;
        }
        return false;
    }

    private Video byCode(long productId, String code) {
        for (Video video : products.getOrDefault(productId, List.of())) {
            if (code.equals(video.codeHigh) || code.equals(video.codeLow)) return video;
        }
        return null;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private byte[] clip() {
        if (clip == null) {
            try (InputStream in = OldVideoApi.class.getResourceAsStream("/backend/video/clip.mp4")) {
                if (in == null) throw new IllegalStateException("backend/video/clip.mp4 is not on the class path");
                clip = in.readAllBytes();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return clip;
    }
}
