// Stand-in for the app's backend (not served): the paths of ApiService and SpokenService over an in-memory store seeded from seed.json, plus media and uploads.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The app's server on a loopback port. Every answer is the BaseResult envelope (state, message,
 * nowtime, data), which also reads as the SpokenService ApiResult (state as text, code, message,
 * data). Each answer is computed from the request and the store; list pages hold PAGE rows.
 * Other GETs serve media (uploads first, then placeholders by file type); a multipart POST to "/"
 * is a storage form upload (token, key, file), a PUT to any other path stores its body (object
 * store, path style: /bucket/key, kept under both) and GET /oss/sts hands out object-store
 * credentials.
 */
public class Backend {
    static final int PAGE = 5;
    static final int OK = 0, NOT_REGISTERED = 10004, CODE_ERROR = 10006, TOKEN_INVALID = 10032,
            ACCOUNT_UNSUPPORTED = 10053, PHONE_UNSUPPORTED = 10070, NOT_FOUND = 10005, ALREADY_DONE = 10003,
            MAINTENANCE = 9001;
    /** Paths that are called before a token exists, so a stale Authorization is not checked there. */
    static final Set<String> OPEN = Set.of("userApi/enLearnEndUser_LearnExplainVideo.php", "userApi/user_GetToken.php",
            "v2api/user_VerifyPhoneRegister.php", "v2api/user_SendPhoneCode.php", "v2api/user_InspectPhoneCode.php",
            "v2api/user_UserLoginJson.php", "v2api/user_UserRegisterJson.php", "v2api/user_AuthLogin.php",
            "v2api/user_PhoneNumberAuth.php", "v2api/user_GetLoginKey.php");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Path dir;
    private final HttpServer server;
    private final List<Object[]> routes = new ArrayList<>();

    // The store.
    private final JsonObject explain, appVersion;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>(), sessions = new HashMap<>(), smsCodes = new HashMap<>();
    final Set<String> codeChecked = new HashSet<>(), uploadTokens = new HashSet<>();
    final Map<String, JsonObject> videos = new LinkedHashMap<>(), playlists = new LinkedHashMap<>();
    final List<JsonObject> labels = new ArrayList<>(), topics = new ArrayList<>(), words = new ArrayList<>(), comments = new ArrayList<>(),
            collections = new ArrayList<>(), follows = new ArrayList<>(), messages = new ArrayList<>(), actions = new ArrayList<>();
    final Map<String, Long> likes = new HashMap<>();
    final Set<String> commentLikes = new HashSet<>();
    final List<JsonObject> watches = new ArrayList<>(), reports = new ArrayList<>();
    final Set<String> rated = new HashSet<>(), blocks = new HashSet<>();
    final Map<String, Long> studySeconds = new HashMap<>();
    /** When each token was handed out (seconds); it serves TOKEN_LIFETIME seconds. */
    final Map<String, Long> tokenTimes = new HashMap<>();
    static final long TOKEN_LIFETIME = 7 * 86400L;
    /** While set, every answer is the maintenance state with this notice. */
    volatile String maintenance;
    final Map<String, Integer> feedPosition = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private long clock = System.currentTimeMillis() / 1000;
    private int nextId = 200000;
    private String base = "/";

