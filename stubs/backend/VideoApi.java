// Part of the backend stand-in (see BackendServer): the outside video host the video player asks for
// a player config (GET /video/{id}/config), because that host can't be had. Point the app's
// bikevo.video.url setting at this server. Each video added here gets a config whose HLS stream is a
// one-segment playlist of a small MPEG-TS file the project ships (backend/video/segment0.ts on the
// class path, 2 s of a 64x36 test pattern, made with: ffmpeg -f lavfi -i testsrc=size=64x36:rate=5:duration=2
// -c:v libx264 -profile:v baseline -pix_fmt yuv420p -g 10 -f mpegts segment0.ts). An id never added answers 404.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class VideoApi {
    private static final String SEGMENT = "segment0.ts";
    private static final double SEGMENT_SECONDS = 2.0;

    public static final class Video {
        public final String id;
        public final String title;
        /** How many times the stream's segment was fetched. */
        public int segmentRequests;

        Video(String id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    private final BackendServer server;
    private final Map<String, Video> videos = new LinkedHashMap<>();
    private byte[] segment;

    VideoApi(BackendServer server) {
        this.server = server;
    }

    Video add(String id, String title) {
        Video video = new Video(id, title);
        videos.put(id, video);
        String base = "/video/" + id;
        server.route("GET", base + "/config", request -> Reply.ok(config(video)));
        server.route("GET", base + "/hls/playlist.m3u8", request -> Reply.file("application/vnd.apple.mpegurl", playlist()));
        server.route("GET", base + "/hls/" + SEGMENT, request -> {
            video.segmentRequests++;
            return Reply.file("video/mp2t", segment());
        });
        return video;
    }

    private JsonObject config(Video video) {
        String stream = server.url() + "video/" + URLEncoder.encode(video.id, StandardCharsets.UTF_8).replace("+", "%20") + "/hls/playlist.m3u8";
        JsonObject cdn = new JsonObject();
        cdn.addProperty("url", stream);
        cdn.addProperty("avc_url", stream);
        cdn.addProperty("origin", "backend");
        JsonObject cdns = new JsonObject();
        cdns.add("akfire_interconnect_quic", cdn);
        JsonObject hls = new JsonObject();
        hls.add("cdns", cdns);
        hls.addProperty("default_cdn", "akfire_interconnect_quic");
        hls.addProperty("separate_av", false);
        JsonObject files = new JsonObject();
        files.add("hls", hls);
        files.add("progressive", new JsonArray());
        JsonObject request = new JsonObject();
        request.add("files", files);
        request.addProperty("timestamp", System.currentTimeMillis() / 1000);
        JsonObject details = new JsonObject();
        details.addProperty("title", video.title);
        details.addProperty("duration", (int) Math.ceil(SEGMENT_SECONDS));
        details.addProperty("width", 64);
        details.addProperty("height", 36);
        JsonObject body = new JsonObject();
        body.addProperty("player_url", server.url());
        body.add("request", request);
        body.add("video", details);
        return body;
    }

    private static byte[] playlist() {
        String text = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-PLAYLIST-TYPE:VOD\n"
                + "#EXT-X-TARGETDURATION:" + (int) Math.ceil(SEGMENT_SECONDS) + "\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + String.format(Locale.ROOT, "#EXTINF:%.3f,\n", SEGMENT_SECONDS) + SEGMENT + "\n#EXT-X-ENDLIST\n";
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private byte[] segment() {
        if (segment == null) {
            try (InputStream in = VideoApi.class.getResourceAsStream("/backend/video/" + SEGMENT)) {
                if (in == null) throw new IllegalStateException("backend/video/" + SEGMENT + " is not on the class path");
                segment = in.readAllBytes();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return segment;
    }
}
