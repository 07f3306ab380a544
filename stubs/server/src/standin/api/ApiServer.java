// Stand-in for the app's backend: the REST API that ApiStores declares. It serves the endpoints
// registered on it from state held in memory (seeded from stubs/server/api-data.json), in the
// envelope {"code", "msg", "data"} that BaseResp and BaseObserver read. For tests and local runs.
package standin.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The HTTP server of the stand-in. It listens on 127.0.0.1 only, on the port it is given (0 picks
 * a free one), and hands each request to the handler registered for its path, after the checks
 * the real backend makes on every call (signature and clock, visitor identity).
 *
 * <p>Start it from the command line with {@code main} (arguments: port, optional data file), or
 * from a test with {@link #start(int)}; point the app at {@link #baseUrl()} through
 * {@code ApiClient.setBaseUrl}.
 */
public final class ApiServer {

    /** Default seed data, relative to the project directory. */
    public static final Path DEFAULT_DATA = Paths.get("stubs", "server", "api-data.json");

    /** Answers one request from the request and the state. */
    public interface Handler {
        Reply handle(ApiRequest request, ApiState state) throws IOException;
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final ApiState state;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** Paths served like static files: no signature check, no visitor handed out. */
    private final Set<String> openPaths = ConcurrentHashMap.newKeySet();
    /** What stops with the server, such as the IM stand-in. */
    private final List<Runnable> stopHooks = new CopyOnWriteArrayList<>();

    private ApiServer(int port, ApiState state) throws IOException {
        this.state = state;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        StartupEndpoints.register(this);
        WalletEndpoints.register(this);
        ProfileEndpoints.register(this);
        MeListEndpoints.register(this);
        MatchEndpoints.register(this);
        HostEndpoints.register(this);
        EventsPageEndpoints.register(this);
        OtherPageEndpoints.register(this);
        AccountEndpoints.register(this);
        EsportsPageEndpoints.register(this);
        NewsEndpoints.register(this);
        MatchTabEndpoints.register(this);
        ChatEndpoints.register(this);
        WorkspaceEndpoints.register(this);
        CommunityEndpoints.register(this);
        LeagueEndpoints.register(this);
        LiveTabEndpoints.register(this);
        RoomEndpoints.register(this);
    }

    /** Starts a server with the default seed data. */
    public static ApiServer start(int port) throws IOException {
        return start(port, DEFAULT_DATA);
    }

    public static ApiServer start(int port, Path dataFile) throws IOException {
        ApiServer apiServer = new ApiServer(port, ApiState.load(dataFile));
        apiServer.server.start();
        return apiServer;
    }

    /** Registers the handler of one path, e.g. "api/secret/getHot" (no leading slash). */
    public ApiServer route(String path, Handler handler) {
        routes.put(stripSlashes(path), handler);
        return this;
    }

    /** Registers a path served without the per-call checks, like a static file. */
    public ApiServer routeOpen(String path, Handler handler) {
        openPaths.add(stripSlashes(path));
        return route(path, handler);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app is given, ending with a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public ApiState state() {
        return state;
    }

    /** Runs the hook when the server stops. */
    public void onStop(Runnable hook) {
        stopHooks.add(hook);
    }

    public void stop() {
        stopHooks.forEach(Runnable::run);
        server.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            ApiRequest request = ApiRequest.read(exchange);
            Handler handler = routes.get(request.path());
            if (request.path().startsWith(Media.PATH)) {
                Media.send(exchange, state, request.path());
                return;
            } else if (handler == null) {
                reply = Reply.status(404, "no endpoint " + request.path());
            } else if (openPaths.contains(request.path())) {
                reply = handler.handle(request, state);
            } else {
                reply = Checks.admit(request, state);
                if (reply == null) {
                    reply = handler.handle(request, state);
                }
                Checks.addVisitorHeaders(request, state, reply);
            }
        } catch (RuntimeException e) {
            reply = Reply.status(500, String.valueOf(e));
        }
        send(exchange, reply);
    }

    /** Sends the answer, its media addresses at the address the request reached (see Media). */
    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        byte[] body = Media.local(reply.body(), base).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        for (Map.Entry<String, String> header : reply.headers().entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(reply.httpStatus(), body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String stripSlashes(String path) {
        int start = 0;
        int end = path.length();
        while (start < end && path.charAt(start) == '/') {
            start++;
        }
        while (end > start && path.charAt(end - 1) == '/') {
            end--;
        }
        return path.substring(start, end);
    }

    /** The envelope every answer of the API comes in. */
    public static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data);
        return envelope;
    }

    /** Arguments: port (default 8089), data file (default stubs/server/api-data.json). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA;
        ApiServer apiServer = start(port, data);
        System.out.println("API stand-in listening on " + apiServer.baseUrl());
    }
}