    /** Prints the address of a stand-in started on the port given (0 or none: any free port). */
    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(Paths.get(args.length > 1 ? args[1] : "stubs/backend/seed.json"));
        System.out.println(backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    public Backend(Path seedFile) throws IOException {
        dir = seedFile.toAbsolutePath().getParent();
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        explain = seed.getAsJsonObject("explain");
        appVersion = seed.getAsJsonObject("app_version");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(str(u, "user_id"), u);
        }
        JsonArray seedFollows = seed.getAsJsonArray("follows");
        for (int i = 0; i < seedFollows.size(); i++) {
            follow(seedFollows.get(i).getAsJsonArray().get(0).getAsString(), seedFollows.get(i).getAsJsonArray().get(1).getAsString(),
                    clock - 3600L * (seedFollows.size() - i));
        }
        for (JsonElement e : seed.getAsJsonArray("playlists")) {
            playlists.put(str(e.getAsJsonObject(), "playlist_id"), e.getAsJsonObject());
        }
        seed.getAsJsonArray("topics").forEach(e -> topics.add(e.getAsJsonObject()));
        seed.getAsJsonArray("words").forEach(e -> words.add(e.getAsJsonObject()));
        seed.getAsJsonArray("notices").forEach(e -> notices.add(e.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("labels")) {
            JsonObject label = new JsonObject();
            label.addProperty("label_name", e.getAsString());
            label.addProperty("type", "1");
            labels.add(label);
        }
        for (JsonElement e : seed.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            v.addProperty("video_createtime", clock - 86400L * (20 - videos.size()));
            videos.put(str(v, "video_id"), v);
        }
        server = HttpServer.create();
        server.createContext("/", this::handle);
        routes();
    }

    /** Starts on 127.0.0.1 and returns the base URL, ending in "/". */
    public String start(int port) throws IOException {
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    // ---------------------------------------------------------------- HTTP

    static final class Fail extends RuntimeException {
        final int state;

        Fail(int state, String message) {
            super(message);
            this.state = state;
        }
    }

    /** One request: its fields (query, form and path parameters together), files and body. */
    static final class Req {
        String method, path, auth, user;
        byte[] body;
        int status = 200;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        long n(String key) {
            try {
                return Long.parseLong(s(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private void route(String spec, Function<Req, Object> handler) {
        String[] parts = spec.split(" ");
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(parts[1]);
        while (m.find()) {
            names.add(m.group(1));
        }
        Pattern pattern = Pattern.compile(Pattern.quote(parts[1]).replaceAll("\\{\\w+}", "\\\\E([^/]+)\\\\Q"));
        routes.add(new Object[]{parts[0], pattern, names, handler, parts[1]});
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            r.auth = ex.getRequestHeaders().getFirst("Authorization");
            r.user = ex.getRequestHeaders().getFirst("UserId");
            r.body = ex.getRequestBody().readAllBytes();
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(r.body, StandardCharsets.UTF_8), r.p);
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(r, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            }
            for (Object[] route : routes) {
                Matcher m = ((Pattern) route[1]).matcher(r.path);
                if (route[0].equals(r.method) && m.matches()) {
                    List<String> names = (List<String>) route[2];
                    for (int i = 0; i < names.size(); i++) {
                        r.p.put(names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
                    }
                    byte[] answer = answer(r, (Function<Req, Object>) route[3], (String) route[4]);
                    send(ex, r.status, "application/json", answer);
                    return;
                }
            }
            if (r.method.equals("GET") && r.path.equals("oss/sts")) {
                send(ex, 200, "application/json", stsToken());
            } else if (r.method.equals("POST") && r.path.isEmpty() && r.files.containsKey("file")) {
                byte[] answer = formUpload(r);
                ex.getResponseHeaders().add("X-Reqid", secret());
                send(ex, new String(answer, StandardCharsets.UTF_8).contains("\"error\"") ? 401 : 200, "application/json", answer);
            } else if (r.method.equals("PUT") && !r.path.isEmpty()) {
                storeUpload(r.path, r.body);
                String[] bucketAndKey = r.path.split("/", 2);
                if (bucketAndKey.length == 2) {
                    storeUpload(bucketAndKey[1], r.body);
                }
                ex.getResponseHeaders().add("ETag", "\"" + hash(r.body) + "\"");
                send(ex, 200, "text/plain", new byte[0]);
            } else if (r.method.equals("GET") || r.method.equals("HEAD")) {
                byte[] media = media(r.path);
                send(ex, media == null ? 404 : 200, mediaType(r.path), media == null ? new byte[0] : media);
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private byte[] answer(Req r, Function<Req, Object> handler, String path) {
        JsonObject out = new JsonObject();
        int state = OK;
        String message = "success";
        Object data = null;
        synchronized (this) {
            try {
                if (maintenance != null) {
                    throw new Fail(MAINTENANCE, maintenance);
                }
                if (r.auth != null && !r.auth.isEmpty() && !OPEN.contains(path) && !tokens.containsKey(r.auth)) {
                    throw new Fail(TOKEN_INVALID, "login expired");
                }
                Long issued = tokenTimes.get(r.auth);
                if (issued != null && !OPEN.contains(path) && issued + TOKEN_LIFETIME < System.currentTimeMillis() / 1000) {
                    // A token past its lifetime is refused by HTTP status; the session key renews it.
                    r.status = 401;
                    throw new Fail(TOKEN_INVALID, "token expired");
                }
                if (tokens.containsKey(r.auth)) {
                    r.user = tokens.get(r.auth);
                }
                data = handler.apply(r);
            } catch (Fail f) {
                state = f.state;
                message = f.getMessage();
            }
        }
        out.addProperty("state", state);
        out.addProperty("code", state);
        out.addProperty("message", message);
        out.addProperty("nowtime", String.valueOf(System.currentTimeMillis() / 1000));
        out.addProperty("uri", "/" + r.path);
        out.add("data", gson.toJsonTree(data));
        System.out.println("backend: " + r.method + " /" + r.path + " -> " + state);
        return gson.toJson(out).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!head) {
                os.write(body);
            }
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body; parts with a file name go to files, the others to the fields. */
    private static void parseMultipart(Req r, String boundary) {
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4).replaceFirst("\r\n$", "");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                r.files.put(name.group(1), bytes);
            } else {
                r.p.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    // ---------------------------------------------------------------- store helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || str(o, key).isEmpty() ? 0 : e.getAsInt();
    }

    private long now() {
        clock = Math.max(clock + 1, System.currentTimeMillis() / 1000);
        return clock;
    }

    private String newId() {
        return String.valueOf(++nextId);
    }

    private String secret() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private JsonObject user(String userId) {
        JsonObject u = users.get(userId);
        if (u == null) {
            throw new Fail(NOT_FOUND, "no such user");
        }
        return u;
    }

    private JsonObject video(String videoId) {
        JsonObject v = videos.get(videoId);
        if (v == null) {
            throw new Fail(NOT_FOUND, "no such video");
        }
        return v;
    }

    private JsonObject byPhone(String phone) {
        return users.values().stream().filter(u -> str(u, "user_name").equals(phone)).findFirst().orElse(null);
    }

    private static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(PHONE_UNSUPPORTED, "phone number not supported");
        }
    }

    private boolean follows(String fan, String followed) {
        return follows.stream().anyMatch(f -> str(f, "fan").equals(fan) && str(f, "user_id").equals(followed));
    }

    private void follow(String fan, String followed, long time) {
        if (!follows(fan, followed)) {
            JsonObject f = new JsonObject();
            f.addProperty("fan", fan);
            f.addProperty("user_id", followed);
            f.addProperty("follow_time", time);
            follows.add(f);
        }
    }

    /** The relation of other as seen by self: 0 none, 1 self follows, 2 other follows self, 3 both, 4 blocked. */
    private int relation(String self, String other) {
        return blocks.contains(self + ":" + other) ? 4 : (follows(self, other) ? 1 : 0) + (follows(other, self) ? 2 : 0);
    }

    /** The profile of a user as self sees it, with counts computed from the store. */
    private JsonObject userView(JsonObject u, String self) {
        JsonObject o = u.deepCopy();
        String id = str(u, "user_id");
        o.remove("disabled");
        o.remove("auth");
        o.remove("notebook_shared_on");
        if (!id.equals(self)) {
            o.remove("user_name");
        }
        if (str(o, "user_image").isEmpty()) {
            o.addProperty("user_image", "avatar/" + id + ".png");
        }
        List<JsonObject> own = videos.values().stream().filter(v -> str(v, "user_id").equals(id)).collect(Collectors.toList());
        o.addProperty("user_Fans_num", follows.stream().filter(f -> str(f, "user_id").equals(id)).count());
        o.addProperty("user_follow_num", follows.stream().filter(f -> str(f, "fan").equals(id)).count());
        o.addProperty("user_works_num", own.size());
        o.addProperty("pass_video_num", own.size());
        o.addProperty("pick_num", own.stream().mapToLong(v -> likeCount(str(v, "video_id"))).sum());
        o.addProperty("to_pick_num", likes.keySet().stream().filter(l -> l.startsWith(id + ":")).count());
        o.addProperty("user_collection_num", collections.stream().filter(c -> str(c, "user_id").equals(id)).count());
        o.addProperty("user_per", relation(self, id));
        o.addProperty("total_experience", points(id));
        if (!o.has("user_target_duration")) {
            o.addProperty("user_target_duration", 900);
        }
        return o;
    }

    private int points(String userId) {
        return points(userId, 0);
    }

    /**
     * Experience since the time given: 10 for each video watched, 5 for each comment, 1 for each minute of study,
     * the rewards, and the sign-in points of each day with study time.
     */
    private int points(String userId, long since) {
        long watched = watches.stream().filter(w -> str(w, "user_id").equals(userId) && w.get("time").getAsLong() >= since)
                .map(w -> str(w, "video_id")).distinct().count();
        long commented = comments.stream().filter(c -> str(c, "user_id").equals(userId) && c.get("create_time").getAsLong() >= since).count();
        String fromDay = since == 0 ? "" : java.time.LocalDate.now().toString();
        long minutes = studySeconds.entrySet().stream().filter(e -> e.getKey().startsWith(userId + ":")
                && e.getKey().substring(userId.length() + 1).compareTo(fromDay) >= 0).mapToLong(Map.Entry::getValue).sum() / 60;
        return (int) (10 * watched + 5 * commented + minutes) + rewardPoints(userId, since) + signInPoints(userId, fromDay);
    }

    /** SignInDialog's points for each signed day (from the day given on): 5, and on each 7th day in a row 10 a week and 10, at most 50. */
    private int signInPoints(String userId, String fromDay) {
        int sum = 0;
        for (Map.Entry<String, Long> day : studySeconds.entrySet()) {
            String date = day.getKey().substring(day.getKey().indexOf(':') + 1);
            if (day.getKey().startsWith(userId + ":") && day.getValue() > 0 && date.compareTo(fromDay) >= 0) {
                int inRow = 0;
                while (studySeconds.getOrDefault(userId + ":" + java.time.LocalDate.parse(date).minusDays(inRow), 0L) > 0) {
                    inRow++;
                }
                sum += inRow % 7 == 0 ? Math.min(50, inRow / 7 * 10 + 10) : 5;
            }
        }
        return sum;
    }

    private static long today() {
        return java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    private long likeCount(String videoId) {
        return likes.keySet().stream().filter(l -> l.endsWith(":" + videoId)).count();
    }

    /** A video as user sees it: media paths, captions, playlist, author and relation fields. */
    private JsonObject videoView(JsonObject v, String userId) {
        JsonObject o = new JsonObject();
        String id = str(v, "video_id");
        v.entrySet().stream().filter(e -> !e.getKey().equals("captions")).forEach(e -> o.add(e.getKey(), e.getValue()));
        // The app reads the length as a whole number; an upload sends it as text ("2.5") or not at all.
        o.addProperty("duration", str(v, "duration").matches("[0-9.]+") ? Math.round(Double.parseDouble(str(v, "duration"))) : 0);
        JsonObject author = users.get(str(v, "user_id"));
        if (author != null) {
            o.addProperty("user_nikename", str(author, "user_nikename"));
            o.addProperty("user_image", str(userView(author, userId), "user_image"));
            o.addProperty("user_per", relation(userId, str(author, "user_id")));
            o.addProperty("user_type", num(author, "user_type"));
        }
        JsonObject playlist = playlists.get(str(v, "playlist_id"));
        if (playlist != null) {
            o.addProperty("playlist_name", str(playlist, "cn_name"));
            o.addProperty("playlist_type", num(playlist, "playlist_type"));
            o.addProperty("cn_topic_name", str(playlist, "cn_topic_name"));
        }
        if (!o.has("video_name")) {
            o.addProperty("video_name", "video/" + id + ".mp4");
        }
        if (!o.has("video_img")) {
            o.addProperty("video_img", "img/" + id + ".png");
        }
        o.addProperty("level", num(v, "difficulty"));
        o.addProperty("create_time", num(v, "video_createtime"));
        o.addProperty("first_check_time", num(v, "video_createtime"));
        o.addProperty("update_time", num(v, "video_createtime"));
        o.addProperty("isPublish", 1);
        o.addProperty("video_ratio", "16:9");
        o.addProperty("like", likeCount(id));
        o.addProperty("is_like", likes.containsKey(userId + ":" + id) ? 1 : 0);
        o.addProperty("comment", comments.stream().filter(c -> str(c, "video_id").equals(id)).count());
        JsonObject collected = collection(userId, id, "4");
        o.addProperty("is_collection", collected == null ? 0 : 1);
        o.addProperty("collection_id", collected == null ? "" : str(collected, "collection_id"));
        JsonArray srt = new JsonArray(), translations = new JsonArray();
        JsonArray captions = v.getAsJsonArray("captions");
        for (int i = 0; captions != null && i < captions.size(); i++) {
            JsonObject line = new JsonObject();
            line.addProperty("start_time", String.valueOf(2.5 * i));
            line.addProperty("end_time", String.valueOf(2.5 * (i + 1)));
            line.addProperty("dec", captions.get(i).getAsJsonArray().get(0).getAsString());
            line.addProperty("zh_dec", captions.get(i).getAsJsonArray().get(1).getAsString());
            srt.add(line);
            // The reference translation of the breakdown: each line with its Chinese.
            JsonObject translation = new JsonObject();
            translation.addProperty("desc_en", str(line, "dec"));
            translation.addProperty("desc_zh", str(line, "zh_dec"));
            translations.add(translation);
        }
        o.add("subjective_questions", translations);
        o.add("srt_centent", srt);
        o.add("srt_results", captionResults(srt, userId));
        o.add("cn_content", chineseLines(srt, id));
        // The app reads the length in milliseconds.
        o.addProperty("audio_duration", 2500 * srt.size());
        return o;
    }

    private static JsonObject result(List<?> rows) {
        JsonObject o = new JsonObject();
        o.add("result", new Gson().toJsonTree(rows));
        return o;
    }

    /** Page (1 being the first) of rows. */
    private static <T> List<T> page(List<T> rows, long page) {
        int from = (int) Math.max(0, (Math.max(page, 1) - 1) * PAGE);
        return rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE, rows.size()));
    }

    /** The rows older than the cursor (0 or none: from the newest), newest first, one page. */
    private static List<JsonObject> before(List<JsonObject> rows, String timeKey, long cursor) {
        return rows.stream().filter(o -> cursor <= 0 || o.get(timeKey).getAsLong() < cursor)
                .sorted(Comparator.comparingLong((JsonObject o) -> o.get(timeKey).getAsLong()).reversed())
                .limit(PAGE).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- login

    /**
     * The login answer: the profile plus a new token and session key for this user. A registration
     * credits the new user's welcome reward (is_receive 1).
     */
    private JsonObject login(JsonObject u, boolean registered) {
        if (u.has("disabled") && u.get("disabled").getAsBoolean()) {
            throw new Fail(ACCOUNT_UNSUPPORTED, "account not supported");
        }
        String id = str(u, "user_id");
        String token = secret();
        tokens.values().removeIf(id::equals);
        tokens.put(token, id);
        tokenTimes.put(token, now());
        sessions.put(id, secret());
        boolean welcomed = registered && rewards.putIfAbsent(id + ":" + WELCOME, now()) == null;
        JsonObject o = userView(u, id);
        o.addProperty("access_token", token);
        o.addProperty("session_key", sessions.get(id));
        o.addProperty("is_register", registered ? 1 : 0);
        o.addProperty("is_receive", welcomed ? 1 : 0);
        return o;
    }

    private JsonObject newUser(String phone, String nickname, String difficulty) {
        JsonObject u = new JsonObject();
        String id = newId();
        u.addProperty("user_id", id);
        u.addProperty("user_name", phone);
        u.addProperty("user_nikename", nickname);
        u.addProperty("user_type", 6);
        u.addProperty("user_contributor", "0");
        u.addProperty("difficulty", difficulty.isEmpty() ? 1 : Float.parseFloat(difficulty));
        u.addProperty("create_time", now());
        u.add("auth", new JsonObject());
        users.put(id, u);
        return u;
    }

    /** The phone's code was checked; login and registration use that check up. */
    private void takeCodeCheck(String phone) {
        if (!codeChecked.remove(phone)) {
            throw new Fail(CODE_ERROR, "verification code not checked");
        }
    }

    private void routes() {
        route("POST userApi/enLearnEndUser_LearnExplainVideo.php", r -> {
            JsonObject o = explain.deepCopy();
            // A level whose videos are all missing is listed, which closes it in the app.
            JsonArray closed = new JsonArray();
            for (int level = 0; level <= 3; level++) {
                final int l = level;
                if (videos.values().stream().noneMatch(v -> num(v, "difficulty") == l)) {
                    JsonObject mode = new JsonObject();
                    mode.addProperty("difficulty", level);
                    mode.addProperty("is_start", 0);
                    closed.add(mode);
                }
            }
            o.add("recommend_video_mode", closed);
            return o;
        });
        route("POST userApi/user_GetToken.php", r -> {
            String session = sessions.get(r.s("user_id"));
            if (session == null || !session.equals(r.s("session_key"))) {
                throw new Fail(TOKEN_INVALID, "session expired");
            }
            String token = secret();
            tokens.values().removeIf(r.s("user_id")::equals);
            tokens.put(token, r.s("user_id"));
            tokenTimes.put(token, now());
            return Map.of("token", token);
        });
        route("GET v2api/user_VerifyPhoneRegister.php", r -> {
            checkPhone(r.s("user_name"));
            if (byPhone(r.s("user_name")) == null) {
                throw new Fail(NOT_REGISTERED, "not registered");
            }
            return null;
        });
        route("GET v2api/user_SendPhoneCode.php", r -> {
            checkPhone(r.s("user_name"));
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(r.s("user_name"), code);
            System.out.println("backend: SMS code for " + r.s("user_name") + ": " + code);
            return null;
        });
        route("GET v2api/user_InspectPhoneCode.php", r -> {
            String code = smsCodes.get(r.s("user_name"));
            if (code == null || !code.equals(r.s("sms_code"))) {
                throw new Fail(CODE_ERROR, "wrong verification code");
            }
            smsCodes.remove(r.s("user_name"));
            codeChecked.add(r.s("user_name"));
            return null;
        });
        route("GET v2api/user_UserLoginJson.php", r -> {
            JsonObject u = byPhone(r.s("user_name"));
            if (u == null) {
                throw new Fail(NOT_FOUND, "not registered");
            }
            takeCodeCheck(r.s("user_name"));
            return login(u, false);
        });
        route("POST v2api/user_UserRegisterJson.php", r -> {
            checkPhone(r.s("user_name"));
            if (byPhone(r.s("user_name")) != null) {
                throw new Fail(ALREADY_DONE, "already registered");
            }
            takeCodeCheck(r.s("user_name"));
            String phone = r.s("user_name");
            return login(newUser(phone, "user" + phone.substring(phone.length() - 4), r.s("difficulty")), true);
        });
        route("POST v2api/user_AuthLogin.php", r -> {
            if (r.s("code").isEmpty()) {
                throw new Fail(CODE_ERROR, "no authorization code");
            }
            JsonObject u = users.values().stream().filter(x -> x.has("auth")
                    && str(x.getAsJsonObject("auth"), r.s("register_type")).equals(r.s("code"))).findFirst().orElse(null);
            boolean registered = u == null;
            if (registered) {
                String code = r.s("code");
                u = newUser("", r.s("auth_user_nikename").isEmpty() ? "user" + code.substring(Math.max(0, code.length() - 4))
                        : r.s("auth_user_nikename"), r.s("difficulty"));
                u.getAsJsonObject("auth").addProperty(r.s("register_type"), r.s("code"));
                u.addProperty("invite_user_id", r.s("invite_user_id"));
            }
            return login(u, registered);
        });
        route("GET v2api/user_PhoneNumberAuth.php", r -> {
            // The number-auth stand-in's token: the device number, ":" and its signature under a one-tap secret handed out here.
            String[] phoneAndSign = r.s("accessToken").split(":", 2);
            if (phoneAndSign.length < 2 || loginKeys.values().stream().noneMatch(k -> hmac(k, phoneAndSign[0]).equals(phoneAndSign[1]))) {
                throw new Fail(CODE_ERROR, "one-tap token not accepted");
            }
            checkPhone(phoneAndSign[0]);
            JsonObject u = byPhone(phoneAndSign[0]);
            return u != null ? login(u, false) : login(newUser(phoneAndSign[0], "user" + phoneAndSign[0].substring(phoneAndSign[0].length() - 4), r.s("difficulty")), true);
        });
        route("POST userApi/enLearnEndUser_SetPushVideoIds.php", r -> {
            user(r.s("user_id"));
            feedPosition.put(r.s("user_id"), 0);
            return null;
        });
        Function<Req, Object> info = r -> profile(user(r.s("user_id")), r.s("self_userid"));
        route("GET v2api/user_GetUserInformation.php", info);
        route("POST v2api/user_GetUserInfo.php", info);
        route("POST v2api/user_UpdateUserInfo.php", r -> {
            JsonObject u = user(r.s("user_id"));
            r.p.forEach((k, v) -> {
                if (!k.equals("user_id")) {
                    u.addProperty(k, v);
                }
            });
            return null;
        });
        route("POST userApi/user_GetUserAuthInfo.php", r -> {
            JsonObject u = user(r.s("user_id"));
            List<Map<String, String>> bound = new ArrayList<>();
            if (!str(u, "user_name").isEmpty()) {
                bound.add(Map.of("register_type", "1", "user_name", str(u, "user_name")));
            }
            if (u.has("auth")) {
                // No third party is reachable for the linked account's own name: the user's stands for it.
                u.getAsJsonObject("auth").keySet().forEach(t -> bound.add(Map.of("register_type", t, "user_nikename", str(u, "user_nikename"))));
            }
            return bound;
        });

        // Uploads: a token for the storage form upload; the key is the caller's or made here.
        route("GET api/v1/qiniu/upload_token/{zh}", r -> uploadToken(r));
        route("GET api/v1/qiniu/video_token_zh", r -> uploadToken(r));

        // Analytics: kept as the user's actions (points count them).
        Function<Req, Object> action = r -> {
            JsonObject a = gson.toJsonTree(r.p).getAsJsonObject();
            a.addProperty("user_id", r.s("user_id").isEmpty() ? String.valueOf(r.user) : r.s("user_id"));
            a.addProperty("time", now());
            actions.add(a);
            try {
                JsonObject params = JsonParser.parseString(r.s("params")).getAsJsonObject();
                if (num(params, "action_id") == 666) {
                    studySeconds.merge(str(a, "user_id") + ":" + java.time.LocalDate.now(), (long) num(params, "increase_duration"), Long::sum);
                }
            } catch (RuntimeException notAnAction) {
                // Other records are kept as they came.
            }
            return null;
        };
        route("POST v2api/mainPage_UserWatchVideo.php", action);
        route("POST v2api/mainPage_VolcanoBurialSiteRecord.php", action);
        route("POST userApi/user_RecordUserBehavior.php", action);

        // Study feed and video detail.
        route("POST v2api/mainPage_PushUserVideo.php", r -> {
            if (!r.s("type").equals("2")) {
                user(r.s("user_id"));
            }
            List<JsonObject> pool = videos.values().stream().filter(v -> r.s("difficulty").isEmpty()
                    || num(v, "difficulty") == (int) Float.parseFloat(r.s("difficulty"))).collect(Collectors.toList());
            if (pool.isEmpty()) {
                pool = new ArrayList<>(videos.values());
            }
            // Each video is pushed once; when all are pushed the list is empty until SetPushVideoIds.
            int at = feedPosition.getOrDefault(r.s("user_id"), 0);
            List<JsonObject> out = new ArrayList<>();
            for (int i = at; i < Math.min(at + PAGE, pool.size()); i++) {
                out.add(videoView(pool.get(i), r.s("user_id")));
            }
            feedPosition.put(r.s("user_id"), at + out.size());
            return result(out);
        });
        route("GET v2api/mainPage_GetVideoMsgAll.php", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : r.s("videoids").split(",")) {
                if (videos.containsKey(id.trim())) {
                    out.add(videoView(videos.get(id.trim()), r.s("user_id")));
                }
            }
            return result(out);
        });
        route("POST userApi/enLearnEndVideo_GetUserRelation.php", r -> {
            JsonObject v = videoView(video(r.s("video_id")), r.s("self_userid"));
            Map<String, Object> o = new HashMap<>();
            for (String k : new String[]{"like", "comment", "is_like", "is_collection"}) {
                o.put(k, v.get(k).getAsInt());
            }
            o.put("share_num", shares.stream().filter(x -> str(x, "video_id").equals(r.s("video_id")) && str(x, "share_type").equals("1")).count());
            o.put("user_per", relation(r.s("self_userid"), r.s("user_id")));
            return o;
        });
        route("POST v2api/mainPage_LearnPickVideo.php", r -> {
            user(r.s("user_id"));
            video(r.s("video_id"));
            String key = r.s("user_id") + ":" + r.s("video_id");
            if (r.s("like_type").equals("2")) {
                likes.remove(key);
            } else if (!likes.containsKey(key)) {
                likes.put(key, now());
                notify(str(video(r.s("video_id")), "user_id"), r.s("user_id"), 2, "1", "1", r.s("video_id"), "liked your video");
            }
            return null;
        });

        // Follow and the lists it changes.
        Function<Req, Object> attention = r -> {
            user(r.s("user_id"));
            user(r.s("follow_user_id"));
            if (r.s("user_id").equals(r.s("follow_user_id"))) {
                throw new Fail(10037, "cannot follow yourself");
            }
            if (!r.s("type").equals("2") && blocks.contains(r.s("follow_user_id") + ":" + r.s("user_id"))) {
                throw new Fail(10037, "blocked by this user");
            }
            if (r.s("type").equals("2")) {
                follows.removeIf(f -> str(f, "fan").equals(r.s("user_id")) && str(f, "user_id").equals(r.s("follow_user_id")));
            } else if (!follows(r.s("user_id"), r.s("follow_user_id"))) {
                follow(r.s("user_id"), r.s("follow_user_id"), now());
                notify(r.s("follow_user_id"), r.s("user_id"), 3, "", "", "", "followed you");
            }
            return null;
        };
        route("POST f2api/user_FollowUser.php", attention);
        route("GET f2api/user_GetFollowUserList.php", r -> followList(r, "fan", "user_id"));
        route("GET f2api/user_GetFansUserList.php", r -> followList(r, "user_id", "fan"));

        // Comments on a video, their replies, and the help (assist) replies under a post.
        commentRoutes();

        // Collections (index_type: 1 word, 2 phrase, 3 sentence, 4 video, 5 playlist) and word look-up.
        route("POST v2api/user_CreateUserCollection.php", r -> {
            user(r.s("user_id"));
            String content = r.s("index_type").equals("4") ? r.s("video_id") : r.s("index_type").equals("5") ? r.s("playlist_id") : r.s("content");
            JsonObject c = collection(r.s("user_id"), content, r.s("index_type"));
            if (c == null) {
                c = gson.toJsonTree(r.p).getAsJsonObject();
                c.addProperty("content", content);
                c.addProperty("collection_id", newId());
                c.addProperty("create_time", now());
                collections.add(c);
            }
            return Map.of("collection_id", str(c, "collection_id"));
        });
        route("POST v2api/user_UserCancelCollectionInfo.php", r -> {
            if (!collections.removeIf(c -> str(c, "collection_id").equals(r.s("collection_id")))) {
                throw new Fail(NOT_FOUND, "no such collection");
            }
            return null;
        });
        route("GET v2api/user_GetUserIsCollection.php", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String content : r.s("content").split(",")) {
                JsonObject c = collection(r.s("user_id"), content, r.s("index_type"));
                out.add(Map.of("content", content, "is_collection", c == null ? 0 : 1, "collection_id", c == null ? "" : str(c, "collection_id")));
            }
            return result(out);
        });
        route("GET v2api/user_GetUserCollectionInfo.php", r -> result(page(collections.stream()
                .filter(c -> str(c, "user_id").equals(r.s("user_id")) && str(c, "index_type").equals(r.s("index_type")))
                .sorted(Comparator.comparingLong((JsonObject c) -> c.get("create_time").getAsLong()).reversed())
                .collect(Collectors.toList()), r.n("page"))));
        Function<Req, Object> lookUp = r -> {
            JsonObject w = words.stream().filter(x -> str(x, "word").equalsIgnoreCase(r.s("word").trim())).findFirst()
                    .orElseThrow(() -> new Fail(NOT_FOUND, "word not found"));
            JsonObject o = new JsonObject();
            o.addProperty("word", str(w, "word"));
            o.addProperty("difficulty", num(w, "difficulty"));
            o.add("comment", w.get("comment"));
            o.addProperty("word_type", str(w, "word").trim().contains(" ") ? 2 : 1);
            JsonObject phonetic = new JsonObject();
            phonetic.addProperty("uk", str(w, "uk"));
            phonetic.addProperty("us", str(w, "us"));
            o.add("phonetic", phonetic);
            JsonObject c = collection(r.s("user_id"), str(w, "word"), "1");
            o.addProperty("is_collection", c == null ? 0 : 1);
            o.addProperty("collection_id", c == null ? "" : str(c, "collection_id"));
            return o;
        };
        moreRoutes();
        route("GET v2api/user_GetUserCollectionWord.php", lookUp);
        loginKeyRoutes();
        sharingRoutes();
        adapterLayoutRoutes();
        irisLayoutRoutes();

        // The daily topic, the introduction playlists, the A-Z lists and the topic search.
        route("GET v2api/findPage_DayTopicTask.php", r -> {
            List<JsonObject> pool = playlists.values().stream().filter(p -> atLevel(p, r.s("difficulty"))).collect(Collectors.toList());
            if (pool.isEmpty()) {
                pool = new ArrayList<>(playlists.values());
            }
            JsonObject o = playlistView(pool.get((int) (today() / 86400 % pool.size())), r.s("user_id"));
            o.addProperty("channel_name", str(o, "cn_topic_name"));
            o.addProperty("playlist_collection_id", str(o, "collection_id"));
            return o;
        });
        route("GET v2api/findPage_GetIntroductionPlaylist.php", r -> {
            JsonObject o = result(page(playlists.values().stream().sorted(Comparator.comparingInt(this::lowestLevel))
                    .map(p -> playlistView(p, r.s("user_id"))).collect(Collectors.toList()), r.n("page")));
            o.addProperty("desc", "The easiest playlists first");
            o.addProperty("banner_image", "img/introduction_banner.png");
            return o;
        });
        route("GET v2api/findPage_GetWordsPlaylistV2.php", r -> result(words.stream()
                .filter(w -> num(w, "difficulty") == (int) r.n("level") && str(w, "word").trim().contains(" ") == r.s("playlist_type").equals("2"))
                .sorted(Comparator.comparing((JsonObject w) -> str(w, "word").toLowerCase()))
                .map(w -> Map.of("char_name", str(w, "word").substring(0, 1).toUpperCase(), "cn_name", str(w, "word"),
                        "level", String.valueOf(num(w, "difficulty")))).collect(Collectors.toList())));

        // Feed counts, task and playlist pages.
        route("POST userApi/enLearnEndVideo_VideoRecommendCount.php", r -> {
            video(r.s("video_id")).addProperty("recommend_count", num(videos.get(r.s("video_id")), "recommend_count") + 1);
            return null;
        });
        route("POST userApi/taskVideo_GetEnTaskVideoPro.php", r -> pageOrEnd(videoViews(v -> str(v, "playlist_id").equals(r.s("task_id")), String.valueOf(r.user)), r.n("page")));
        route("POST userApi/channel_GetPlayListVideoMsg.php", r -> pageOrEnd(videoViews(v -> str(v, "playlist_id").equals(r.s("playlist_id")), String.valueOf(r.user)), r.n("page")));
    }

    /** A message of the type to a user; action 1 like, 2 comment, 3 reply; target 1 video, 2 comment, 3 reply. */
    private void notify(String to, String from, int type, String action, String targetType, String videoId, String content) {
        if (to.equals(from) || !users.containsKey(to) || !users.containsKey(from)) {
            return;
        }
        JsonObject sender = userView(users.get(from), to);
        JsonObject m = new JsonObject();
        m.addProperty("id", newId());
        m.addProperty("target_id", to);
        m.addProperty("msg_type", type);
        m.addProperty("action", action);
        m.addProperty("target_type", targetType);
        m.addProperty("send_id", from);
        m.addProperty("send_nikename", str(sender, "user_nikename"));
        m.addProperty("send_image", str(sender, "user_image"));
        m.addProperty("user_type", num(sender, "user_type"));
        m.addProperty("is_follow", follows(to, from) ? 1 : 0);
        m.addProperty("video_id", videoId);
        m.addProperty("message_content", content);
        m.addProperty("create_time", String.valueOf(now()));
        m.addProperty("is_new", true);
        messages.add(m);
    }

    private long unread(String userId, int type) {
        return messages.stream().filter(m -> str(m, "target_id").equals(userId) && num(m, "msg_type") == type
                && m.get("is_new").getAsBoolean()).count();
    }

    private JsonObject playlistView(JsonObject p, String userId) {
        JsonObject o = p.deepCopy();
        String id = str(p, "playlist_id");
        List<String> ids = videos.values().stream().filter(v -> str(v, "playlist_id").equals(id)).map(v -> str(v, "video_id")).collect(Collectors.toList());
        o.addProperty("playlist_image", "img/playlist_" + id + ".png");
        JsonArray images = new JsonArray();
        ids.forEach(v -> images.add("img/" + v + ".png"));
        o.add("playlist_images", images);
        o.addProperty("video_count", ids.size());
        o.addProperty("push_level", videos.values().stream().filter(v -> str(v, "playlist_id").equals(id)).map(v -> String.valueOf(num(v, "difficulty")))
                .distinct().sorted().collect(Collectors.joining()));
        o.addProperty("video_id", ids.isEmpty() ? "" : ids.get(0));
        o.addProperty("click_num", watches.stream().filter(w -> ids.contains(str(w, "video_id"))).count());
        o.addProperty("join_user_count", watches.stream().filter(w -> ids.contains(str(w, "video_id"))).map(w -> str(w, "user_id")).distinct().count());
        o.addProperty("is_create_user", 0);
        JsonObject c = collection(userId, id, "5");
        o.addProperty("is_collection", c == null ? 0 : 1);
        o.addProperty("collection_id", c == null ? "" : str(c, "collection_id"));
        return o;
    }

    private List<JsonObject> videoViews(Predicate<JsonObject> which, String userId) {
        return videos.values().stream().filter(which).map(v -> videoView(v, userId))
                .sorted(Comparator.comparingLong((JsonObject v) -> v.get("video_createtime").getAsLong()).reversed()).collect(Collectors.toList());
    }

    private boolean mentions(JsonObject v, String text) {
        String t = text.trim().toLowerCase();
        return !t.isEmpty() && (str(v, "video_title").toLowerCase().contains(t) || str(v, "cn_name").contains(t)
                || v.getAsJsonArray("captions").toString().toLowerCase().contains(t));
    }

    /** The entry of that name, created (is_create) when there is none yet. */
    private JsonObject named(List<JsonObject> list, String key, String name, String userId) {
        if (name.trim().isEmpty()) {
            throw new Fail(NOT_FOUND, "empty name");
        }
        JsonObject found = list.stream().filter(o -> str(o, key).equalsIgnoreCase(name.trim())).findFirst().orElse(null);
        if (found != null) {
            JsonObject o = found.deepCopy();
            o.addProperty("is_create", false);
            return o;
        }
        JsonObject o = new JsonObject();
        o.addProperty(key, name.trim());
        o.addProperty("user_id", str(user(userId), "user_id"));
        o.addProperty("topic_id", newId());
        list.add(o);
        JsonObject created = o.deepCopy();
        created.addProperty("is_create", true);
        return created;
    }

    private static List<JsonObject> matching(List<JsonObject> list, String key, String text) {
        return list.stream().filter(o -> str(o, key).toLowerCase().contains(text.trim().toLowerCase())).collect(Collectors.toList());
    }

    /** The entries most used by videos (through their field or their playlist's), one page. */
    private List<JsonObject> hot(List<JsonObject> list, String key, String videoKey) {
        Map<String, Long> uses = new HashMap<>();
        for (JsonObject v : videos.values()) {
            JsonObject p = playlists.get(str(v, "playlist_id"));
            String value = v.has(videoKey) ? str(v, videoKey) : p == null ? "" : str(p, videoKey);
            uses.merge(value.toLowerCase(), 1L, Long::sum);
        }
        return list.stream().sorted(Comparator.comparingLong((JsonObject o) -> uses.getOrDefault(str(o, key).toLowerCase(), 0L)).reversed())
                .limit(PAGE).collect(Collectors.toList());
    }

    private void moreRoutes() {
        // Watching, playlists and topics.
        route("GET v2api/mainPage_UserWatchVideoRecord.php", r -> {
            video(r.s("video_id"));
            JsonObject w = gson.toJsonTree(r.p).getAsJsonObject();
            w.addProperty("time", now());
            watches.add(w);
            return null;
        });
        route("POST userApi/user_CreateVisitorsWatchRecord.php", r -> {
            video(r.s("video_id"));
            JsonObject w = new JsonObject();
            w.addProperty("video_id", r.s("video_id"));
            w.addProperty("user_id", "");
            w.addProperty("time", now());
            watches.add(w);
            return null;
        });
        route("GET v2api/mainPage_GetPlaylistInfo.php", r -> {
            JsonObject p = playlists.get(r.s("playlist_id"));
            if (p == null) {
                throw new Fail(NOT_FOUND, "no such playlist");
            }
            return playlistView(p, r.s("user_id"));
        });
        Function<Req, Object> playlistVideos = r -> {
            List<JsonObject> rows = videoViews(v -> str(v, "playlist_id").equals(r.s("playlist_id")), r.s("user_id"));
            JsonObject o = result(r.p.containsKey("page") ? page(rows, r.n("page")) : before(rows, "video_createtime", r.n("create_time")));
            o.addProperty("videoTotalNum", rows.size());
            return o;
        };
        route("GET v2api/mainPage_GetPlaylistVideo.php", playlistVideos);
        route("GET v2api/mainPage_ContrGetPlaylistVideo.php", playlistVideos);
        route("GET v2api/findPage_GetTopicTagAll.php", r -> {
            List<Map<String, String>> channels = topics.stream().map(t -> Map.of("channel_id", str(t, "topic_id"),
                    "channel_name", str(t, "cn_topic_name"), "channel_desc", str(t, "topic_name"),
                    "channel_image", "img/topic_" + str(t, "topic_id") + ".png", "channel_banner_image", "img/topic_banner_" + str(t, "topic_id") + ".png"))
                    .collect(Collectors.toList());
            return result(List.of(Map.of("channel_name", "Topics", "children_channel", channels)));
        });
        route("GET v2api/findPage_GetTopicChannelPlaylist.php", r -> {
            JsonObject topic = topics.stream().filter(t -> str(t, "topic_id").equals(r.s("channel_id"))).findFirst()
                    .orElseThrow(() -> new Fail(NOT_FOUND, "no such channel"));
            JsonObject o = result(page(playlists.values().stream().filter(p -> str(p, "cn_topic_name").equals(str(topic, "cn_topic_name")))
                    .map(p -> playlistView(p, r.s("user_id"))).collect(Collectors.toList()), r.n("page")));
            o.addProperty("desc", str(topic, "topic_name"));
            o.addProperty("banner_image", "img/topic_banner_" + str(topic, "topic_id") + ".png");
            return o;
        });

        // Discover.
        route("GET v2api/findPage_GetFindPageBannerInfo.php", r -> playlists.values().stream().limit(3)
                .map(p -> Map.of("name", str(p, "cn_name"), "background_url", "img/banner_" + str(p, "playlist_id") + ".png",
                        "link", str(p, "playlist_id"), "playlist_id", str(p, "playlist_id"))).collect(Collectors.toList()));
        Function<Req, Object> byDifficulty = r -> result(page(videoViews(v -> (r.s("difficulty").isEmpty()
                || num(v, "difficulty") == (int) Float.parseFloat(r.s("difficulty"))) && practiceList(v), r.s("user_id")), r.n("page")));
        route("GET v2api/findPage_PushLikeVideo.php", byDifficulty);
        route("GET v2api/findPage_PushSelected.php", r -> {
            List<JsonObject> rows = videoViews(v -> true, r.s("user_id"));
            rows.sort(Comparator.comparingInt((JsonObject v) -> num(v, "like")).reversed());
            return result(page(rows, r.n("page")));
        });
        // Practice lists three at a time: the Discover tab has three slots and pages on with its change button.
        route("GET v2api/findPage_PushPractice.php", r -> {
            List<JsonObject> all = playlists.values().stream()
                    .filter(p -> num(p, "playlist_type") >= 2) // practice: topic (2), word (3) and phrase (4) lists
                    .map(p -> playlistView(p, r.s("user_id"))).collect(Collectors.toList());
            int from = (int) Math.min(all.size(), (Math.max(r.n("page"), 1) - 1) * 3);
            return result(all.subList(from, Math.min(from + 3, all.size())));
        });

        // Search.
        route("POST userApi/comment_EnLearnSearchUser.php", r -> result(page(users.values().stream()
                .filter(u -> !r.s("user_nikename").isEmpty() && str(u, "user_nikename").toLowerCase().contains(r.s("user_nikename").toLowerCase()))
                .map(u -> {
                    JsonObject o = userView(u, r.s("user_id"));
                    o.addProperty("is_follow", follows(r.s("user_id"), str(u, "user_id")) ? 1 : 0);
                    return o;
                }).collect(Collectors.toList()), r.n("page"))));
        // Found videos are rows of type 1 (the screens add their own header and placeholder rows).
        route("POST userApi/comment_LearnUserSearchVideoInfo.php", r -> result(videoViews(v -> mentions(v, r.s("word")), r.s("user_id")).stream()
                .peek(v -> v.addProperty("item_type", 1)).collect(Collectors.toList())));
        Function<Req, Object> searchPaged = r -> result(page(videoViews(v -> mentions(v, r.s("values")), r.s("user_id")), r.n("page")));
        route("GET v2api/mainPage_GetSearchParamPlaylist.php", searchPaged);

        // A user's works and liked videos.
        route("POST userApi/Comment_GetUserVideoWorks.php", r -> result(page(videoViews(v -> str(v, "user_id").equals(r.s("user_id")), r.s("user_id")), r.n("page"))));
        route("GET v2api/user_GetUserWorks.php", r -> result(page(videoViews(v -> str(v, "user_id").equals(r.s("user_id")), r.s("user_id")), r.n("page"))));
        route("GET f2api/user_GetUserWorkVideo.php", r -> result(before(videoViews(v -> str(v, "user_id").equals(r.s("user_id")), r.s("user_id")), "video_createtime", r.n("times"))));
        route("GET f2api/user_GetUserLikeVideo.php", r -> {
            List<JsonObject> rows = new ArrayList<>();
            likes.forEach((key, time) -> {
                String[] userVideo = key.split(":");
                if (userVideo[0].equals(r.s("user_id")) && videos.containsKey(userVideo[1])) {
                    JsonObject v = videoView(videos.get(userVideo[1]), r.s("user_id"));
                    v.addProperty("pick_time", time);
                    rows.add(v);
                }
            });
            // The lists send 1 for their first page (from the newest), then the last row's pick_time.
            return result(before(rows, "pick_time", r.n("times") <= 1 ? 0 : r.n("times")));
        });
        route("GET v2api/user_GetUserVideoMsgAll.php", r -> result(List.of(videoView(video(r.s("video_id")), r.s("user_id")))));
        route("GET v2api/community_GetUserWorks.php", r -> result(before(videoViews(v -> true, r.s("user_id")), "video_createtime", r.n("create_time"))));
        route("GET v2api/community_GetUserFollowVideo.php", r -> result(before(videoViews(v -> follows(r.s("user_id"), str(v, "user_id")), r.s("user_id")),
                "video_createtime", r.n("create_time"))));
        route("GET v2api/community_GetUserFollowNewVideo.php", r -> result(before(videoViews(v -> follows(r.s("user_id"), str(v, "user_id")), r.s("user_id")),
                "video_createtime", 0)));

        // Words: collected by the word itself, and the word lists of a level.
        route("POST userApi/enLearnEndUser_GetUserCollectionWorld.php", r -> {
            throw collection(r.s("user_id"), r.s("word"), "1") == null ? new Fail(10044, "not collected") : new Fail(10043, "collected");
        });
        route("POST userApi/enLearnEndUser_Collection.php", r -> {
            user(r.s("user_id"));
            if (collection(r.s("user_id"), r.s("word"), "1") == null) {
                JsonObject c = new JsonObject();
                c.addProperty("user_id", r.s("user_id"));
                c.addProperty("content", r.s("word"));
                c.addProperty("index_type", "1");
                c.addProperty("video_id", r.s("video_id"));
                c.addProperty("collection_id", newId());
                c.addProperty("create_time", now());
                collections.add(c);
            }
            return null;
        });
        route("POST userApi/enLearnEndUser_CancelCollection.php", r -> {
            collections.removeIf(c -> c == collection(r.s("user_id"), r.s("word"), "1"));
            return null;
        });
        route("GET api/v1/user/level_world/{user_id}", r -> Map.of("word", words.stream()
                .filter(w -> r.s("level").isEmpty() || num(w, "difficulty") == (int) r.n("level"))
                .map(w -> str(w, "word")).sorted().collect(Collectors.toList())));

        // Messages to a user: likes (2), follows (3), mentions (5) and comments (6).
        Function<Req, Object> counts = r -> {
            Map<String, Object> o = new HashMap<>();
            o.put("like_and_thank_message_num", unread(r.s("user_id"), 2));
            o.put("new_fans_message_num", unread(r.s("user_id"), 3));
            o.put("at_message_num", unread(r.s("user_id"), 5));
            o.put("comment_and_reply_message_num", unread(r.s("user_id"), 6));
            long unreadNotices = notices(1).stream().filter(n -> Long.parseLong(str(n, "create_time")) > noticesRead.getOrDefault(r.s("user_id"), 0L)).count();
            o.put("sys_message_num", unreadNotices);
            o.put("total_num", unread(r.s("user_id"), 2) + unread(r.s("user_id"), 3) + unread(r.s("user_id"), 5) + unread(r.s("user_id"), 6) + unreadNotices);
            o.put("helper_messages", notices(7));
            o.put("sys_messages", notices(1));
            return o;
        };
        route("GET api/v1/message/{user_id}/num", r -> withHelpReplies(counts.apply(r), r.s("user_id")));
        route("GET api/v1/message/{user_id}/", r -> {
            List<JsonObject> mine = messages.stream().filter(m -> str(m, "target_id").equals(r.s("user_id"))
                    && num(m, "msg_type") == (int) r.n("msg_type")).collect(Collectors.toList());
            mine.addAll(notices(r.n("msg_type")));
            List<JsonObject> fresh = mine.stream().filter(m -> m.get("is_new").getAsBoolean()).collect(Collectors.toList());
            List<JsonObject> old = mine.stream().filter(m -> !m.get("is_new").getAsBoolean()).collect(Collectors.toList());
            Map<String, Object> o = new HashMap<>();
            o.put("NewMessage", r.s("is_new").equals("0") ? fresh : List.of());
            o.put("OldMessage", before(old, "create_time", r.n("timestamp")));
            return o;
        });
        route("PUT api/v1/message/{user_id}/read/{message_type}", r -> {
            if (r.n("message_type") == 1) {
                noticesRead.put(r.s("user_id"), now());
            }
            messages.stream().filter(m -> str(m, "target_id").equals(r.s("user_id")) && num(m, "msg_type") == (int) r.n("message_type"))
                    .forEach(m -> m.addProperty("is_new", false));
            return null;
        });

        // Deleting one's own video; reports, subtitle corrections and feedback are kept.
        route("POST v2api/user_DelUserVideo.php", r -> {
            JsonObject v = video(r.s("video_id"));
            if (!str(v, "user_id").equals(r.user)) {
                throw new Fail(NOT_FOUND, "not your video");
            }
            videos.remove(r.s("video_id"));
            comments.removeIf(c -> str(c, "video_id").equals(r.s("video_id")));
            likes.keySet().removeIf(k -> k.endsWith(":" + r.s("video_id")));
            return null;
        });
        Function<Req, Object> report = r -> {
            String videoId = r.p.getOrDefault("fb_to_videoId", r.s("im_video_id"));
            // A report of a user names the user as the reported one and as the video.
            if (!videoId.isEmpty() && !videos.containsKey(videoId) && !(videoId.equals(r.s("impeach_id")) && users.containsKey(videoId))) {
                throw new Fail(NOT_FOUND, "no such video");
            }
            JsonObject rep = gson.toJsonTree(r.p).getAsJsonObject();
            rep.addProperty("path", r.path);
            rep.addProperty("time", now());
            reports.add(rep);
            return null;
        };
        route("POST userApi/comment_VideoSrtFeedback.php", report);
        route("POST userApi/comment_CreateImpeach.php", report);
        route("POST v2api/mainPage_CreateUserFeedBack.php", report);
        route("POST userApi/comment_VideoUninterested.php", report);
        route("POST v2api/mainPage_ConPickStepOn.php", r -> {
            user(r.s("user_id"));
            String key = r.s("user_id") + ":" + str(video(r.s("like_object_id")), "video_id");
            // 1 likes; the players send 0 and the feeds 3 to take the like back.
            if (!r.s("like_type").equals("1")) {
                likes.remove(key);
            } else {
                likes.putIfAbsent(key, now());
            }
            return null;
        });
        route("POST userApi/user_LearnGetAppVersion.php", r -> appVersion);
        route("GET v2api/user_GetUserAppScore.php", r -> Map.of("result", Map.of("is_bullet_box", rated.contains(r.s("user_id")) ? 1 : 0)));
        route("POST v2api/user_UserAppScore.php", r -> {
            rated.add(str(user(r.s("user_id")), "user_id"));
            return null;
        });

        // Experience and statistics, from what the user watched, wrote and studied.
        route("GET v2api/user_GetUserExperienceInfo.php", r -> {
            int total = points(str(user(r.s("user_id")), "user_id"));
            Map<String, Object> o = new HashMap<>();
            o.put("user_id", r.s("user_id"));
            o.put("total_experience", total);
            o.put("experience_level", total / 100);
            o.put("current_level_experience", total % 100);
            o.put("next_experience_total", 100);
            o.put("n_next_experience_total", (total / 100 + 1) * 100);
            o.put("input_score", 10 * watches.stream().filter(w -> str(w, "user_id").equals(r.s("user_id"))).map(w -> str(w, "video_id")).distinct().count());
            return o;
        });
        route("GET api/v1/user/other_statistics/{user_id}", r -> {
            List<JsonObject> seen = watches.stream().filter(w -> str(w, "user_id").equals(r.s("user_id"))).map(w -> str(w, "video_id"))
                    .distinct().filter(videos::containsKey).map(videos::get).collect(Collectors.toList());
            List<String> lines = new ArrayList<>();
            seen.forEach(v -> v.getAsJsonArray("captions").forEach(c -> lines.add(c.getAsJsonArray().get(0).getAsString())));
            List<String> written = comments.stream().filter(c -> str(c, "user_id").equals(r.s("user_id"))).map(c -> str(c, "comment")).collect(Collectors.toList());
            Map<String, Object> o = new HashMap<>();
            o.put("learn_video", seen.size());
            o.put("listened_sentence", lines.size());
            o.put("listened_word", lines.stream().mapToInt(l -> l.split("\\s+").length).sum());
            o.put("oral_practice", 0);
            o.put("output_sentence", written.size());
            o.put("output_word", written.stream().mapToInt(l -> l.trim().split("\\s+").length).sum());
            return o;
        });

        // Blocking: ends the follows both ways; the block list shows the blocked users.
        route("POST userApi/user_PullBlack.php", r -> {
            user(r.s("user_id"));
            user(r.s("black_user_id"));
            blocks.add(r.s("user_id") + ":" + r.s("black_user_id"));
            follows.removeIf(f -> str(f, "fan").equals(r.s("user_id")) && str(f, "user_id").equals(r.s("black_user_id"))
                    || str(f, "fan").equals(r.s("black_user_id")) && str(f, "user_id").equals(r.s("user_id")));
            return null;
        });
        route("POST userApi/user_CancelPullBlack.php", r -> {
            if (!blocks.remove(r.s("user_id") + ":" + r.s("black_user_id"))) {
                throw new Fail(NOT_FOUND, "not blocked");
            }
            return null;
        });
        route("POST userApi/user_GetPullBlackList.php", r -> result(blocks.stream().filter(b -> b.startsWith(r.s("user_id") + ":"))
                .map(b -> userView(user(b.split(":")[1]), r.s("user_id"))).collect(Collectors.toList())));

        // Linking accounts: a phone with its SMS code (1), or a third-party id (4, 5); 100000 is linked.
        route("POST v2api/user_BindAccount.php", r -> {
            JsonObject u = user(r.s("user_id"));
            if (r.s("register_type").equals("1")) {
                JsonObject owner = byPhone(r.s("user_name"));
                if (owner != null) {
                    throw new Fail(10066, "phone already linked");
                }
                if (!r.s("sms_code").equals(smsCodes.get(r.s("user_name")))) {
                    throw new Fail(CODE_ERROR, "wrong verification code");
                }
                smsCodes.remove(r.s("user_name"));
                u.addProperty("user_name", r.s("user_name"));
            } else {
                boolean taken = users.values().stream().anyMatch(x -> x.has("auth") && str(x.getAsJsonObject("auth"), r.s("register_type")).equals(r.s("code")));
                if (taken || r.s("code").isEmpty()) {
                    throw new Fail(10072, "account already linked");
                }
                if (!u.has("auth")) {
                    u.add("auth", new JsonObject());
                }
                u.getAsJsonObject("auth").addProperty(r.s("register_type"), r.s("code"));
            }
            throw new Fail(100000, "linked");
        });
        route("POST v2api/user_RelieveBind.php", r -> {
            JsonObject u = user(r.s("user_id"));
            if (!u.has("auth") || u.getAsJsonObject("auth").remove(r.s("register_type")) == null) {
                throw new Fail(NOT_FOUND, "not linked");
            }
            return null;
        });

        // Difficulty: a sample video of each level, and the user's choice.
        route("GET v2api/user_GetUserDifficulty.php", r -> result(java.util.stream.IntStream.rangeClosed(0, 3)
                .mapToObj(l -> videos.values().stream().filter(v -> num(v, "difficulty") == l).findFirst().orElse(null))
                .filter(v -> v != null).map(v -> videoView(v, String.valueOf(r.user))).collect(Collectors.toList())));
        route("POST userApi/user_SetUpLevel.php", r -> {
            if (r.s("type").equals("1")) {
                user(r.s("user_id")).addProperty("difficulty", r.n("difficulty"));
            }
            return null;
        });

        // Publishing: the video id of an uploaded file, and the daily limit of three works.
        route("GET api/v1/user/learning_video/video_name", r -> videos.values().stream()
                .filter(v -> !r.s("video_name").isEmpty() && str(v, "video_name").startsWith(r.s("video_name")))
                .map(v -> Map.of("video_id", str(v, "video_id"))).findFirst().orElseThrow(() -> new Fail(NOT_FOUND, "no such upload")));
        route("GET v2api/user_GetUploadUserWorkLimit.php", r -> {
            long dayStart = today();
            if (videos.values().stream().filter(v -> str(v, "user_id").equals(r.s("user_id")) && num(v, "video_createtime") >= dayStart).count() >= 3) {
                throw new Fail(10100, "three works a day at most");
            }
            return null;
        });

        // Shooting labels and topics: searched by name, created by users, hot by how many videos use them.
        route("POST v2api/mainPage_CreateShotLabel.php", r -> named(labels, "label_name", r.s("label_name"), r.s("user_id")));
        route("GET v2api/mainPage_SearchShotLabel.php", r -> result(page(matching(labels, "label_name", r.s("label_name")), r.n("page"))));
        route("GET v2api/mainPage_GetHotLabel.php", r -> hot(labels, "label_name", "shoot_label"));
        route("POST v2api/mainPage_CreateTopicTask.php", r -> named(topics, "cn_topic_name", r.s("topic_name"), r.s("user_id")));
        route("GET v2api/mainPage_SearchShotTopic.php", r -> result(page(topicViews(matching(topics, "cn_topic_name", r.s("topic_name"))), r.n("page"))));
        route("GET v2api/mainPage_UserGetTopicHot.php", r -> result(topicViews(hot(topics, "cn_topic_name", "cn_topic_name"))));

        // The notebook and the words heard and collected at a level.
        route("POST v2api/user_DayIsShareNotebook.php", r -> {
            user(r.s("user_id")).addProperty("notebook_shared_on", java.time.LocalDate.now().toString());
            return null;
        });
        route("GET v2api/user_GetDayNotebookSituation.php", r -> {
            JsonObject u = user(r.s("user_id"));
            List<JsonObject> mine = collections.stream().filter(c -> str(c, "user_id").equals(r.s("user_id"))).collect(Collectors.toList());
            Map<String, Object> o = new HashMap<>();
            o.put("user_id", r.s("user_id"));
            o.put("total_num", mine.size());
            o.put("super_num", mine.stream().filter(c -> c.get("create_time").getAsLong() >= today()).count());
            o.put("is_share_notebook", str(u, "notebook_shared_on").equals(java.time.LocalDate.now().toString()) ? 1 : 0);
            return o;
        });
        route("GET api/v1/user/core_indicator/{user_id}/{level}", r -> {
            user(r.s("user_id"));
            StringBuilder heard = new StringBuilder();
            watches.stream().filter(w -> str(w, "user_id").equals(r.s("user_id")) && videos.containsKey(str(w, "video_id")))
                    .forEach(w -> heard.append(videos.get(str(w, "video_id")).getAsJsonArray("captions").toString().toLowerCase()));
            List<JsonObject> level = words.stream().filter(w -> num(w, "difficulty") == (int) r.n("level")).collect(Collectors.toList());
            long listened = level.stream().filter(w -> heard.toString().contains(str(w, "word").toLowerCase())).count();
            long skilled = level.stream().filter(w -> collection(r.s("user_id"), str(w, "word"), "1") != null).count();
            Map<String, Object> o = new HashMap<>();
            o.put("total_word", level.size());
            o.put("listened", listened);
            o.put("skilled", skilled);
            o.put("familiarity", level.isEmpty() ? 0 : listened * 100 / level.size());
            return o;
        });

        // Study time and sign-in days, from the study-time records (action 666).
        route("GET v2api/user_GetUserLearnTime.php", r -> {
            if (!users.containsKey(r.s("user_id"))) {
                throw new Fail(10001, "no such user");
            }
            java.time.LocalDate today = java.time.LocalDate.now();
            Map<String, Object> o = new HashMap<>();
            o.put("user_id", r.s("user_id"));
            o.put("day_time", studySeconds.getOrDefault(r.s("user_id") + ":" + today, 0L));
            o.put("total_time", studySeconds.entrySet().stream().filter(e -> e.getKey().startsWith(r.s("user_id") + ":")).mapToLong(Map.Entry::getValue).sum());
            o.put("max_time", today.plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
            o.put("user_target_duration", num(userView(users.get(r.s("user_id")), r.s("user_id")), "user_target_duration"));
            return Map.of("result", o);
        });

        // One user post and its privacy, imitations of a video, the notebook feed and calendar.
        route("GET v2api/user_GetUserVideoMsg.php", r -> post(r.s("video_id"), r.s("user_id")));
        route("POST v2api/user_UpdateUserVideo.php", this::updatePost);
        route("GET v2api/mainPage_GetImitateVideo.php", r -> {
            List<JsonObject> rows = videoViews(v -> str(v, "contributor_video_id").equals(r.s("contributor_video_id"))
                    && visible(v, r.s("user_id")), r.s("user_id"));
            JsonObject o = result(page(rows, r.n("page")));
            o.addProperty("videoTotalNum", rows.size());
            return o;
        });
        route("GET v2api/community_GetUserNotebook.php", r -> result(notebookFeed(r.n("update_time"))));
        route("GET v2api/user_GetNotebookRecord.php", r -> result(notebookDays(str(user(r.s("user_id")), "user_id"))));

        // Profile, goals, progress, tasks, medals, invites.
        routesJ17();

        // Recording, dubbing, editing, subtitles, publishing: default labels, the help text, speech
        // recognition of an uploaded recording, and the subtitles of one's own video.
        route("GET v2api/mainPage_GetUserDefaultLabel.php", r -> labels.stream().limit(6).map(l -> Map.of("label_name", str(l, "label_name")))
                .collect(Collectors.toList()));
        route("GET v2api/user_GetAssistContent.php", r -> Map.of("assist_content", str(speech(), "assist_content")));
        route("POST api/v1/speech/recognition", r -> recognise(r.files.get("file"), r.n("duration")));
        route("GET v2api/mainPage_GetUserVideoSrtInfo.php", r -> latestSubtitles(r.s("user_id")));
        route("PUT api/v1/leaning_end/{user_id}/video/{video_id}/subtitle", r -> {
            JsonObject v = video(r.s("video_id"));
            if (!str(v, "user_id").equals(r.s("user_id"))) {
                throw new Fail(NOT_FOUND, "not the user's video");
            }
            v.addProperty("video_subtitle", r.s("video_subtitle"));
            v.addProperty("sub_edit_delete", r.s("sub_edit_delete"));
            return null;
        });

        // The help replies to the user's posts.
        routesJ46();
    }

    /** A token in the storage SDK's form: access key, signature and the encoded put policy. */
    private Object uploadToken(Req r) {
        String policy = "{\"scope\":\"media\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder();
        String token = "standin:" + b64.encodeToString(secret().getBytes(StandardCharsets.UTF_8)) + ":"
                + b64.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        uploadTokens.add(token);
        String userId = tokens.getOrDefault(String.valueOf(r.auth), "0000");
        return Map.of("token", token, "video_name", userId.substring(Math.max(0, userId.length() - 4)) + System.currentTimeMillis());
    }

    private Object followList(Req r, String whoKey, String otherKey) {
        String owner = r.s("follow_user_id").isEmpty() ? r.s("user_id") : r.s("follow_user_id");
        List<JsonObject> rows = follows.stream().filter(f -> str(f, whoKey).equals(owner)).collect(Collectors.toList());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : before(rows, "follow_time", r.n("create_time"))) {
            JsonObject u = userView(user(str(f, otherKey)), r.s("user_id"));
            JsonObject row = new JsonObject();
            for (String k : new String[]{"user_id", "user_image", "user_nikename", "user_autograph", "user_per", "user_type"}) {
                row.add(k, u.get(k));
            }
            row.addProperty("follow_time", f.get("follow_time").getAsLong());
            out.add(row);
        }
        return result(out);
    }

    private JsonObject collection(String userId, String content, String indexType) {
        Predicate<JsonObject> match = c -> str(c, "user_id").equals(userId) && str(c, "index_type").equals(indexType)
                && str(c, "content").equalsIgnoreCase(content);
        return collections.stream().filter(match).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- media and uploads

    /** A storage form upload: the token must be one handed out here; the file is kept under key. */
    private byte[] formUpload(Req r) {
        Map<String, Object> out = new HashMap<>();
        synchronized (this) {
            if (!uploadTokens.contains(r.s("token"))) {
                out.put("error", "bad token");
            } else {
                String key = r.s("key").isEmpty() ? hash(r.files.get("file")) : r.s("key");
                storeUpload(key, r.files.get("file"));
                publish(r, key);
                out.put("key", key);
                out.put("hash", hash(r.files.get("file")));
            }
        }
        System.out.println("backend: upload " + r.s("key") + " -> " + out);
        return gson.toJson(out).getBytes(StandardCharsets.UTF_8);
    }

    /** A video uploaded with its publishing fields (x:user_id, x:video_title...) joins the store as a video. */
    private void publish(Req r, String key) {
        if (!key.matches(".*\\.(mp4|mp3)") || !users.containsKey(r.s("x:user_id"))) {
            return;
        }
        JsonObject v = new JsonObject();
        v.addProperty("video_id", newId());
        v.addProperty("user_id", r.s("x:user_id"));
        v.addProperty("video_name", key);
        v.addProperty("video_img", r.s("x:video_img").matches("-1|") ? "img/" + key + ".png" : r.s("x:video_img"));
        v.addProperty("video_title", r.s("x:video_title").equals("-1") ? "" : r.s("x:video_title"));
        v.addProperty("playlist_id", r.s("x:playlist_id"));
        v.addProperty("difficulty", (int) r.n("x:difficulty"));
        v.addProperty("shoot_label", r.s("x:shoot_label"));
        v.addProperty("cn_topic_name", r.s("x:cn_topic_name"));
        for (String k : new String[]{"contributor_video_id", "secret", "is_work", "media_type", "user_desc"}) {
            v.addProperty(k, r.s("x:" + k).matches("-1|") ? "" : r.s("x:" + k));
        }
        if (r.s("x:shoot_type").matches("\\d+")) {
            v.addProperty("shoot_type", (int) r.n("x:shoot_type"));
        }
        v.addProperty("duration", r.s("x:duration"));
        v.addProperty("video_createtime", now());
        v.add("captions", new JsonArray());
        // The other fields are kept as sent ("-1" or empty: none); the subtitles and the content come
        // gzipped in base64, and subtitles are kept as the list of lines they hold.
        r.p.forEach((field, value) -> {
            String name = field.replaceFirst("^x:", "");
            if (field.startsWith("x:") && !value.matches("-1|") && !v.has(name)) {
                String text = name.matches("content|video_subtitle|video_original_subtitle") ? gunzip(value) : value;
                if (text.startsWith("[")) {
                    v.add(name, JsonParser.parseString(text));
                } else {
                    v.addProperty(name, text);
                }
            }
        });
        videos.put(str(v, "video_id"), v);
    }

    private static String gunzip(String base64) {
        try (java.util.zip.GZIPInputStream in = new java.util.zip.GZIPInputStream(
                new java.io.ByteArrayInputStream(java.util.Base64.getMimeDecoder().decode(base64)))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new Fail(NOT_FOUND, "not gzipped");
        }
    }

    /** Temporary object-store credentials, in the shape the object-store SDK's credential provider reads. */
    private byte[] stsToken() {
        Map<String, Object> o = new HashMap<>();
        o.put("StatusCode", 200);
        o.put("AccessKeyId", "STS.standin");
        o.put("AccessKeySecret", secret());
        o.put("SecurityToken", secret());
        o.put("Expiration", java.time.Instant.now().plusSeconds(3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private synchronized void storeUpload(String key, byte[] bytes) {
        uploads.put(key, bytes);
    }

    private static String hash(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized byte[] media(String path) throws IOException {
        if (uploads.containsKey(path)) {
            return uploads.get(path);
        }
        String ext = path.replaceFirst(".*\\.", "").toLowerCase();
        switch (ext) {
            case "png": case "jpg": case "jpeg": case "webp": case "gif":
                return png(path.hashCode());
            case "mp4":
                return Files.readAllBytes(dir.resolve("placeholder.mp4"));
            case "mp3": case "aac": case "m4a": case "wav":
                return Files.readAllBytes(dir.resolve("placeholder.mp3"));
            default:
                return null;
        }
    }

    private static String mediaType(String path) {
        String ext = path.replaceFirst(".*\\.", "").toLowerCase();
        return ext.equals("mp4") ? "video/mp4" : ext.matches("mp3|aac|m4a|wav") ? "audio/mpeg"
                : ext.matches("png|jpg|jpeg|webp|gif") ? "image/png" : "application/octet-stream";
    }

    /** A 32x32 PNG of one colour taken from seed, so each path has its own placeholder. */
    static byte[] png(int seed) {
        int size = 32;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(0x40 | (seed >> 16) & 0xbf);
                raw.write(0x40 | (seed >> 8) & 0xbf);
                raw.write(0x40 | seed & 0xbf);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buf = new byte[8192];
        int len = deflater.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, len));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------------------------------------------------------------- one-tap login key

    /** The one-tap SDK secret handed to each kind of device, made on first ask and kept. */
    final Map<String, String> loginKeys = new HashMap<>();

    /** HMAC-SHA256 of the text under the key, in hex. */
    private static String hmac(String key, String text) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private void loginKeyRoutes() {
        route("GET v2api/user_GetLoginKey.php", r -> {
            if (!r.s("device_type").equals("android") && !r.s("device_type").equals("ios")) {
                throw new Fail(NOT_FOUND, "unknown device type");
            }
            Map<String, Object> key = new HashMap<>();
            key.put("accessKeySecret", loginKeys.computeIfAbsent(r.s("device_type"), t -> secret()));
            key.put("user_id", r.user == null ? "" : r.user);
            return key;
        });
    }

    // ---------------------------------------------------------------- user posts, profiles, notebook feed

    /** Public (secret not 2) or seen by its owner. */
    private boolean visible(JsonObject v, String userId) {
        return num(v, "secret") != 2 || str(v, "user_id").equals(userId);
    }

    /** One user post as userId sees it; a deleted post or another user's private one is 10097. */
    private JsonObject post(String videoId, String userId) {
        JsonObject v = videos.get(videoId);
        if (v == null || !visible(v, userId)) {
            throw new Fail(10097, "video private or deleted");
        }
        JsonObject o = videoView(v, userId);
        o.addProperty("secret", num(v, "secret") == 2 ? 2 : 1);
        o.addProperty("is_work", num(v, "is_work") == 1 ? 1 : 2);
        o.addProperty("assist_num", assists.stream().filter(c -> str(c, "video_id").equals(videoId)).count());
        o.addProperty("share_num", num(v, "share_num"));
        return o;
    }

    /** The owner sets secret (1 public, 2 private) and is_work (1 in the works area, 2 not); a private post leaves the works area. */
    private Object updatePost(Req r) {
        JsonObject v = video(r.s("video_id"));
        if (!str(v, "user_id").equals(r.user)) {
            throw new Fail(NOT_FOUND, "not your video");
        }
        int secret = r.s("secret").equals("2") ? 2 : 1;
        v.addProperty("secret", secret);
        v.addProperty("is_work", secret == 1 && r.s("is_work").equals("1") ? 1 : 2);
        return Map.of("secret", secret, "is_work", num(v, "is_work"));
    }

    /** A user's profile with the block lists both ways: whom self blocked, whom the user blocked. */
    private JsonObject profile(JsonObject u, String self) {
        JsonObject o = userView(u, self);
        String id = str(u, "user_id");
        o.addProperty("user_per", relation(self, id) & 3);
        o.addProperty("user_credit_count", medalsEarned(id));
        o.add("self_user_blacklist", blocked(self));
        o.add("user_blacklist", blocked(id));
        return o;
    }

    private JsonArray blocked(String userId) {
        JsonArray out = new JsonArray();
        blocks.stream().filter(b -> b.startsWith(userId + ":")).forEach(b -> {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", b.substring(userId.length() + 1));
            out.add(row);
        });
        return out;
    }

    /** The users who posted, by their latest public post before the cursor: their last three posts and output count. */
    private List<JsonObject> notebookFeed(long cursor) {
        Map<String, List<JsonObject>> byUser = new LinkedHashMap<>();
        videos.values().stream().filter(v -> visible(v, ""))
                .sorted(Comparator.comparingLong((JsonObject v) -> v.get("video_createtime").getAsLong()).reversed())
                .forEach(v -> byUser.computeIfAbsent(str(v, "user_id"), k -> new ArrayList<>()).add(v));
        List<JsonObject> rows = new ArrayList<>();
        byUser.forEach((userId, own) -> {
            JsonObject u = users.get(userId);
            if (u == null) {
                return;
            }
            JsonObject row = new JsonObject();
            row.addProperty("user_id", userId);
            row.addProperty("user_nikename", str(u, "user_nikename"));
            row.addProperty("user_image", str(userView(u, userId), "user_image"));
            row.addProperty("user_target", str(u, "user_target"));
            row.addProperty("total_experience", points(userId));
            row.addProperty("output_count", own.size());
            row.addProperty("update_time", own.get(0).get("video_createtime").getAsLong());
            JsonArray info = new JsonArray();
            own.stream().limit(3).forEach(v -> {
                JsonObject i = new JsonObject();
                i.addProperty("media_type", num(v, "media_type") == 2 ? 2 : 1);
                i.addProperty("video_img", str(videoView(v, userId), "video_img"));
                i.addProperty("total_num", v.getAsJsonArray("captions").size());
                info.add(i);
            });
            row.add("videoInfo", info);
            rows.add(row);
        });
        return before(rows, "update_time", cursor);
    }

    /** The days a user studied (watched or collected), each with how much went into the notebook that day. */
    private List<JsonObject> notebookDays(String userId) {
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        Map<Long, Integer> days = new java.util.TreeMap<>(Comparator.reverseOrder());
        Function<Long, Long> day = t -> java.time.Instant.ofEpochSecond(t).atZone(zone).toLocalDate().atStartOfDay(zone).toEpochSecond();
        watches.stream().filter(w -> str(w, "user_id").equals(userId)).forEach(w -> days.putIfAbsent(day.apply(w.get("time").getAsLong()), 0));
        collections.stream().filter(c -> str(c, "user_id").equals(userId)).forEach(c -> days.merge(day.apply(c.get("create_time").getAsLong()), 1, Integer::sum));
        List<JsonObject> out = new ArrayList<>();
        days.forEach((time, collected) -> {
            JsonObject o = new JsonObject();
            o.addProperty("create_time", time);
            o.addProperty("super_num", collected);
            out.add(o);
        });
        return out;
    }

    // ---------------------------------------------------------------- sharing

    final List<JsonObject> shares = new ArrayList<>();

    /** Share links: each request is kept (share_type 1 a share, 2 a download) and answered with a link naming what is shared. */
    private void sharingRoutes() {
        route("GET v2api/mainPage_GetContributionVideoUrl.php", r -> share(r, "video", str(video(r.s("video_id")), "video_id")));
        route("GET v2api/user_LearnUserShareVideo.php", r -> share(r, "video", str(video(r.s("video_id")), "video_id")));
        route("GET v2api/user_SharePlaylist.php", r -> {
            if (!r.s("playlist_id").isEmpty()) {
                JsonObject p = playlists.get(r.s("playlist_id"));
                if (p == null) {
                    throw new Fail(NOT_FOUND, "no such playlist");
                }
                Map<String, Object> o = share(r, "playlist", r.s("playlist_id"));
                o.put("cn_name", str(p, "cn_name"));
                o.put("en_name", str(p, "en_name"));
                o.put("playlist_num", String.valueOf(videos.values().stream().filter(v -> str(v, "playlist_id").equals(r.s("playlist_id"))).count()));
                return o;
            }
            Map<String, Object> o = share(r, "word", r.s("cn_name"));
            o.put("cn_name", r.s("cn_name"));
            o.put("playlist_num", String.valueOf(collections.stream().filter(c -> str(c, "user_id").equals(r.s("user_id"))
                    && str(c, "index_type").equals("1")).count()));
            return o;
        });
    }

    private Map<String, Object> share(Req r, String kind, String id) {
        JsonObject s = gson.toJsonTree(r.p).getAsJsonObject();
        s.addProperty("path", r.path);
        s.addProperty("time", now());
        shares.add(s);
        Map<String, Object> o = new HashMap<>();
        o.put("share_url", base + "share/" + kind + ".html?id=" + URLEncoder.encode(id, StandardCharsets.UTF_8)
                + "&from=" + URLEncoder.encode(r.s("user_id"), StandardCharsets.UTF_8) + "&platform=" + r.s("platform"));
        o.put("share_img", "img/share_" + kind + ".png");
        return o;
    }

    // Playlist levels and progress.

    /** Whether the playlist has a video at the difficulty given (any, when none is given). */
    private boolean atLevel(JsonObject p, String difficulty) {
        return difficulty.isEmpty() || videos.values().stream().anyMatch(v -> str(v, "playlist_id").equals(str(p, "playlist_id"))
                && num(v, "difficulty") == (int) Float.parseFloat(difficulty));
    }

    /** The lowest difficulty of the playlist's videos. */
    private int lowestLevel(JsonObject p) {
        return videos.values().stream().filter(v -> str(v, "playlist_id").equals(str(p, "playlist_id")))
                .mapToInt(v -> num(v, "difficulty")).min().orElse(Integer.MAX_VALUE);
    }

    // ---------------------------------------------------------------- captions as the players read them, and paged lists

    /**
     * Captions as the players read them: one line each, with its start, end, text and words. Each word
     * carries its entry of the seed dictionary (meanings, phonetics, level; none for an unknown word)
     * and whether the user collected it; the dictionary's phrases found in the lines are the combos,
     * highlighting their words by their index over all lines.
     */
    private JsonObject captionResults(JsonArray srt, String userId) {
        JsonArray captions = new JsonArray();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : srt) {
            JsonObject line = e.getAsJsonObject(), caption = new JsonObject();
            String text = str(line, "dec");
            caption.addProperty("st", str(line, "start_time"));
            caption.addProperty("et", str(line, "end_time"));
            caption.addProperty("tx", text);
            JsonArray sgmt = new JsonArray();
            Matcher m = Pattern.compile("[\\w']+|\\p{P}").matcher(text);
            while (m.find()) {
                JsonObject word = new JsonObject();
                boolean symbol = m.group().matches("\\p{P}");
                String lower = symbol ? "" : m.group().toLowerCase();
                JsonObject entry = words.stream().filter(w -> str(w, "word").equalsIgnoreCase(m.group())).findFirst().orElse(null);
                word.addProperty("word", m.group());
                word.addProperty("start-offset", m.start());
                word.addProperty("end-offset", m.end());
                word.addProperty("symbol", symbol ? 1 : 0);
                word.addProperty("realWord", symbol ? "" : m.group());
                word.addProperty("lowerWord", lower);
                word.addProperty("lemma", entry == null ? lower : str(entry, "word"));
                word.add("des", entry == null ? new JsonArray() : entry.getAsJsonArray("comment").deepCopy());
                if (entry != null) {
                    word.add("pon", phonetics(entry));
                    word.addProperty("wordDifficulty", num(entry, "difficulty"));
                }
                JsonObject collected = symbol ? null : collection(userId, str(word, "lemma"), "1");
                word.addProperty("collected", collected == null ? 0 : 1);
                word.addProperty("collection_id", collected == null ? "" : str(collected, "collection_id"));
                word.add("combos", new JsonArray());
                sgmt.add(word);
                all.add(word);
            }
            caption.add("sgmt", sgmt);
            captions.add(caption);
        }
        JsonArray combos = new JsonArray();
        for (JsonObject entry : words) {
            String[] parts = str(entry, "word").trim().split("\\s+");
            for (int i = 0; parts.length > 1 && i + parts.length <= all.size(); i++) {
                int n = 0;
                while (n < parts.length && str(all.get(i + n), "lowerWord").equalsIgnoreCase(parts[n])) {
                    n++;
                }
                if (n < parts.length) {
                    continue;
                }
                JsonObject combo = new JsonObject();
                JsonArray highlight = new JsonArray();
                for (int k = i; k < i + n; k++) {
                    highlight.add(k);
                    all.get(k).getAsJsonArray("combos").add(combos.size());
                }
                JsonObject collected = collection(userId, str(entry, "word"), "2");
                combo.addProperty("displayText", str(entry, "word"));
                combo.addProperty("displayStyle", "phrase");
                combo.add("des", entry.getAsJsonArray("comment").deepCopy());
                combo.add("pon", phonetics(entry));
                combo.add("highlight", highlight);
                combo.addProperty("hidden", false);
                combo.addProperty("collected", collected == null ? 0 : 1);
                combo.addProperty("collection_id", collected == null ? "" : str(collected, "collection_id"));
                combos.add(combo);
            }
        }
        // Experience for a first, second and third try at the lines, and the bonus per line.
        JsonObject xp = new JsonObject();
        xp.addProperty("first", 10 * captions.size());
        xp.addProperty("second", 6 * captions.size());
        xp.addProperty("third", 3 * captions.size());
        xp.addProperty("subtitleBonus", 2);
        JsonObject o = new JsonObject();
        o.add("captions", captions);
        o.add("combos", combos);
        o.add("xp", xp);
        return o;
    }

    /** A dictionary entry's phonetics: British, American and the one shown (American, else British). */
    private static JsonObject phonetics(JsonObject entry) {
        JsonObject pon = new JsonObject();
        pon.addProperty("uk", str(entry, "uk"));
        pon.addProperty("us", str(entry, "us"));
        pon.addProperty("default", str(entry, "us").isEmpty() ? str(entry, "uk") : str(entry, "us"));
        return pon;
    }

    /** The Chinese of each caption line with its read-out clip. */
    private static JsonArray chineseLines(JsonArray srt, String videoId) {
        JsonArray lines = new JsonArray();
        for (int i = 0; i < srt.size(); i++) {
            JsonObject line = new JsonObject();
            line.addProperty("desc_zh", str(srt.get(i).getAsJsonObject(), "zh_dec"));
            line.addProperty("audio_zn_url", "audio/" + videoId + "_" + i + ".mp3");
            lines.add(line);
        }
        return lines;
    }

    /** One page of rows; a page past the end is state 10090. */
    private static JsonObject pageOrEnd(List<JsonObject> rows, long page) {
        List<JsonObject> out = page(rows, page);
        if (out.isEmpty()) {
            throw new Fail(10090, "no more videos");
        }
        return result(out);
    }

    // ---------------------------------------------------------------- profile, goals, progress, tasks, medals, invites

    private void routesJ17() {
        // Other learners' goals, a few at random.
        route("GET v2api/user_GetUserRandTarget.php", r -> {
            List<JsonObject> others = users.values().stream().filter(u -> !str(u, "user_target").isEmpty() && !str(u, "user_id").equals(r.user))
                    .map(u -> userView(u, String.valueOf(r.user))).collect(Collectors.toList());
            java.util.Collections.shuffle(others, random);
            return result(page(others, 1));
        });

        // Schools: the names other users gave that contain the key.
        route("POST userApi/user_GetSchoolName.php", r -> result(users.values().stream().map(u -> str(u, "user_school"))
                .filter(n -> !n.isEmpty() && !r.s("key").trim().isEmpty() && n.toLowerCase().contains(r.s("key").trim().toLowerCase()))
                .distinct().sorted().map(n -> Map.of("school_name", n)).collect(Collectors.toList())));
        // The time the user last viewed the help replies to their posts.
        route("POST v2api/msg_AssistMsgWatchTime.php", r -> {
            user(r.s("user_id")).addProperty("assist_watch_time", now());
            return null;
        });

        // Invites: the link carries the inviter; the invited are the users registered with it.
        route("GET v2api/user_GetInviteLink.php", r -> Map.of("share_url",
                str(explain, "invitation_link") + "?invite_user_id=" + str(user(r.s("user_id")), "user_id")));
        route("GET v2api/user_GetUserInviteList.php", r -> {
            List<JsonObject> invited = users.values().stream().filter(u -> str(u, "invite_user_id").equals(r.s("user_id"))).map(u -> {
                JsonObject row = new JsonObject();
                row.addProperty("user_id", r.s("user_id"));
                row.addProperty("invite_user_id", str(u, "user_id"));
                row.addProperty("invite_user_nikename", str(u, "user_nikename"));
                row.addProperty("invite_user_image", str(userView(u, r.s("user_id")), "user_image"));
                row.addProperty("invite_time", num(u, "create_time"));
                return row;
            }).collect(Collectors.toList());
            JsonObject o = result(before(invited, "invite_time", r.n("create_time")));
            o.addProperty("total_count", invited.size());
            return o;
        });

        // Medals: each kind has levels reached by a count taken from the store.
        route("GET v2api/user_GetUserCreditAll.php", r -> {
            user(r.s("user_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (int type : MEDALS.keySet()) {
                List<Map<String, Object>> levels = medalLevels(r.s("user_id"), type);
                Map<String, Object> shown = levels.get(0);
                for (Map<String, Object> level : levels) {
                    if ((int) level.get("is_get") == 1) {
                        shown = level;
                    }
                }
                Map<String, Object> row = new HashMap<>(shown);
                row.put("credit_type", type);
                row.put("name", MEDALS.get(type)[0]);
                out.add(row);
            }
            return result(out);
        });
        route("GET v2api/user_GetUserCreditOne.php", r -> {
            user(r.s("user_id"));
            if (!MEDALS.containsKey((int) r.n("credit_type"))) {
                throw new Fail(NOT_FOUND, "no such medal");
            }
            return result(medalLevels(r.s("user_id"), (int) r.n("credit_type")));
        });

        // Study calendar: one row per day with study time; a day's summary from that day's records.
        route("GET v2api/user_GetUserLearnRecord.php", r -> {
            JsonObject u = userView(user(r.s("user_id")), r.s("user_id"));
            List<Map<String, Object>> days = new ArrayList<>();
            studySeconds.entrySet().stream().filter(e -> e.getKey().startsWith(r.s("user_id") + ":")).sorted(Map.Entry.comparingByKey()).forEach(e -> {
                java.time.LocalDate day = java.time.LocalDate.parse(e.getKey().substring(r.s("user_id").length() + 1));
                long start = day.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
                Map<String, Object> row = new HashMap<>();
                row.put("user_id", r.s("user_id"));
                row.put("date_time", start);
                row.put("day_time", e.getValue());
                row.put("today_time", e.getValue());
                row.put("target_duration", num(u, "user_target_duration"));
                row.put("user_target_duration", num(u, "user_target_duration"));
                row.put("user_upload_video_count", videos.values().stream().filter(v -> str(v, "user_id").equals(r.s("user_id"))
                        && num(v, "video_createtime") >= start && num(v, "video_createtime") < start + 86400).count());
                days.add(row);
            });
            return result(days);
        });
        route("GET api/v1/user/everyday_learn_info/{user_id}/{timestamp}", r -> {
            user(r.s("user_id"));
            // The app sends the start of the day it shows (in its own time zone), in seconds or milliseconds.
            long start = r.n("timestamp") > 100000000000L ? r.n("timestamp") / 1000 : r.n("timestamp");
            List<JsonObject> seen = watches.stream().filter(w -> str(w, "user_id").equals(r.s("user_id")) && w.get("time").getAsLong() >= start
                    && w.get("time").getAsLong() < start + 86400).map(w -> str(w, "video_id")).distinct().filter(videos::containsKey)
                    .map(videos::get).collect(Collectors.toList());
            List<String> heard = new ArrayList<>();
            seen.forEach(v -> v.getAsJsonArray("captions").forEach(c -> heard.add(c.getAsJsonArray().get(0).getAsString())));
            List<String> written = comments.stream().filter(c -> str(c, "user_id").equals(r.s("user_id")) && c.get("create_time").getAsLong() >= start
                    && c.get("create_time").getAsLong() < start + 86400).map(c -> str(c, "comment")).collect(Collectors.toList());
            Map<String, Object> o = new HashMap<>();
            o.put("learn_video", seen.size());
            o.put("listened_sentence", heard.size());
            o.put("listened_word", heard.stream().mapToInt(l -> l.split("\\s+").length).sum());
            o.put("oral_practice", 0);
            o.put("output_sentence", written.size());
            o.put("output_word", written.stream().mapToInt(l -> l.trim().split("\\s+").length).sum());
            return o;
        });
        // The day's saying on the share card: a caption line of the day's video.
        route("GET v2api/mainPage_GetShareSayingImage.php", r -> {
            List<JsonObject> withLines = videos.values().stream().filter(v -> v.getAsJsonArray("captions").size() > 0).collect(Collectors.toList());
            if (withLines.isEmpty()) {
                throw new Fail(NOT_FOUND, "no sayings");
            }
            JsonObject v = withLines.get((int) (java.time.LocalDate.now().toEpochDay() % withLines.size()));
            JsonArray line = v.getAsJsonArray("captions").get(0).getAsJsonArray();
            return Map.of("background_image", "img/" + str(v, "video_id") + ".png", "en_name", line.get(0).getAsString(), "cn_name", line.get(1).getAsString());
        });

        // Progress: a playlist is complete once the user has watched each of its videos.
        route("GET v2api/user_GetUserProGressInfo.php", r -> {
            user(r.s("user_id"));
            Map<String, Object> o = new HashMap<>();
            o.put("user_id", r.s("user_id"));
            o.put("level", (int) r.n("difficulty"));
            String[] kinds = {"topic", "word", "phrase"};
            for (int i = 0; i < kinds.length; i++) {
                List<JsonObject> lists = progressLists(r, String.valueOf(i + 2));
                o.put(kinds[i] + "_count", lists.stream().filter(p -> complete(r.s("user_id"), p)).count());
                o.put("sum_" + kinds[i] + "_count", lists.size());
            }
            // Listening: 10 for each video of the level watched; speaking: the read-aloud records (experience type 5) at the level.
            o.put("listen_total_score", 10 * watches.stream().filter(w -> str(w, "user_id").equals(r.s("user_id")) && videos.containsKey(str(w, "video_id"))
                    && num(videos.get(str(w, "video_id")), "difficulty") == (int) r.n("difficulty")).map(w -> str(w, "video_id")).distinct().count());
            o.put("sum_listen_total_score", LISTEN_GOAL);
            o.put("say_total_count", actions.stream().filter(a -> str(a, "user_id").equals(r.s("user_id"))).filter(a -> {
                try {
                    JsonObject p = JsonParser.parseString(str(a, "params")).getAsJsonObject();
                    return num(p, "experience_type") == 5 && num(p, "difficulty") == (int) r.n("difficulty");
                } catch (RuntimeException notARecord) {
                    return false;
                }
            }).count());
            o.put("sum_say_total_count", SAY_GOAL);
            return o;
        });
        route("GET v2api/user_GetUserProGressBranchDetails.php", r -> progressPage(r, true));
        route("GET v2api/user_GetUserProGressBranchDetailsNoComplete.php", r -> progressPage(r, false));
        route("GET v2api/user_SearchWorldPlaylist.php", r -> progressSearch(r, r.s("playlist_name"), r.s("playlist_type")));
        route("GET v2api/mainPage_SearchTopicPlaylist.php", this::topicSearch);
        // Points: the total and today's (of a goal of 100), and which of the point tasks are done.
        route("GET api/v1/point/{user_id}/{difficulty}", r -> {
            JsonObject u = user(r.s("user_id"));
            String today = java.time.LocalDate.now().toString();
            long start = today();
            long filled = java.util.Arrays.stream(BASICS).filter(k -> !str(u, k).isEmpty()).count();
            long ownToday = videos.values().stream().filter(v -> str(v, "user_id").equals(r.s("user_id")) && num(v, "video_createtime") >= start).count();
            long likedToday = likes.entrySet().stream().filter(e -> e.getValue() >= start && videos.containsKey(e.getKey().split(":")[1])
                    && str(videos.get(e.getKey().split(":")[1]), "user_id").equals(r.s("user_id"))).count();
            Map<String, Object> o = new HashMap<>();
            o.put("user_points", String.valueOf(points(r.s("user_id"))));
            o.put("day_user_get_points", points(r.s("user_id"), start) + "/100");
            o.put("user_target", task(!str(u, "user_target").isEmpty(), null));
            o.put("user_basic_info", task(filled == BASICS.length, filled + "/" + BASICS.length));
            o.put("user_auth_bind", task(bound(u), null));
            o.put("notebook", task(str(u, "notebook_shared_on").equals(today), null));
            o.put("output_video", task(ownToday > 0, Math.min(ownToday, 1) + "/1"));
            o.put("get_like", task(likedToday >= 3, Math.min(likedToday, 3) + "/3"));
            o.put("recommend_today", List.of());
            return o;
        });

        // Level knowledge: the words of a level the user has heard in watched videos.
        route("GET api/v1/user/level_knowledge/{user_id}", r -> {
            List<JsonObject> level = words.stream().filter(w -> num(w, "difficulty") == (int) r.n("level")).collect(Collectors.toList());
            return Map.of("total_word", level.size(), "word", level.stream().filter(w -> heard(r.s("user_id"), str(w, "word"))).count());
        });
    }

    /** The profile fields a complete profile has. */
    static final String[] BASICS = {"user_nikename", "user_agent", "user_age", "user_location"};

    /** Whether the user has both a phone and a social account bound. */
    private static boolean bound(JsonObject u) {
        return !str(u, "user_name").isEmpty() && u.has("auth") && u.getAsJsonObject("auth").size() > 0;
    }

    /** A point task's state: done or not, with its progress text when it has one. */
    private static Map<String, Object> task(boolean done, String progress) {
        Map<String, Object> o = new HashMap<>();
        o.put("is_complete", done ? 1 : 0);
        if (progress != null) {
            o.put("progress", progress);
        }
        return o;
    }

    /** The goals of a level on the progress screen: listening experience and read-aloud practices. */
    static final int LISTEN_GOAL = 200, SAY_GOAL = 20;

    /** Medal kinds: name, badge names, and the counts that reach each level. */
    private static final Map<Integer, Object[]> MEDALS = new java.util.TreeMap<>(Map.of(
            1, new Object[]{"study_days", new String[]{"First day", "Three days", "A week"}, new int[]{1, 3, 7}},
            2, new Object[]{"videos", new String[]{"First video", "Ten videos", "Fifty videos"}, new int[]{1, 10, 50}},
            101, new Object[]{"comments", new String[]{"First word", "Ten comments"}, new int[]{1, 10}}));

    /** The count of the store that the medal kind's levels are reached by. */
    private long medalCount(String userId, int type) {
        return type == 1 ? studySeconds.keySet().stream().filter(k -> k.startsWith(userId + ":")).count()
                : type == 2 ? watches.stream().filter(w -> str(w, "user_id").equals(userId)).map(w -> str(w, "video_id")).distinct().count()
                : comments.stream().filter(c -> str(c, "user_id").equals(userId)).count();
    }

    /** How many medals (levels of all kinds) the user has earned. */
    private long medalsEarned(String userId) {
        return MEDALS.keySet().stream().mapToLong(type -> java.util.Arrays.stream((int[]) MEDALS.get(type)[2])
                .filter(need -> medalCount(userId, type) >= need).count()).sum();
    }

    private List<Map<String, Object>> medalLevels(String userId, int type) {
        long count = medalCount(userId, type);
        Object[] medal = MEDALS.get(type);
        List<Map<String, Object>> levels = new ArrayList<>();
        for (int i = 0; i < ((int[]) medal[2]).length; i++) {
            int need = ((int[]) medal[2])[i];
            Map<String, Object> level = new HashMap<>();
            level.put("is_get", count >= need ? 1 : 0);
            level.put("badge_name", ((String[]) medal[1])[i]);
            level.put("badge_desc", need + " " + medal[0]);
            level.put("badge_saying", count + "/" + need);
            level.put("badge_url", "badge/" + type + "_" + i + ".png");
            level.put("badge_get_url", "badge/" + type + "_" + i + "_get.png");
            level.put("get_time", count >= need ? List.of(Map.of("create_time", now(), "badge_type", i)) : List.of());
            levels.add(level);
        }
        return levels;
    }

    /** The playlists of a kind (2 topics, 3 words, 4 phrases: seed types 1, 2, 3) that have videos at the level asked. */
    private List<JsonObject> progressLists(Req r, String kind) {
        int type = kind.matches("\\d+") ? Integer.parseInt(kind) - 1 : 0;
        return playlists.values().stream().filter(p -> num(p, "playlist_type") == type && videos.values().stream()
                .anyMatch(v -> str(v, "playlist_id").equals(str(p, "playlist_id"))
                        && (r.s("difficulty").isEmpty() || num(v, "difficulty") == (int) Float.parseFloat(r.s("difficulty")))))
                .collect(Collectors.toList());
    }

    private boolean complete(String userId, JsonObject playlist) {
        Set<String> seen = watches.stream().filter(w -> str(w, "user_id").equals(userId)).map(w -> str(w, "video_id")).collect(Collectors.toSet());
        return videos.values().stream().filter(v -> str(v, "playlist_id").equals(str(playlist, "playlist_id"))).allMatch(v -> seen.contains(str(v, "video_id")));
    }

    private JsonObject progressRow(String userId, JsonObject p) {
        JsonObject row = new JsonObject();
        row.addProperty("playlist_id", str(p, "playlist_id"));
        row.addProperty("playlist_name", str(p, "en_name"));
        row.addProperty("cn_name_translate", str(p, "cn_name"));
        row.addProperty("cn_topic_name", str(p, "cn_topic_name"));
        row.addProperty("is_complete", complete(userId, p) ? 1 : 0);
        return row;
    }

    /** The complete (or, when done is false, the incomplete) playlists of the kind asked, one page. */
    private JsonObject progressPage(Req r, boolean done) {
        user(r.s("user_id"));
        if (r.s("playlist_type").equals("5")) {
            return sentencePage(r, done);
        }
        List<JsonObject> lists = progressLists(r, r.s("playlist_type"));
        List<JsonObject> rows = lists.stream().filter(p -> complete(r.s("user_id"), p) == done).map(p -> progressRow(r.s("user_id"), p))
                .collect(Collectors.toList());
        JsonObject o = result(page(rows, r.n("page")));
        o.addProperty("total", lists.size());
        o.addProperty("finish_total", lists.stream().filter(p -> complete(r.s("user_id"), p)).count());
        return o;
    }

    private JsonObject progressSearch(Req r, String text, String kind) {
        if (text.trim().isEmpty()) {
            throw new Fail(NOT_FOUND, "nothing to search");
        }
        return result(page(progressLists(r, kind).stream().filter(p -> (str(p, "en_name") + " " + str(p, "cn_name") + " " + str(p, "cn_topic_name"))
                .toLowerCase().contains(text.trim().toLowerCase())).map(p -> progressRow(r.s("user_id"), p)).collect(Collectors.toList()), r.n("page")));
    }

    /**
     * Playlists by a name, their topic's included, the match marked: from the main search
     * (is_main 1) all playlists, from the progress and topic screens the topic playlists of the
     * level asked.
     */
    private JsonObject topicSearch(Req r) {
        String text = r.s("cn_topic_name").trim().toLowerCase();
        if (text.isEmpty()) {
            throw new Fail(NOT_FOUND, "nothing to search");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : r.s("is_main").equals("1") ? new ArrayList<>(playlists.values()) : progressLists(r, "2")) {
            String name = List.of(str(p, "cn_name"), str(p, "en_name"), str(p, "cn_topic_name")).stream()
                    .filter(n -> n.toLowerCase().contains(text)).findFirst().orElse(null);
            if (name != null) {
                int at = name.toLowerCase().indexOf(text);
                JsonObject row = progressRow(r.s("user_id"), p);
                row.addProperty("highlight_cn_topic_name", name.substring(0, at) + "<em>" + name.substring(at, at + text.length()) + "</em>" + name.substring(at + text.length()));
                rows.add(row);
            }
        }
        JsonObject o = result(page(rows, r.n("page")));
        o.addProperty("total", rows.size());
        o.addProperty("finish_total", rows.stream().filter(x -> num(x, "is_complete") == 1).count());
        return o;
    }

    private boolean heard(String userId, String word) {
        return watches.stream().filter(w -> str(w, "user_id").equals(userId) && videos.containsKey(str(w, "video_id")))
                .anyMatch(w -> videos.get(str(w, "video_id")).getAsJsonArray("captions").toString().toLowerCase().contains(word.toLowerCase()));
    }

    // ---------------------------------------------------------------- speech recognition

    private JsonObject speech;

    /** speech.json beside the seed: the help text and, by file, what each known recording says. */
    private JsonObject speech() {
        if (speech == null) {
            try {
                speech = JsonParser.parseString(Files.readString(dir.resolve("speech.json"))).getAsJsonObject();
            } catch (IOException e) {
                throw new Fail(NOT_FOUND, "no speech data");
            }
        }
        return speech;
    }

    /**
     * The recognition result of a recording in the shape of a transcription service's order
     * result: the text the store holds for the recording (found by its content), one lattice
     * entry a sentence, each sentence's share of the length (ms) by its words, word offsets in
     * 10 ms steps from the sentence start. A recording the store does not know is heard as one
     * with no words: no sentences.
     */
    private Object recognise(byte[] audio, long durationMs) {
        if (audio == null || audio.length == 0 || durationMs <= 0) {
            throw new Fail(10001, "no recording");
        }
        String text = "";
        JsonObject said = speech().getAsJsonObject("transcripts");
        for (String file : said.keySet()) {
            try {
                if (java.util.Arrays.equals(audio, Files.readAllBytes(dir.resolve(file)))) {
                    text = str(said, file);
                }
            } catch (IOException e) {
                // A listed file that is missing matches no recording.
            }
        }
        List<String> sentences = new ArrayList<>();
        Matcher m = Pattern.compile("[^.?!]+[.?!]?").matcher(text);
        while (m.find()) {
            if (!m.group().isBlank()) {
                sentences.add(m.group().trim());
            }
        }
        long words = sentences.stream().mapToLong(x -> x.split("\\s+").length).sum();
        JsonArray lattice = new JsonArray();
        long start = 0;
        for (String sentence : sentences) {
            String[] tokens = sentence.split("\\s+");
            long length = durationMs * tokens.length / words;
            long step = Math.max(1, length / 10 / tokens.length);
            JsonArray ws = new JsonArray();
            for (int i = 0; i < tokens.length; i++) {
                String word = tokens[i].replaceAll("[.,?!]$", "");
                ws.add(word(word, i * step, (i + 1) * step - 1));
                if (!word.equals(tokens[i])) {
                    ws.add(word(tokens[i].substring(word.length()).replace('!', '.'), (i + 1) * step - 1, (i + 1) * step - 1));
                }
            }
            JsonObject rt = new JsonObject();
            rt.add("ws", ws);
            JsonObject st = new JsonObject();
            st.addProperty("bg", String.valueOf(start));
            st.addProperty("ed", String.valueOf(start + length));
            st.add("rt", new JsonArray());
            st.getAsJsonArray("rt").add(rt);
            JsonObject best = new JsonObject();
            best.add("st", st);
            JsonObject entry = new JsonObject();
            entry.add("json_1best", best);
            lattice.add(entry);
            start += length;
        }
        JsonObject order = new JsonObject();
        order.add("lattice", lattice);
        JsonObject content = new JsonObject();
        content.add("orderResult", order);
        JsonObject out = new JsonObject();
        out.add("content", content);
        return out;
    }

    /**
     * The subtitles recognised from the user's latest upload: status 4 with one row a sentence
     * (times in s), or -1 when no speech is known in it.
     */
    private Object latestSubtitles(String userId) {
        JsonObject latest = videos.values().stream().filter(v -> str(v, "user_id").equals(userId) && uploads.containsKey(str(v, "video_name")))
                .max(Comparator.comparingLong(v -> v.get("video_createtime").getAsLong()))
                .orElseThrow(() -> new Fail(NOT_FOUND, "nothing uploaded"));
        List<Map<String, String>> rows = new ArrayList<>();
        try {
            JsonObject order = (JsonObject) recognise(uploads.get(str(latest, "video_name")), (long) Double.parseDouble(str(latest, "duration")));
            for (JsonElement e : order.getAsJsonObject("content").getAsJsonObject("orderResult").getAsJsonArray("lattice")) {
                JsonObject st = e.getAsJsonObject().getAsJsonObject("json_1best").getAsJsonObject("st");
                StringBuilder text = new StringBuilder();
                for (JsonElement w : st.getAsJsonArray("rt").get(0).getAsJsonObject().getAsJsonArray("ws")) {
                    String word = w.getAsJsonObject().getAsJsonArray("cw").get(0).getAsJsonObject().get("w").getAsString();
                    text.append(word.matches("[.,?]") || text.length() == 0 ? "" : " ").append(word);
                }
                rows.add(Map.of("start_time", String.valueOf(Long.parseLong(str(st, "bg")) / 1000.0),
                        "end_time", String.valueOf(Long.parseLong(str(st, "ed")) / 1000.0), "dec", text.toString()));
            }
        } catch (Fail | NumberFormatException notRecognised) {
            return Map.of("status", -1, "result", rows);
        }
        return Map.of("status", rows.isEmpty() ? -1 : 4, "result", rows);
    }

    private static JsonObject word(String w, long begin, long end) {
        JsonObject cw = new JsonObject();
        cw.addProperty("w", w);
        JsonObject o = new JsonObject();
        o.addProperty("wb", String.valueOf(begin));
        o.addProperty("we", String.valueOf(end));
        o.add("cw", new JsonArray());
        o.getAsJsonArray("cw").add(cw);
        return o;
    }

    // ---------------------------------------------------------------- operator notices and the discover feed
    /** The operator's notices to every user: system news (msg_type 1) and the assistant's (7). */
    final List<JsonObject> notices = new ArrayList<>();
    /** When each user last read the system news: the system notices since are unread. */
    final Map<String, Long> noticesRead = new HashMap<>();
    private final long startTime = System.currentTimeMillis() / 1000;

    /** The notices of the type, newest first, as already read messages dated days_ago before the start. */
    private List<JsonObject> notices(long type) {
        return notices.stream().filter(n -> num(n, "msg_type") == type).sorted(Comparator.comparingInt(n -> num(n, "days_ago"))).map(n -> {
            JsonObject m = n.deepCopy();
            m.addProperty("create_time", String.valueOf(startTime - 86400L * num(n, "days_ago")));
            m.addProperty("is_new", false);
            return m;
        }).collect(Collectors.toList());
    }

    private void adapterLayoutRoutes() {
        // The discover feed under the search row, one page: the newest videos (6), the makers (5),
        // each playlist with videos of the level (1 for talk lists, 4 for the others) and each maker's card (3).
        route("GET v2api/findPage_Recommend.php", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            if (r.n("page") <= 1) {
                String viewer = r.s("user_id");
                Predicate<JsonObject> level = v -> r.s("difficulty").isEmpty() || num(v, "difficulty") == (int) Float.parseFloat(r.s("difficulty"));
                rows.add(Map.of("type", 6, "name", "New videos", "videoData", videoViews(level, viewer).stream().limit(6).collect(Collectors.toList())));
                List<JsonObject> makers = users.values().stream().filter(u -> videos.values().stream().anyMatch(v -> str(v, "user_id").equals(str(u, "user_id"))))
                        .map(u -> userView(u, viewer)).collect(Collectors.toList());
                rows.add(Map.of("type", 5, "name", "Makers", "userInfoObject", makers));
                for (JsonObject p : playlists.values()) {
                    List<JsonObject> own = videoViews(v -> str(v, "playlist_id").equals(str(p, "playlist_id")) && level.test(v), viewer);
                    if (!own.isEmpty()) {
                        rows.add(Map.of("type", num(p, "playlist_type") == 1 ? 1 : 4, "name", str(p, "cn_name"), "videoData", own,
                                "playlistInfo", Map.of("playlist_id", str(p, "playlist_id"), "cn_name", str(p, "cn_name"))));
                    }
                }
                makers.forEach(u -> rows.add(Map.of("type", 3, "name", str(u, "user_nikename"), "userInfo", u,
                        "videoData", videoViews(v -> str(v, "user_id").equals(str(u, "user_id")), viewer))));
            }
            return result(rows);
        });
    }

    // ---------------------------------------------------------------- comments, replies and help replies

    /** Help (assist) replies under a post, shown on the help tab of its comment sheet: the shape of comments, with voice media. */
    final List<JsonObject> assists = new ArrayList<>();
    /** "user:help reply" keys of the help replies thanked. */
    final Set<String> thanks = new HashSet<>();

    /**
     * Comments and help replies alike: a new one or a reply (comment_id naming its parent), a page of the newest
     * with the total (replies counted) and each one's first replies, the most liked, the replies of one, a like (1)
     * or its withdrawal (3) of a comment, thanks for someone else's help reply, and deleting one's own (with its replies).
     */
    private void commentRoutes() {
        route("POST v2api/mainPage_UserCommentReply.php", r -> commentView(addComment(r, comments), r.s("user_id"), comments, commentLikes));
        route("GET v2api/mainPage_GetVideoComment.php", r -> commentPage(r, comments, commentLikes));
        route("GET v2api/mainPage_GetVideoHotComment.php", r -> {
            List<JsonObject> hot = topComments(comments, r.s("video_id")).stream().map(c -> commentView(c, r.s("user_id"), comments, commentLikes))
                    .filter(c -> num(c, "like") > 0).sorted(Comparator.comparingInt((JsonObject c) -> num(c, "like")).reversed())
                    .limit(3).collect(Collectors.toList());
            hot.forEach(c -> c.addProperty("is_hotComment", 1));
            return result(hot);
        });
        route("GET v2api/mainPage_GetVideoReply.php", r -> replyPage(r, comments, commentLikes));
        route("POST v2api/mainPage_UserCommentLike.php", r -> {
            user(r.s("user_id"));
            String key = r.s("user_id") + ":" + (r.s("id").isEmpty() ? r.s("comment_id") : r.s("id"));
            // The comment sheet sends 1 to like and 3 to take the like back.
            if (r.s("like_type").equals("2") || r.s("like_type").equals("3")) {
                commentLikes.remove(key);
            } else if (commentLikes.add(key)) {
                comments.stream().filter(c -> key.endsWith(":" + str(c, "id"))).findFirst().ifPresent(c ->
                        notify(str(c, "user_id"), r.s("user_id"), 2, "1", "2", str(c, "video_id"), str(c, "comment")));
            }
            return null;
        });
        route("POST v2api/mainPage_DelUserCommentReply.php", r -> deleteComment(r, comments));
        route("POST v2api/community_UserAssistCommentReply.php", r -> commentView(addComment(r, assists), r.s("user_id"), assists, thanks));
        route("GET v2api/community_GetVideoAssistComment.php", r -> commentPage(r, assists, thanks));
        route("GET v2api/community_GetVideoAssistReply.php", r -> replyPage(r, assists, thanks));
        route("POST v2api/community_UserAssistCommentLike.php", r -> {
            user(r.s("user_id"));
            if (str(find(assists, r.s("comment_id")), "user_id").equals(r.s("user_id"))) {
                throw new Fail(NOT_FOUND, "one's own help reply");
            }
            thanks.add(r.s("user_id") + ":" + r.s("comment_id"));
            return null;
        });
        route("POST v2api/community_DeleteAssistCommentReply.php", r -> deleteComment(r, assists));
    }

    private JsonObject addComment(Req r, List<JsonObject> store) {
        JsonObject u = user(r.s("user_id"));
        if (r.s("comment").trim().isEmpty()) {
            throw new Fail(NOT_FOUND, "empty comment");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", newId());
        boolean reply = !r.s("comment_id").isEmpty() && !r.s("comment_id").equals("0");
        c.addProperty("comment_id", reply ? r.s("comment_id") : str(c, "id"));
        c.addProperty("video_id", str(reply ? find(store, r.s("comment_id")) : video(r.s("comment_object_id")), "video_id"));
        c.addProperty("comment_object_id", str(c, "video_id"));
        c.addProperty("comment", r.s("comment"));
        c.addProperty("user_id", r.s("user_id"));
        c.addProperty("user_nickname", str(u, "user_nikename"));
        c.addProperty("user_nikename", str(u, "user_nikename"));
        c.addProperty("user_image", str(userView(u, r.s("user_id")), "user_image"));
        c.addProperty("user_type", num(u, "user_type"));
        c.addProperty("to_uid", r.s("to_uid"));
        c.addProperty("to_nikename", r.s("to_nikename"));
        c.addProperty("to_image", r.s("to_image"));
        if (!r.s("media").isEmpty()) {
            c.addProperty("media", r.s("media"));
        }
        c.addProperty("create_time", now());
        store.add(c);
        notify(r.s("to_uid").isEmpty() || r.s("to_uid").equals("0") ? str(video(str(c, "video_id")), "user_id") : r.s("to_uid"),
                r.s("user_id"), 6, reply ? "3" : "2", reply ? "3" : "2", str(c, "video_id"), r.s("comment"));
        // Each user mentioned in the media (segments of type 2 with a user_id) gets a mention (5).
        JsonElement media = r.s("media").trim().startsWith("[") ? JsonParser.parseString(r.s("media")) : new JsonArray();
        java.util.stream.StreamSupport.stream(media.getAsJsonArray().spliterator(), false).map(JsonElement::getAsJsonObject)
                .filter(m -> num(m, "type") == 2 && !str(m, "user_id").isEmpty()).map(m -> str(m, "user_id")).distinct()
                .forEach(to -> notify(to, r.s("user_id"), 5, reply ? "3" : "2", reply ? "3" : "2", str(c, "video_id"), r.s("comment")));
        return c;
    }

    private static JsonObject find(List<JsonObject> store, String id) {
        return store.stream().filter(c -> str(c, "id").equals(id)).findFirst().orElseThrow(() -> new Fail(NOT_FOUND, "no such comment"));
    }

    /** The ones on a video that are not replies, newest first. */
    private static List<JsonObject> topComments(List<JsonObject> store, String videoId) {
        List<JsonObject> top = store.stream().filter(c -> str(c, "video_id").equals(videoId) && str(c, "id").equals(str(c, "comment_id")))
                .collect(Collectors.toList());
        top.sort(Comparator.comparingLong((JsonObject c) -> c.get("create_time").getAsLong()).reversed());
        return top;
    }

    /** The replies to one, oldest first. */
    private static List<JsonObject> replies(List<JsonObject> store, String id) {
        return store.stream().filter(c -> str(c, "comment_id").equals(id) && !str(c, "id").equals(id)).collect(Collectors.toList());
    }

    /** One page of the newest on a video, and the total of them and their replies. */
    private JsonObject commentPage(Req r, List<JsonObject> store, Set<String> marks) {
        JsonObject o = result(page(topComments(store, r.s("video_id")), r.n("page")).stream()
                .map(c -> commentView(c, r.s("user_id"), store, marks)).collect(Collectors.toList()));
        o.addProperty("commentTotal", store.stream().filter(c -> str(c, "video_id").equals(r.s("video_id"))).count());
        return o;
    }

    /** The replies to comment_id after the one named by id when given, else the page asked for. */
    private JsonObject replyPage(Req r, List<JsonObject> store, Set<String> marks) {
        List<JsonObject> all = replies(store, r.s("comment_id"));
        int after = all.stream().map(c -> str(c, "id")).collect(Collectors.toList()).indexOf(r.s("id")) + 1;
        return result((r.s("id").isEmpty() ? page(all, r.n("page")) : page(all.subList(after, all.size()), 1)).stream()
                .map(c -> replyView(c, r.s("user_id"), marks)).collect(Collectors.toList()));
    }

    /** A comment with its likes (or thanks) as userId sees them, its reply count and its first page of replies. */
    private JsonObject commentView(JsonObject c, String userId, List<JsonObject> store, Set<String> marks) {
        JsonObject o = c.deepCopy();
        String id = str(c, "id");
        long marked = marks.stream().filter(l -> l.endsWith(":" + id)).count();
        o.addProperty("like", marked);
        o.addProperty("thx_num", marked);
        o.addProperty("is_like", marks.contains(userId + ":" + id) ? 1 : 0);
        List<JsonObject> replies = replies(store, id);
        o.addProperty("child_comment", replies.size());
        o.add("descReply", gson.toJsonTree(page(replies, 1).stream().map(x -> replyView(x, userId, marks)).collect(Collectors.toList())));
        return o;
    }

    /** A reply as the reply rows read it: its author as from_*, the one it answers as to_*. */
    private static JsonObject replyView(JsonObject c, String userId, Set<String> marks) {
        JsonObject o = new JsonObject();
        String[][] names = {{"id", "id"}, {"comment_id", "comment_id"}, {"comment", "comment"}, {"media", "media"}, {"from_uid", "user_id"},
                {"from_nickname", "user_nikename"}, {"from_image", "user_image"}, {"to_uid", "to_uid"}, {"to_nickname", "to_nikename"},
                {"to_image", "to_image"}, {"user_type", "user_type"}, {"create_time", "create_time"}};
        for (String[] n : names) {
            if (c.has(n[1])) {
                o.add(n[0], c.get(n[1]));
            }
        }
        String id = str(c, "id");
        o.addProperty("like", marks.stream().filter(l -> l.endsWith(":" + id)).count());
        o.addProperty("is_like", marks.contains(userId + ":" + id) ? 1 : 0);
        return o;
    }

    /** Deletes one's own comment with its replies, or one's own reply (id naming it). */
    private Object deleteComment(Req r, List<JsonObject> store) {
        String id = r.s("id").isEmpty() ? r.s("comment_id") : r.s("id");
        if (!str(find(store, id), "user_id").equals(r.user)) {
            throw new Fail(NOT_FOUND, "not one's own comment");
        }
        store.removeIf(c -> str(c, "id").equals(id) || str(c, "comment_id").equals(id));
        return null;
    }

    // Topics as the topic pickers show them, and a user's moments by day.

    /** Each topic with the playlist of that topic (its id and name), as a topic picker hands it on. */
    private List<JsonObject> topicViews(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : rows) {
            JsonObject o = t.deepCopy();
            playlists.values().stream().filter(p -> str(p, "cn_topic_name").equalsIgnoreCase(str(t, "cn_topic_name"))).findFirst().ifPresent(p -> {
                o.addProperty("playlist_id", str(p, "playlist_id"));
                o.addProperty("cn_name", str(p, "cn_name"));
            });
            out.add(o);
        }
        return out;
    }

    /** Whether the video is in a practice list (topic 2, word 3 or phrase 4), the kinds the recommendation cards show. */
    private boolean practiceList(JsonObject v) {
        JsonObject p = playlists.get(str(v, "playlist_id"));
        return p != null && num(p, "playlist_type") >= 2;
    }

    private void irisLayoutRoutes() {
        // A user's moments: their videos, newest first, a page of perpage, and the days they fall on.
        route("GET api/v1/user/dynamic/{user_id}", r -> {
            String owner = str(user(r.s("user_id")), "user_id");
            int per = (int) Math.max(1, r.n("perpage"));
            List<JsonObject> moments = videoViews(v -> str(v, "user_id").equals(owner), String.valueOf(r.user)).stream()
                    .skip(Math.max(0, r.n("page") - 1) * per).limit(per).collect(Collectors.toList());
            java.time.ZoneId zone = java.time.ZoneId.systemDefault();
            Map<Long, Integer> days = new java.util.TreeMap<>(Comparator.reverseOrder());
            for (JsonObject m : moments) {
                long time = m.get("video_createtime").getAsLong();
                m.addProperty("date_time", String.valueOf(time));
                m.addProperty("is_delete", 0);
                days.merge(java.time.Instant.ofEpochSecond(time).atZone(zone).toLocalDate().atStartOfDay(zone).toEpochSecond(), 1, Integer::sum);
            }
            List<JsonObject> dates = new ArrayList<>();
            days.forEach((day, count) -> {
                JsonObject d = new JsonObject();
                d.addProperty("date_time", String.valueOf(day));
                d.addProperty("create_time", String.valueOf(day));
                d.addProperty("user_id", owner);
                d.addProperty("super_num", count);
                dates.add(d);
            });
            return Map.of("timeline_info", moments, "notebook_info", dates);
        });
    }

    // ---------------------------------------------------------------- welcome reward

    /** The welcome reward a registration credits. */
    static final String WELCOME = "welcome";
    /** Points of the welcome reward. */
    static final Map<String, Integer> REWARDS = Map.of(WELCOME, 30);
    /** The welcome rewards credited ("user:welcome") with the time. */
    final Map<String, Long> rewards = new HashMap<>();

    private int rewardPoints(String userId, long since) {
        return rewards.entrySet().stream().filter(e -> e.getKey().startsWith(userId + ":") && e.getValue() >= since)
                .mapToInt(e -> REWARDS.get(e.getKey().substring(userId.length() + 1))).sum();
    }

    // ---------------------------------------------------------------- help replies to the user's posts

    private void routesJ46() {
        route("GET v2api/msg_GetUserReplyAssistMsg.php", r -> result(page(helpReplies(r.s("user_id")), r.n("page"))));
    }

    /** The message counts with the help replies to the user's posts, new and old; the new ones count in the total. */
    @SuppressWarnings("unchecked")
    private Object withHelpReplies(Object counts, String userId) {
        Map<String, Object> o = (Map<String, Object>) counts;
        Map<Boolean, List<JsonObject>> help = helpReplies(userId).stream().collect(Collectors.partitioningBy(h -> h.get("is_new").getAsBoolean()));
        o.put("new_mutual_help_msg", help.get(true));
        o.put("old_mutual_help_msg", help.get(false));
        o.put("total_num", ((Number) o.get("total_num")).longValue() + help.get(true).size());
        return o;
    }

    /**
     * The help replies others wrote under the user's posts, newest first, as the message centre reads them: new when
     * written after the user last viewed them (msg_AssistMsgWatchTime).
     */
    private List<JsonObject> helpReplies(String userId) {
        long seen = users.containsKey(userId) ? num(users.get(userId), "assist_watch_time") : 0;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : assists) {
            JsonObject v = videos.get(str(c, "video_id"));
            if (v == null || !str(v, "user_id").equals(userId) || str(c, "user_id").equals(userId)) {
                continue;
            }
            JsonObject post = videoView(v, userId), o = new JsonObject();
            for (String k : new String[]{"video_id", "video_name", "video_img"}) {
                o.add(k, post.get(k));
            }
            for (String k : new String[]{"user_nikename", "user_image", "create_time"}) {
                o.add(k, c.get(k));
            }
            o.addProperty("assist_content", str(c, "comment"));
            o.addProperty("is_new", c.get("create_time").getAsLong() > seen);
            out.add(0, o);
        }
        return out;
    }

    // ---------------------------------------------------------------- sentence patterns

    /**
     * The sentence patterns of a level (progress kind 5): the caption lines of the level's videos, each
     * under its video's playlist, done (or, when done is false, not yet) once the user has watched that video.
     */
    private JsonObject sentencePage(Req r, boolean done) {
        Set<String> seen = watches.stream().filter(w -> str(w, "user_id").equals(r.s("user_id"))).map(w -> str(w, "video_id")).collect(Collectors.toSet());
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject v : videos.values()) {
            if (v.has("captions") && (r.s("difficulty").isEmpty() || num(v, "difficulty") == (int) Float.parseFloat(r.s("difficulty")))) {
                for (JsonElement line : v.getAsJsonArray("captions")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("playlist_id", str(v, "playlist_id"));
                    row.addProperty("playlist_name", line.getAsJsonArray().get(0).getAsString());
                    row.addProperty("cn_name_translate", line.getAsJsonArray().get(1).getAsString());
                    row.addProperty("is_complete", seen.contains(str(v, "video_id")) ? 1 : 0);
                    all.add(row);
                }
            }
        }
        JsonObject o = result(page(all.stream().filter(x -> (num(x, "is_complete") == 1) == done).collect(Collectors.toList()), r.n("page")));
        o.addProperty("total", all.size());
        o.addProperty("finish_total", all.stream().filter(x -> num(x, "is_complete") == 1).count());
        return o;
    }
}
