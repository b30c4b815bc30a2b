// Stand-in for the drama catalogue server (the short-drama API that JOWOSdk and app.drama3 call)
// and the ranking service (RankingCache, TrendingDataStore), neither served here. On loopback it
// serves the endpoints the app's code calls, from its own data file (catalogue.json beside this
// file): users and tokens, the SDK config, blocks, tags, paged lists, tag and id lookups, text
// search, episode play data, saved progress and watch history (in memory per user), the
// completion-rate and hot rankings, the feed of the ShortPlay SDK stand-in, and the self-hosted
// catalogue (SelfDramaProvider's "self/..." posts). Catalogue calls are
// POSTs of the signed JSON body SignInterceptor makes; the answer is
// {"code":200,"message":"success","data":{...}}, any other code being an error the app passes on.
// Episode "list" and "videoInfo" go out as plain JSON text.
package catalogue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class CatalogueServer {
    public static final int CODE_OK = 200;
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_TOKEN_INVALID = 401;
    public static final int CODE_SIGN_ERROR = 403;
    public static final int CODE_NOT_FOUND = 404;

    /** An episode's play data stays valid this long (milliseconds). */
    static final long PLAY_TTL_MS = 86400000L;

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject catalogue;
    private final Path dataDir;
    private final String appId;
    private final String secret;
    private final String playKey = UUID.randomUUID().toString();
    private final Map<Integer, JsonObject> dramas = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> tags = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> selfDramas = new LinkedHashMap<>();
    private final JsonArray selfGroups;
    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final Map<String, User> usersByDevice = new ConcurrentHashMap<>();
    private final AtomicInteger nextUserId = new AtomicInteger(100001);
    private final Map<Integer, AtomicInteger> plays = new ConcurrentHashMap<>();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());

    /** One app user: what they watched (most recent last) and the episode each drama is at. */
    static final class User {
        final String userId;
        final LinkedHashMap<Integer, Integer> history = new LinkedHashMap<>(16, 0.75f, true);
        final Map<Integer, Integer> progress = new HashMap<>();

        User(String userId) {
            this.userId = userId;
        }
    }

    /**
     * appId and secret are what the app signs with (its app id, and the signing secret it derives);
     * where one is null or empty that part of the check is skipped.
     */
    private CatalogueServer(int port, JsonObject catalogue, Path dataDir, String appId, String secret) throws IOException {
        this.catalogue = catalogue;
        this.dataDir = dataDir;
        this.appId = appId != null && !appId.isEmpty() ? appId : catalogue.has("appId") ? catalogue.get("appId").getAsString() : "";
        this.secret = secret;
        for (JsonElement e : catalogue.getAsJsonArray("tags")) {
            tags.put(e.getAsJsonObject().get("tagId").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : catalogue.getAsJsonArray("dramas")) {
            dramas.put(e.getAsJsonObject().get("vid").getAsInt(), e.getAsJsonObject());
        }
        // the self-hosted catalogue's part, which a data file may leave out
        JsonObject self = catalogue.has("self") ? catalogue.getAsJsonObject("self") : new JsonObject();
        for (JsonElement e : self.has("dramas") ? self.getAsJsonArray("dramas") : new JsonArray()) {
            selfDramas.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        selfGroups = self.has("groups") ? self.getAsJsonArray("groups") : new JsonArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "catalogue-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) serving the given data file. */
    public static CatalogueServer start(int port, Path dataFile, String appId, String secret) throws IOException {
        JsonObject catalogue;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            catalogue = JsonParser.parseReader(reader).getAsJsonObject();
        }
        return new CatalogueServer(port, catalogue, dataFile.toAbsolutePath().getParent(), appId, secret);
    }

    /** Starts a server on a free loopback port with the default data file. */
    public static CatalogueServer start() throws IOException {
        return start(0, defaultDataFile(), System.getProperty("catalogue.appId"), System.getProperty("catalogue.secret"));
    }

    /** The data file: system property "catalogue.data", else stubs/catalogue/catalogue.json. */
    public static Path defaultDataFile() {
        return Paths.get(System.getProperty("catalogue.data", "stubs/catalogue/catalogue.json"));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app puts its endpoint paths after, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The paths called so far, in order (a media request with its query). */
    public List<String> requests() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // -------- HTTP --------

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String mediaQuery = path.startsWith("/media/") ? exchange.getRequestURI().getRawQuery() : null;
            requestLog.add(mediaQuery == null ? path : path + "?" + mediaQuery);
            if ("GET".equals(exchange.getRequestMethod())) {
                if (path.startsWith("/cover/") && path.endsWith(".png")) {
                    serveCover(exchange, path.substring("/cover/".length(), path.length() - 4));
                } else if (path.startsWith("/media/")) {
                    serveMedia(exchange);
                } else if (path.equals("/api/ranking/completion_rate") || path.equals("/api/ranking/hot")) {
                    Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                    JsonObject answer = ranking(path.endsWith("/hot"), query.getOrDefault("app_id", ""),
                            query.getOrDefault("language", ""), query.getOrDefault("source", ""));
                    send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String text;
            try (InputStream in = exchange.getRequestBody()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JsonObject body = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            if (path.equals("/feed/list") || path.equals("/feed/new")) {
                send(exchange, 200, "application/json; charset=utf-8",
                        feed(path.endsWith("/new"), body).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject selfAnswer = path.startsWith("/self/") ? self(path.substring("/self/".length()), body) : null;
            if (selfAnswer != null) {
                send(exchange, 200, "application/json; charset=utf-8", selfAnswer.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer = answer(path.substring(1), body, exchange);
            if (answer == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 200, "application/json; charset=utf-8",
                    error(CODE_BAD_REQUEST, "bad request: " + e.getMessage()).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Null for a path this server does not know. */
    private JsonObject answer(String path, JsonObject body, HttpExchange exchange) {
        boolean known = path.startsWith("SdkUser/") || path.startsWith("SdkConfig/")
                || path.startsWith("SdkVideoCenter/") || logsApis().contains(path);
        if (!known) {
            return null;
        }
        String signError = checkSign(body, exchange.getRequestHeaders().getFirst("appid"));
        if (signError != null) {
            return error(CODE_SIGN_ERROR, signError);
        }
        String language = str(body, "language");
        User user = userOf(exchange);
        switch (path) {
            case "SdkUser/init":
                return init(body);
            case "SdkConfig/getSdkConfig":
                return sdkConfig();
            case "SdkVideoCenter/getVideoBlock":
                return blocks(language);
            case "SdkVideoCenter/getTagsList":
                return tagList(language);
            case "SdkVideoCenter/getVideoList":
                return videoList(intv(body, "blockId", 0), language, intv(body, "page", 1), intv(body, "pageSize", 20));
            case "SdkVideoCenter/videoTagsSearch":
                return byTags(ids(str(body, "tagId")), language, intv(body, "page", 1), intv(body, "pageSize", 20));
            case "SdkVideoCenter/videoIdSearch":
                return byIds(ids(str(body, "vid")), language);
            case "SdkVideoCenter/videoSearch":
                return search(str(body, "name"), intv(body, "sort", 0), intv(body, "tagSearch", 0),
                        intv(body, "langSearch", 0), language, intv(body, "page", 1), intv(body, "pageSize", 20));
            case "SdkVideoCenter/getVideoDramaInfo":
            case "SdkVideoCenter/getVideoAlroLix":
                return playData(user, intv(body, "vid", 0), intv(body, "dramaNum", 0));
            case "SdkUser/saveVideoProgress":
            case "SdkUser/saveUserVideoLogs":
                return saveProgress(user, intv(body, "vid", 0), intv(body, "dramaNum", 1));
            case "SdkUser/getVideoHistory":
                return history(user, intv(body, "page", 1), intv(body, "pageSize", 20));
            default:
                // a log endpoint named in the SDK config is taken (and seen in requests())
                return logsApis().contains(path) ? ok(new JsonObject()) : null;
        }
    }

    // -------- signing and users --------

    /**
     * SignInterceptor sends every body field as a string, plus appId and sign, where sign is the
     * MD5 hex of "k1=v1&k2=v2..." (keys sorted, sign left out) followed by the secret.
     */
    private String checkSign(JsonObject body, String appIdHeader) {
        String sign = str(body, "sign");
        if (sign.isEmpty()) {
            return "sign is empty";
        }
        if (!appId.isEmpty() && !appId.equals(str(body, "appId"))) {
            return "appId is invalid";
        }
        if (appIdHeader != null && !appIdHeader.equals(str(body, "appId"))) {
            return "appid header does not match";
        }
        if (secret != null && !secret.isEmpty()) {
            TreeMap<String, String> params = new TreeMap<>();
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (!"sign".equals(e.getKey())) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (text.length() > 0) {
                    text.append('&');
                }
                text.append(e.getKey()).append('=').append(e.getValue());
            }
            if (!md5(text.append(secret).toString()).equalsIgnoreCase(sign)) {
                return "sign error";
            }
        }
        return null;
    }

    /** The user the request's token (header "token" or "Authorization: Bearer ...") belongs to. */
    private User userOf(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("token");
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if ((token == null || token.isEmpty()) && auth != null && auth.startsWith("Bearer ")) {
            token = auth.substring("Bearer ".length());
        }
        return token == null || token.isEmpty() ? null : usersByToken.get(token);
    }

    /** One user per device uuid and app user id; each init hands out a fresh token. */
    private JsonObject init(JsonObject body) {
        String uuid = str(body, "uuid");
        if (uuid.isEmpty()) {
            return error(CODE_BAD_REQUEST, "uuid is empty");
        }
        User user = usersByDevice.computeIfAbsent(uuid + "/" + str(body, "appUserId"),
                k -> new User(String.valueOf(nextUserId.getAndIncrement())));
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, user);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("userId", user.userId);
        return ok(data);
    }

    private List<String> logsApis() {
        List<String> list = new ArrayList<>();
        if (catalogue.has("logsApi")) {
            for (JsonElement e : catalogue.getAsJsonArray("logsApi")) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    /** Log endpoints, and this server as the base, logs and test domain. */
    private JsonObject sdkConfig() {
        JsonObject data = new JsonObject();
        JsonArray logs = new JsonArray();
        logsApis().forEach(logs::add);
        data.add("logsApi", logs);
        JsonObject domains = new JsonObject();
        domains.addProperty("base", baseUrl());
        domains.addProperty("logs", baseUrl());
        domains.addProperty("test", baseUrl());
        data.add("domainUrls", domains);
        return ok(data);
    }

    // -------- catalogue --------

    /** Empty asks for every language; else the primary subtags must match ("en" takes "en-US"). */
    static boolean languageMatches(String requested, String language) {
        if (requested == null || requested.isEmpty()) {
            return true;
        }
        return primary(requested).equals(primary(language));
    }

    private static String primary(String language) {
        String s = language == null ? "" : language.toLowerCase(Locale.ROOT);
        int cut = s.indexOf('-') >= 0 ? s.indexOf('-') : s.indexOf('_');
        return cut >= 0 ? s.substring(0, cut) : s;
    }

    private JsonObject blocks(String language) {
        JsonArray list = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("blocks")) {
            JsonObject block = e.getAsJsonObject();
            if (languageMatches(language, block.get("language").getAsString())) {
                JsonObject item = new JsonObject();
                item.addProperty("blockId", block.get("blockId").getAsInt());
                item.addProperty("blockName", block.get("blockName").getAsString());
                item.addProperty("name", block.get("name").getAsString());
                item.addProperty("language", block.get("language").getAsString());
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private JsonObject tagList(String language) {
        JsonArray list = new JsonArray();
        for (JsonObject tag : tags.values()) {
            if (languageMatches(language, tag.get("language").getAsString())) {
                list.add(tag.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private JsonObject videoList(int blockId, String language, int page, int pageSize) {
        for (JsonElement e : catalogue.getAsJsonArray("blocks")) {
            JsonObject block = e.getAsJsonObject();
            if (block.get("blockId").getAsInt() == blockId) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement vid : block.getAsJsonArray("vids")) {
                    JsonObject drama = dramas.get(vid.getAsInt());
                    if (drama != null && languageMatches(language, drama.get("language").getAsString())) {
                        found.add(drama);
                    }
                }
                return page(found, page, pageSize, null);
            }
        }
        return error(CODE_NOT_FOUND, "block not found");
    }

    /** Dramas carrying any of the tag ids, in catalogue order. */
    private JsonObject byTags(List<Integer> tagIds, String language, int page, int pageSize) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject drama : dramas.values()) {
            if (languageMatches(language, drama.get("language").getAsString())) {
                for (JsonElement tagId : drama.getAsJsonArray("tagIds")) {
                    if (tagIds.contains(tagId.getAsInt())) {
                        found.add(drama);
                        break;
                    }
                }
            }
        }
        return page(found, page, pageSize, null);
    }

    /** The dramas with the given ids, in the order asked, unknown ids left out. */
    private JsonObject byIds(List<Integer> vids, String language) {
        List<JsonObject> found = new ArrayList<>();
        for (int vid : vids) {
            JsonObject drama = dramas.get(vid);
            if (drama != null && languageMatches(language, drama.get("language").getAsString())) {
                found.add(drama);
            }
        }
        return page(found, 1, Math.max(found.size(), 1), null);
    }

    /**
     * Case-insensitive match of the words in the title; tagSearch 1 also matches tag names,
     * langSearch 1 searches every language. Sort 0 keeps catalogue order, any other sort puts the
     * newest (highest id) first.
     */
    private JsonObject search(String name, int sort, int tagSearch, int langSearch, String language, int page, int pageSize) {
        String needle = name == null ? "" : name.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject drama : dramas.values()) {
            if (langSearch != 1 && !languageMatches(language, drama.get("language").getAsString())) {
                continue;
            }
            boolean hit = drama.get("name").getAsString().toLowerCase(Locale.ROOT).contains(needle);
            if (!hit && tagSearch == 1) {
                for (JsonElement tagId : drama.getAsJsonArray("tagIds")) {
                    JsonObject tag = tags.get(tagId.getAsInt());
                    if (tag != null && tag.get("tagName").getAsString().toLowerCase(Locale.ROOT).contains(needle)) {
                        hit = true;
                        break;
                    }
                }
            }
            if (hit) {
                found.add(drama);
            }
        }
        if (sort != 0) {
            found.sort((a, b) -> Integer.compare(b.get("vid").getAsInt(), a.get("vid").getAsInt()));
        }
        return page(found, page, pageSize, null);
    }

    /**
     * Pages are numbered from 1; count is the whole list's size. With user given, each item also
     * carries the episode that user is at.
     */
    private JsonObject page(List<JsonObject> all, int page, int pageSize, User user) {
        int size = pageSize > 0 ? pageSize : 20;
        int from = (Math.max(page, 1) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) {
            JsonObject item = summary(all.get(i));
            if (user != null) {
                Integer at = user.progress.get(all.get(i).get("vid").getAsInt());
                item.addProperty("dramaNum", at != null ? at : 1);
            }
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("count", all.size());
        return ok(data);
    }

    /** The fields DramaRepository.handleListResponse reads. */
    private JsonObject summary(JsonObject drama) {
        int vid = drama.get("vid").getAsInt();
        JsonObject item = new JsonObject();
        item.addProperty("vid", vid);
        item.addProperty("language", drama.get("language").getAsString());
        item.addProperty("name", drama.get("name").getAsString());
        item.addProperty("description", drama.get("description").getAsString());
        item.addProperty("cover", baseUrl() + "cover/" + vid + ".png");
        item.addProperty("coverHor", baseUrl() + "cover/" + vid + "-h.png");
        item.addProperty("dramaCount", drama.get("dramaCount").getAsInt());
        item.addProperty("isDubbing", drama.get("isDubbing").getAsInt());
        JsonArray tagInfos = new JsonArray();
        for (JsonElement tagId : drama.getAsJsonArray("tagIds")) {
            JsonObject tag = tags.get(tagId.getAsInt());
            if (tag != null) {
                JsonObject info = new JsonObject();
                info.addProperty("tagId", tag.get("tagId").getAsInt());
                info.addProperty("tagName", tag.get("tagName").getAsString());
                info.addProperty("tagLanguage", tag.get("language").getAsString());
                info.addProperty("typeId", tag.get("tagTypeId").getAsInt());
                tagInfos.add(info);
            }
        }
        item.add("tagInfos", tagInfos);
        return item;
    }

    // -------- play data, progress, history --------

    /**
     * Every episode of the drama ("list") and the drama itself ("videoInfo"), each as JSON text.
     * videoInfo's dramaNum is the episode asked for, else the one the user is at, else 1.
     */
    private JsonObject playData(User user, int vid, int dramaNum) {
        JsonObject drama = dramas.get(vid);
        if (drama == null) {
            return error(CODE_NOT_FOUND, "video not found");
        }
        plays.computeIfAbsent(vid, k -> new AtomicInteger()).incrementAndGet();
        long expireTime = System.currentTimeMillis() + PLAY_TTL_MS;
        JsonArray episodes = new JsonArray();
        for (int n = 1; n <= drama.get("dramaCount").getAsInt(); n++) {
            String fileId = "v" + vid + "e" + n;
            JsonObject episode = new JsonObject();
            episode.addProperty("vid", vid);
            episode.addProperty("dramaNum", n);
            episode.addProperty("fileId", fileId);
            episode.addProperty("playerSign", md5(fileId + ":" + expireTime + ":" + playKey));
            episode.addProperty("expireTime", expireTime);
            episode.addProperty("language", drama.get("language").getAsString());
            episode.addProperty("playUrl", baseUrl() + "media/" + fileId + ".mp4");
            episodes.add(episode);
        }
        JsonObject info = summary(drama);
        info.remove("tagInfos");
        int at = dramaNum;
        if (at <= 0 && user != null) {
            synchronized (user) {
                at = user.progress.getOrDefault(vid, 1);
            }
        }
        info.addProperty("dramaNum", Math.max(at, 1));
        info.addProperty("package", catalogue.has("package") ? catalogue.get("package").getAsString() : "");
        info.addProperty("testPackage", catalogue.has("testPackage") ? catalogue.get("testPackage").getAsString() : "");
        JsonObject data = new JsonObject();
        data.addProperty("list", episodes.toString());
        data.addProperty("videoInfo", info.toString());
        return ok(data);
    }

    /** Records the episode the user is at and puts the drama at the top of their history. */
    private JsonObject saveProgress(User user, int vid, int dramaNum) {
        if (user == null) {
            return error(CODE_TOKEN_INVALID, "token is invalid");
        }
        JsonObject drama = dramas.get(vid);
        if (drama == null) {
            return error(CODE_NOT_FOUND, "video not found");
        }
        int at = Math.min(Math.max(dramaNum, 1), drama.get("dramaCount").getAsInt());
        synchronized (user) {
            user.progress.put(vid, at);
            user.history.put(vid, at);
        }
        return ok(new JsonObject());
    }

    /** The user's watched dramas, most recent first, each with the episode they are at. */
    private JsonObject history(User user, int page, int pageSize) {
        if (user == null) {
            return error(CODE_TOKEN_INVALID, "token is invalid");
        }
        List<JsonObject> watched = new ArrayList<>();
        synchronized (user) {
            for (int vid : user.history.keySet()) {
                watched.add(dramas.get(vid));
            }
            Collections.reverse(watched);
            return page(watched, page, pageSize, user);
        }
    }

    // -------- the self-hosted catalogue --------

    /**
     * SelfDramaProvider's posts ("self/..."), answered {"code":0,"data":{...}} from the data file's
     * "self" part: its block names, a block's or a group's dramas, dramas by id, its groups, and an
     * episode's play data (its key the drama's id and source). A drama goes out with its id and source
     * ("2001@self"); null for a path this part does not know.
     */
    private JsonObject self(String path, JsonObject body) {
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        switch (path) {
            case "blocks":
                for (JsonObject drama : selfDramas.values()) {
                    for (JsonElement block : drama.getAsJsonArray("blocks")) {
                        if (!list.contains(block)) {
                            list.add(block);
                        }
                    }
                }
                break;
            case "block":
            case "group":
            case "dramas":
                for (JsonObject drama : selfDramas.values()) {
                    if (selfMatches(path, body, drama)) {
                        list.add(selfDrama(drama));
                    }
                }
                break;
            case "groups":
                list = selfGroups;
                break;
            case "play":
                JsonObject drama = selfDramas.get(Integer.parseInt(str(body, "id").split("@")[0]));
                if (drama == null) {
                    return error(CODE_NOT_FOUND, "drama not found");
                }
                int episode = Math.max(intv(body, "episode", 1), 1);
                data.addProperty("id", drama.get("id").getAsString());
                data.addProperty("source", "self");
                data.addProperty("episode", episode);
                data.addProperty("episode_count", drama.get("episode_count").getAsInt());
                data.addProperty("cover", selfDrama(drama).get("cover_url").getAsString());
                data.addProperty("url", baseUrl() + "media/s" + drama.get("id").getAsInt() + "e" + episode + ".mp4");
                return selfOk(data);
            default:
                return null;
        }
        data.add("list", list);
        return selfOk(data);
    }

    /** block: the drama is in that block; group: in that group ("4" or "4@self"); dramas: its id is among "ids". */
    private static boolean selfMatches(String path, JsonObject body, JsonObject drama) {
        switch (path) {
            case "block":
                return drama.getAsJsonArray("blocks").contains(body.get("block"));
            case "group":
                return drama.getAsJsonArray("groups").contains(new JsonPrimitive(Integer.parseInt(str(body, "group").split("@")[0])));
            default:
                for (JsonElement id : body.getAsJsonArray("ids")) {
                    if (id.getAsString().split("@")[0].equals(drama.get("id").getAsString())) {
                        return true;
                    }
                }
                return false;
        }
    }

    /** A self-hosted drama in the fields the app's drama items read. */
    private JsonObject selfDrama(JsonObject drama) {
        int id = drama.get("id").getAsInt();
        JsonObject item = new JsonObject();
        item.addProperty("id", id + "@self");
        item.addProperty("title", drama.get("title").getAsString());
        item.addProperty("desc", drama.get("desc").getAsString());
        item.addProperty("cover_url", baseUrl() + "cover/" + id + ".png");
        item.addProperty("episode_count", drama.get("episode_count").getAsInt());
        item.addProperty("language", drama.get("language").getAsString());
        return item;
    }

    private static JsonObject selfOk(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.add("data", data);
        return answer;
    }

    // -------- the ShortPlay SDK's feed --------

    /**
     * The feed the ShortPlay SDK stand-in asks for through its NetClient: "feed/list" (dramas of
     * category_ids, i.e. tag ids, or the dramas with ids) and "feed/new" (newest first), pages from
     * 1 of "count" items. The answer is {"cypher":0,"message":"<JSON text>"}, the text holding
     * code 0 and data {list, has_more}; an encoded request body ("message" only) is not read here.
     */
    private JsonObject feed(boolean newest, JsonObject body) {
        JsonObject inner;
        if (!body.has("page") && body.has("message")) {
            inner = error(CODE_BAD_REQUEST, "encoded request bodies are not read here");
        } else {
            List<Integer> categoryIds = ids(joined(body.get("category_ids")));
            List<Integer> vids = ids(joined(body.get("ids")));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject drama : dramas.values()) {
                boolean hit = categoryIds.isEmpty() && vids.isEmpty() || vids.contains(drama.get("vid").getAsInt());
                for (JsonElement tagId : drama.getAsJsonArray("tagIds")) {
                    hit |= categoryIds.contains(tagId.getAsInt());
                }
                if (hit) {
                    found.add(drama);
                }
            }
            if (newest) {
                found.sort((a, b) -> Integer.compare(b.get("vid").getAsInt(), a.get("vid").getAsInt()));
            }
            int count = intv(body, "count", 20) > 0 ? intv(body, "count", 20) : 20;
            int from = (Math.max(intv(body, "page", 1), 1) - 1) * count;
            JsonArray list = new JsonArray();
            for (int i = from; i < found.size() && i < from + count; i++) {
                list.add(shortPlay(found.get(i)));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("has_more", from + count < found.size());
            inner = new JsonObject();
            inner.addProperty("code", 0);
            inner.addProperty("message", "success");
            inner.add("data", data);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("cypher", 0);
        answer.addProperty("message", inner.toString());
        return answer;
    }

    /**
     * A drama in the fields the ShortPlay stand-in reads; its episodes' vid is the play URL, and
     * each episode lists the resolutions it is served in (the drama's, from the data file).
     */
    private JsonObject shortPlay(JsonObject drama) {
        int vid = drama.get("vid").getAsInt();
        JsonObject play = new JsonObject();
        play.addProperty("id", vid);
        play.addProperty("title", drama.get("name").getAsString());
        play.addProperty("desc", drama.get("description").getAsString());
        play.addProperty("cover_image", baseUrl() + "cover/" + vid + ".png");
        play.addProperty("total", drama.get("dramaCount").getAsInt());
        play.addProperty("language", drama.get("language").getAsString());
        JsonArray categories = new JsonArray();
        for (JsonElement tagId : drama.getAsJsonArray("tagIds")) {
            JsonObject tag = tags.get(tagId.getAsInt());
            if (tag != null) {
                JsonObject category = new JsonObject();
                category.addProperty("id", tag.get("tagId").getAsInt());
                category.addProperty("name", tag.get("tagName").getAsString());
                categories.add(category);
            }
        }
        play.add("categories", categories);
        JsonArray episodes = new JsonArray();
        for (int n = 1; n <= drama.get("dramaCount").getAsInt(); n++) {
            JsonObject episode = new JsonObject();
            episode.addProperty("index", n);
            episode.addProperty("id", vid * 1000L + n);
            episode.addProperty("vid", baseUrl() + "media/v" + vid + "e" + n + ".mp4");
            if (drama.has("resolutions")) {
                episode.add("resolutions", drama.getAsJsonArray("resolutions"));
            }
            episodes.add(episode);
        }
        play.add("episodes", episodes);
        return play;
    }

    /** A JSON array of numbers, or text already joined, as "1,2,3". */
    private static String joined(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (!e.isJsonArray()) {
            return e.getAsString();
        }
        StringBuilder text = new StringBuilder();
        for (JsonElement item : e.getAsJsonArray()) {
            text.append(item.getAsString()).append(',');
        }
        return text.toString();
    }

    // -------- rankings --------

    /**
     * The ranking service's answers (RankingCache, TrendingDataStore): "data" is JSON text holding
     * "list", each entry a drama id with its source ("jowo" and "pangle", the catalogues it serves, or the
     * one asked for) and its finish_rate, or for "hot" its clicks (the data file's views plus the plays served
     * here), best first.
     */
    private JsonObject ranking(boolean hot, String appIdParam, String language, String source) {
        if (appIdParam.isEmpty()) {
            return error(CODE_BAD_REQUEST, "app_id is empty");
        }
        List<JsonObject> found = new ArrayList<>();
        // Its dramas are served under both catalogues: the JOWO API's and the ShortPlay feed's ("pangle").
        for (String each : new String[] {"jowo", "pangle"}) {
            if (!source.isEmpty() && !each.equals(source)) {
                continue;
            }
            for (JsonObject drama : dramas.values()) {
                if (languageMatches(language, drama.get("language").getAsString())) {
                    JsonObject entry = new JsonObject();
                    int vid = drama.get("vid").getAsInt();
                    entry.addProperty("drama_id", String.valueOf(vid));
                    entry.addProperty("source", each);
                    if (hot) {
                        AtomicInteger played = plays.get(vid);
                        entry.addProperty("clicks", drama.get("views").getAsInt() + (played != null ? played.get() : 0));
                    } else {
                        entry.addProperty("finish_rate", drama.get("finishRate").getAsDouble());
                    }
                    found.add(entry);
                }
            }
        }
        String key = hot ? "clicks" : "finish_rate";
        found.sort((a, b) -> Double.compare(b.get(key).getAsDouble(), a.get(key).getAsDouble()));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", CODE_OK);
        answer.addProperty("message", "success");
        answer.addProperty("data", data.toString());
        return answer;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    // -------- covers and media --------

    /** A plain PNG in a colour of the drama's own; "-h" gives the landscape one. */
    private void serveCover(HttpExchange exchange, String name) throws IOException {
        boolean horizontal = name.endsWith("-h");
        int vid;
        try {
            vid = Integer.parseInt(horizontal ? name.substring(0, name.length() - 2) : name);
        } catch (NumberFormatException e) {
            vid = -1;
        }
        if (!dramas.containsKey(vid) && !selfDramas.containsKey(vid)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int width = horizontal ? 320 : 180;
        int height = horizontal ? 180 : 320;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((vid * 0.137f) % 1f, 0.55f, 0.8f));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.getHSBColor((vid * 0.137f) % 1f, 0.6f, 0.45f));
        g.fillRect(0, height * 3 / 4, width, height / 4);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        send(exchange, 200, "image/png", out.toByteArray());
    }

    /**
     * Every episode, in each resolution (the "resolution" query), plays the one media file kept
     * beside the data file (media.mp4), if there is one.
     */
    private void serveMedia(HttpExchange exchange) throws IOException {
        Path media = dataDir.resolve("media.mp4");
        if (!Files.isRegularFile(media)) {
            send(exchange, 404, "text/plain", "no media file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "video/mp4", Files.readAllBytes(media));
    }

    // -------- helpers --------

    private static JsonObject ok(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", CODE_OK);
        answer.addProperty("message", "success");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int intv(JsonObject body, String key, int defaultValue) {
        try {
            return Integer.parseInt(str(body, key).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** "3,7,12" gives [3, 7, 12]; blanks and non-numbers are skipped. */
    private static List<Integer> ids(String joined) {
        List<Integer> ids = new ArrayList<>();
        for (String part : joined.split(",")) {
            try {
                ids.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return ids;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the server until killed: [--port N] [--data catalogue.json] [--app-id ID] [--secret S].
     * Prints the base URL to give the app as -Dcatalogue.url.
     */
    public static void main(String[] args) throws IOException {
        int port = 0;
        Path data = defaultDataFile();
        String appId = null;
        String secret = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--data": data = Paths.get(args[i + 1]); break;
                case "--app-id": appId = args[i + 1]; break;
                case "--secret": secret = args[i + 1]; break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        CatalogueServer server = start(port, data, appId, secret);
        System.out.println(server.baseUrl());
    }
}
