// Stand-in for the feedback server (not served here). On loopback it offers the feedback types from
// its own data file (feedback.json beside this file) at GET /topics, and takes each feedback the app
// POSTs as JSON to /feedback, keeping it in memory so a run can read back what was sent. The app
// finds it through the "feedback.url" setting (system property), never a fixed address.
package feedback;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class FeedbackServer {
    private final HttpServer server;
    private final JsonObject data;
    private final List<JsonObject> submissions = new ArrayList<>();

    private FeedbackServer(int port, JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) serving the given data file. */
    public static FeedbackServer start(int port, Path dataFile) throws IOException {
        return new FeedbackServer(port, JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** Starts a server on a free loopback port with the data file "feedback.data", else stubs/feedback/feedback.json. */
    public static FeedbackServer start() throws IOException {
        return start(0, Paths.get(System.getProperty("feedback.data", "stubs/feedback/feedback.json")));
    }

    /** The base URL to give the app as the "feedback.url" setting, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The feedbacks received so far, in order. */
    public List<JsonObject> submissions() {
        synchronized (submissions) {
            return new ArrayList<>(submissions);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if ("GET".equals(method) && path.equals("/topics")) {
                JsonObject answer = new JsonObject();
                answer.add("topics", data.getAsJsonArray("topics"));
                send(exchange, 200, answer.toString());
            } else if ("POST".equals(method) && path.equals("/feedback")) {
                String text;
                try (InputStream in = exchange.getRequestBody()) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                JsonObject feedback;
                try {
                    feedback = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    send(exchange, 400, "{\"error\":\"not a JSON object\"}");
                    return;
                }
                synchronized (submissions) {
                    submissions.add(feedback);
                }
                send(exchange, 200, "{\"id\":" + submissions().size() + "}");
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

    /** Runs the server until killed: [--port N] [--data feedback.json]. Prints the base URL for -Dfeedback.url. */
    public static void main(String[] args) throws IOException {
        int port = 0;
        Path data = Paths.get(System.getProperty("feedback.data", "stubs/feedback/feedback.json"));
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--data": data = Paths.get(args[i + 1]); break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        System.out.println(start(port, data).baseUrl());
    }
}
