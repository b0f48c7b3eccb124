// Stand-in for the app's backend (the v3.0 REST API and the asp/api form API), because the real
// server can't be had. It keeps users and what the app sends in memory and answers from that state.
// To add endpoints: write a class with a routes(BackendServer) method that calls route(...) for
// each endpoint, and register it in the constructor.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BackendServer {

    public interface Handler {
        Reply handle(Request request);
    }

    public final Store store = new Store();
    /** The older version's calls, with the data they answer from (blog, weather, partner codes). */
    public final OldApi old = new OldApi(store);
    /** The older version's places and segments services (POIs, segments, AR browser). */
    public final PlacesApi places;
    /** The older version's training video calls and their download host. */
    public final OldVideoApi oldVideos;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    private final VideoApi videos;

    public BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::dispatch);
        new AccountsApi(store).routes(this);
        new CommonDataApi().routes(this);
        new ProfileApi(store).routes(this);
        new HubApi(store, this).routes(this);
        new PastSessionsApi(store).routes(this);
        new ExternalFilesApi(store).routes(this);
        videos = new VideoApi(this);
        old.routes(this);
        places = new PlacesApi(this);
        places.routes(this);
        oldVideos = new OldVideoApi(store, this);
        oldVideos.routes(this);
        new TrainingApi(store).routes(this);
        new CpTestApi(store).routes(this);
        new MicrocycleApi(store).routes(this);
        new OldCoachApi(store).routes(this);
        new OldTrainingApi(store).routes(this);
        new SeasonApi(store).routes(this);
    }

    /** Paths are matched without their query and ignoring case, as the real host does. */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path.toLowerCase(Locale.ROOT), handler);
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** Listens again on the same port after stop(), keeping all the server holds (the start's "server up"). */
    public BackendServer restart() throws IOException {
        int port = http.getAddress().getPort();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::dispatch);
        return start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's bikevo.api.url setting. */
    public String url() {
        return "http://localhost:" + port() + "/";
    }

    /** Seeds a user, as if the user had signed up before. */
    public Store.User addUser(String email, String password, String firstName, String lastName) {
        return store.addUser(email, password, firstName, lastName);
    }

    /** Puts a video on the video host, as if it had been uploaded there; see VideoApi. */
    public VideoApi.Video addVideo(String id, String title) {
        return videos.add(id, title);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            Handler handler = routes.get(request.method + " " + request.path.toLowerCase(Locale.ROOT));
            if (handler == null) {
                reply = Reply.error(404, "No HTTP resource was found that matches the request URI.", request.path);
            } else {
                synchronized (store) {
                    reply = handler.handle(request);
                }
            }
        } catch (JsonParseException | IllegalArgumentException e) {
            reply = Reply.error(400, "The request is invalid.", e.getMessage());
        } catch (RuntimeException e) {
            reply = Reply.error(500, "An error has occurred.", e.toString());
        }
        byte[] body = reply.bytes != null ? reply.bytes : reply.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Usage: BackendServer [port] [email password firstName lastName]... */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        for (int i = 1; i + 3 < args.length; i += 4) server.addUser(args[i], args[i + 1], args[i + 2], args[i + 3]);
        server.start();
        System.out.println("Backend listening at " + server.url());
    }
}
