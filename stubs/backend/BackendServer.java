/*
 * Backend stand-in: a small replacement for the app's payment server, which can't be had here.
 * Plain Java on the JDK's HTTP server with Gson, listening on loopback. It answers the paths that
 * the app's Retrofit interfaces declare, from an in-memory state seeded from seed.json.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One path's handler: computes the reply (serialised with Gson) from the request and the state. */
    public interface Route {
        Object handle(Request request);
    }

    public static final String DEFAULT_SEED = "stubs/backend/seed.json";

    public final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer server;

    public BackendServer(State state) {
        this.state = state;
        new AccountRoutes(state).register(this);
        new UserRoutes(state).register(this);
        new ReportRoutes(state).register(this);
        new AepsRoutes(state).register(this);
        new MoneyRoutes(state).register(this);
    }

    public void route(String path, Route route) {
        routes.put(path.toLowerCase(Locale.ROOT), route);
    }

    /** Starts on loopback; port 0 takes a free one. */
    public static BackendServer start(int port, String seedFile) throws IOException {
        BackendServer backend = new BackendServer(State.load(seedFile));
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/", backend::serve);
        backend.server.setExecutor(Executors.newFixedThreadPool(4));
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        Object reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Route route = routes.get(path.toLowerCase(Locale.ROOT));
            if (route == null) {
                code = 404;
                reply = State.map("StatusCode", "0", "Message", "Unknown path " + path);
            } else {
                Request request = new Request(exchange.getRequestURI().getRawQuery(),
                        exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestBody());
                synchronized (state) {
                    reply = route.handle(request);
                }
            }
        } catch (RuntimeException e) {
            code = 500;
            reply = State.map("StatusCode", "0", "Message", String.valueOf(e));
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = start(port, args.length > 1 ? args[1] : DEFAULT_SEED);
        System.out.println("Backend stand-in listening on " + backend.baseUrl());
    }
}
