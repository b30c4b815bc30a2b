// Stand-in for the remote config service (not served here). On loopback it serves the config values
// of its own data file (remoteconfig.json beside this file: {"entries": {key: value}}) at GET /config;
// the app ships no defaults file, so the data file starts empty and a run or test sets the values it
// needs (put). The app finds it through the "remoteconfig.url" setting (system property), never a
// fixed address.
package remoteconfig;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class RemoteConfigServer {
    private final HttpServer server;
    private final JsonObject entries;

    private RemoteConfigServer(int port, JsonObject data) throws IOException {
        entries = data.getAsJsonObject("entries");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) serving the given data file. */
    public static RemoteConfigServer start(int port, Path dataFile) throws IOException {
        return new RemoteConfigServer(port, JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** Starts a server on a free loopback port with the data file "remoteconfig.data", else stubs/remoteconfig/remoteconfig.json. */
    public static RemoteConfigServer start() throws IOException {
        return start(0, Paths.get(System.getProperty("remoteconfig.data", "stubs/remoteconfig/remoteconfig.json")));
    }

    /** The base URL to give the app as the "remoteconfig.url" setting, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Sets one value (as the config's text) for the next fetch. */
    public void put(String key, String value) {
        synchronized (entries) {
            entries.addProperty(key, value);
        }
    }

    /** Drops every value set so far. */
    public void clear() {
        synchronized (entries) {
            entries.keySet().clear();
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if ("GET".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().equals("/config")) {
                JsonObject answer = new JsonObject();
                synchronized (entries) {
                    answer.add("entries", entries.deepCopy());
                }
                send(exchange, 200, answer.toString());
            } else {
                send(exchange, 404, "{\"error\":\"not found\"}");
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
