/*
 * Only the request path and the count of earlier requests on its route choose the answer; the
 * method, the query string and the body never change it, and the body's size reaches only the log.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's API server, which can't be had here. It listens on this machine only (127.0.0.1) and answers
 * every request with the JSON of a file that the person running it names: a route maps a request path to a file, the
 * longest matching path prefix wins, and a default file answers the rest. A route may name several files separated by
 * ";": they answer its requests in turn, the last one answering all that follow. Each request is logged.
 * <p>
 * From the command line: {@code java stubserver.ApiStubServer [port] [/path=file.json ...] [default=file.json]}.
 */
public class ApiStubServer {

    private final HttpServer server;
    private final Map<String, List<File>> routes = new LinkedHashMap<>();
    private final Map<String, Integer> served = new HashMap<>();
    private final PrintStream log;

    public ApiStubServer(int port, PrintStream log) throws IOException {
        this.log = log;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Reads "path=file" pairs; the path "default" names the file that answers unrouted requests. */
    public ApiStubServer routes(String... specs) {
        for (String spec : specs) {
            if (spec == null || spec.trim().isEmpty()) continue;
            int eq = spec.indexOf('=');
            if (eq < 0) throw new IllegalArgumentException("route must be path=file: " + spec);
            String path = spec.substring(0, eq).trim();
            List<File> files = new ArrayList<>();
            for (String name : spec.substring(eq + 1).split(";")) {
                File one = new File(name.trim());
                if (!one.isFile()) throw new IllegalArgumentException("no such file: " + one);
                files.add(one);
            }
            routes.put(path, files);
        }
        return this;
    }

    public ApiStubServer start() {
        server.start();
        log.println("[stub server] listening on " + url());
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL that the app's API host setting is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The route that answers the path: the longest matching path prefix, else "default" (null without one). */
    private String route(String path) {
        String best = null;
        for (String prefix : routes.keySet()) {
            if (!prefix.equals("default") && path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        return best != null ? best : routes.containsKey("default") ? "default" : null;
    }

    /** The answer due now from the route: its files in turn, the last one answering all that follow. */
    private synchronized File next(String route) {
        if (route == null) return null;
        List<File> files = routes.get(route);
        int n = served.merge(route, 1, Integer::sum) - 1;
        return files.get(Math.min(n, files.size() - 1));
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        File file = next(route(path));
        log.println("[stub server] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " ("
                + body.length + " bytes) -> " + (file == null ? "404" : file.getName()));
        byte[] answer = file == null ? "{\"code\":404,\"msg\":\"no route\"}".getBytes(StandardCharsets.UTF_8)
                : Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(file == null ? 404 : 200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 && args[0].matches("\\d+") ? Integer.parseInt(args[0]) : 8080;
        String[] specs = args.length > 0 && args[0].matches("\\d+")
                ? java.util.Arrays.copyOfRange(args, 1, args.length) : args;
        new ApiStubServer(port, System.out).routes(specs).start();
    }
}
