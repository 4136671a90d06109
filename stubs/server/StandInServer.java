/*
 * Stand-in for the app's servers: every *.example host the app names (the Volley actions of com.norvidor.protocal,
 * the Retrofit services, the gateway REST calls, file uploads and images, the video SDK's requests, the update
 * check). It is not the real service: a small local server that the JVM's proxy and trust-store settings
 * (pom.xml, standin.settings) put in their place, so no URL of the app changes. It keeps what the app sends in a
 * Store and answers from it; which request touches which collection, with which operation and reply key, is the
 * table actions.tsv beside this file; seed.json holds the insurer's data. Runs in the tests' JVM.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

public final class StandInServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    private static final String PASSWORD = "standin";
    private static final String HTTPS_PROXY_PORT = System.getProperty("https.proxyPort", "18443");
    private static final String HTTP_PROXY_PORT = System.getProperty("http.proxyPort", "18080");

    /** A refused request: its code, message and body (if any) go into the reply's shape (code 8 = login expired). */
    public static final class Refusal extends Exception {
        public final int code;
        final Object body;

        public Refusal(int code, String message) {
            this(code, message, null);
        }

        public Refusal(int code, String message, Object body) {
            super(message);
            this.code = code;
            this.body = body;
        }
    }

    /** Bytes served as they are (images, uploaded files). */
    public static final class Bytes {
        final String type;
        final byte[] data;

        public Bytes(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    /** One row of actions.tsv. */
    public static final class Row {
        public final String request, shape, collection, op, reply, id;
        public final List<String[]> filters = new ArrayList<>();
        final String method;
        final Pattern path;
        final List<String> pathNames = new ArrayList<>();

        Row(String[] cols) {
            request = cols[0];
            shape = cols[1];
            collection = cols[2];
            op = cols[3];
            reply = cols.length > 4 ? cols[4] : "-";
            id = cols.length > 5 ? cols[5] : "-";
            for (int i = 6; i < cols.length; i++) {
                filters.add(cols[i].split("=", 2));
            }
            int space = request.indexOf(' ');
            if (space > 0) {
                method = request.substring(0, space);
                Matcher names = Pattern.compile("\\{(\\w+)}").matcher(request.substring(space + 1));
                while (names.find()) {
                    pathNames.add(names.group(1));
                }
                path = Pattern.compile(request.substring(space + 1).replaceAll("\\{\\w+}", "([^/]+)"));
            } else {
                method = null;
                path = null;
            }
        }

        /** The record field the id column names (the right side of `request=record`). */
        public String idField() {
            return id.contains("=") ? id.substring(id.indexOf('=') + 1) : id;
        }

        /** The request field that selects a record. */
        public String idRequestField() {
            return id.contains("=") ? id.substring(0, id.indexOf('=')) : id;
        }
    }

    /** What one request brings to an operation. */
    public static final class Call {
        public final StandInServer server;
        public final Store store;
        public final Row row;
        public final String key;
        public final JsonObject fields;
        public final JsonObject user;
        public final byte[] bytes;
        final RecordedRequest request;
        /** A login sets the token that the Volley envelope's header carries back. */
        public String replyToken;

        Call(StandInServer server, Row row, String key, JsonObject fields, JsonObject user, RecordedRequest request,
             byte[] bytes) {
            this.server = server;
            this.store = server.store;
            this.row = row;
            this.key = key;
            this.fields = fields;
            this.user = user;
            this.request = request;
            this.bytes = bytes;
        }

        public String header(String name) {
            return request.getHeader(name);
        }

        /** A request field as text, or null when it is missing or JSON null. */
        public String field(String name) {
            JsonElement value = fields.get(name);
            return value == null || value.isJsonNull() ? null
                    : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        public JsonObject requireUser() throws Refusal {
            if (user == null) {
                throw new Refusal(8, "登录信息过期，请重新登录");
            }
            return user;
        }

        public String userId() {
            return user == null ? null : user.get("user_id").getAsString();
        }
    }

    private final Store store;
    private final List<Row> rows = new ArrayList<>();
    private final Map<String, Row> actions = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    /** The tokens given out, each with its user's id. */
    final Map<String, String> tokens = Collections.synchronizedMap(new HashMap<>());
    private final MockWebServer https = new MockWebServer();
    private final MockWebServer http = new MockWebServer();

    private StandInServer(File dir) throws Exception {
        for (String line : Files.readAllLines(new File(dir, "actions.tsv").toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            Row row = new Row(line.split("\t+"));
            rows.add(row);
            if (row.method == null) {
                actions.put(row.request, row);
            }
        }
        store = new Store(JsonParser.parseString(
                new String(Files.readAllBytes(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject());
    }

    /**
     * Starts the stand-in as the JVM's https proxy (tunnels and TLS for every https host) and http proxy (plain http
     * hosts), with the table and seed of -Dstandin.dir. Call it in the test or @Before (a TLS context made earlier,
     * outside the test's sandbox, is another security provider's).
     */
    public static StandInServer start() throws Exception {
        File dir = new File(System.getProperty("standin.dir", "stubs/server"));
        StandInServer server = new StandInServer(dir);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "server.p12"))) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(factory.getKeyManagers(), null, null);
        server.https.useHttps(tls.getSocketFactory(), true);
        server.https.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return server.safeAnswer(request);
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        server.http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return server.safeAnswer(request);
            }
        });
        // free ports, so that several test JVMs on one machine don't clash; the JVM's proxy selector reads the
        // ports at each connection, and shutdown() gives back the ports of the settings (where nothing answers)
        server.https.start(0);
        server.http.start(0);
        System.setProperty("https.proxyPort", String.valueOf(server.https.getPort()));
        System.setProperty("http.proxyPort", String.valueOf(server.http.getPort()));
        server.log("started with " + server.rows.size() + " actions; seed: " + server.store.describe());
        return server;
    }

    public void shutdown() throws Exception {
        System.setProperty("https.proxyPort", HTTPS_PROXY_PORT);
        System.setProperty("http.proxyPort", HTTP_PROXY_PORT);
        https.shutdown();
        http.shutdown();
    }

    public Store store() {
        return store;
    }

    /** The stand-in's log: what it tells (SMS codes, captcha texts, unknown requests). */
    public void log(String line) {
        log.add(line);
        System.out.println("[stand-in] " + line);
    }

    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The last SMS code the log shows for this phone number, or null. */
    public String smsCode(String mobile) {
        return lastInLog("SMS to " + mobile + ": ");
    }

    /** The last captcha text the log shows for this phone number, or null. */
    public String imageCode(String mobile) {
        return lastInLog("captcha for " + mobile + ": ");
    }

    private String lastInLog(String prefix) {
        List<String> lines = log();
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).startsWith(prefix)) {
                return lines.get(i).substring(prefix.length()).split(" ")[0];
            }
        }
        return null;
    }

    /** Logs this phone's user in (as quick login does) and returns the token. */
    public String login(String mobile) {
        return Accounts.logIn(this, Accounts.account(this, mobile));
    }

    /** The only way an order becomes paid: a test's own call. */
    public void markPaid(String orderNo) {
        for (JsonObject order : store.list("pay_orders")) {
            if (orderNo.equals(Store.text(order, "order_no"))) {
                order.addProperty("pay_state", 1);
            }
        }
    }

    private MockResponse safeAnswer(RecordedRequest request) {
        try {
            return answer(request);
        } catch (RuntimeException e) {
            log("failed " + request.getRequestLine() + ": " + e);
            return reply("gate", null, null, -1, String.valueOf(e), null);
        }
    }

    private MockResponse answer(RecordedRequest request) {
        if ("CONNECT".equals(request.getMethod())) {
            return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        }
        // the plain http proxy gets the absolute URL, which RecordedRequest.getPath() turns into "/"
        String target = request.getRequestLine().split(" ")[1];
        if (!target.startsWith("/")) {
            int slash = target.indexOf('/', target.indexOf("//") + 2);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
        JsonObject fields = new JsonObject();
        if (target.contains("?")) {
            for (String pair : target.substring(target.indexOf('?') + 1).split("&")) {
                String[] kv = pair.split("=", 2);
                fields.addProperty(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }
        byte[] bytes = request.getBody().readByteArray();
        String token = bearer(request.getHeader("token_id"));
        if (token == null) {
            token = bearer(request.getHeader("Authorization"));
        }
        if (token == null && fields.has("userToken")) {
            // the video SDK sends its user token among the common query parameters
            token = bearer(fields.get("userToken").getAsString());
        }
        String key = null;
        JsonElement body = null;
        try {
            body = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
        } catch (RuntimeException notJson) {
            // a form or multipart body: kept as bytes for the code that reads it
        }
        if (body != null && body.isJsonObject()) {
            JsonObject object = body.getAsJsonObject();
            if (object.has("key") && object.has("header") && object.get("body") != null
                    && object.get("body").isJsonObject()) {
                key = object.get("key").getAsString();
                JsonElement headerToken = object.getAsJsonObject("header").get("token_id");
                if (token == null && headerToken != null && !headerToken.isJsonNull()) {
                    token = bearer(headerToken.getAsString());
                }
                object = object.getAsJsonObject("body");
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                fields.add(entry.getKey(), entry.getValue());
            }
        }
        Row row = null;
        if (path.equals("/action") || path.startsWith("/action/")) {
            if (path.startsWith("/action/")) {
                key = path.substring(path.lastIndexOf('/') + 1);
            }
            row = actions.get(key);
        }
        if (row == null) {
            for (Row candidate : rows) {
                Matcher match = candidate.path == null ? null : candidate.path.matcher(path);
                if (match != null && candidate.method.equals(request.getMethod()) && match.matches()) {
                    row = candidate;
                    for (int i = 0; i < candidate.pathNames.size(); i++) {
                        fields.addProperty(candidate.pathNames.get(i), decode(match.group(i + 1)));
                    }
                    break;
                }
            }
        }
        if (row == null) {
            log("UNKNOWN " + request.getMethod() + " " + path
                    + (key != null ? " key " + key : ""));
            return reply(path.startsWith("/action") ? "volley" : "gate", key, null, -1, "unknown action " + key, null);
        }
        try {
            JsonObject user = null;
            if (token != null) {
                String userId = tokens.get(token);
                if (userId == null) {
                    // no user: an action that needs one refuses with 8 (Call.requireUser)
                    log("a token it did not give: " + token);
                } else {
                    user = store.find("users", "user_id", userId);
                }
            }
            Call call = new Call(this, row, key != null ? key : row.request, fields, user, request, bytes);
            Object result = run(call);
            log("answered " + call.key);
            return reply(row.shape, call.key, call.replyToken, 0, "", result);
        } catch (Refusal refusal) {
            log("refused " + row.request + ": " + refusal.code + " " + refusal.getMessage());
            return reply(row.shape, key, null, refusal.code, refusal.getMessage(), refusal.body);
        } catch (Exception e) {
            log("failed " + row.request + ": " + e);
            e.printStackTrace();
            return reply(row.shape, key, null, -1, String.valueOf(e), null);
        }
    }

    private Object run(Call call) throws Exception {
        if (call.row.op.startsWith("code:")) {
            Object result;
            String name = call.row.op.substring(5);
            Method method = Class.forName("server." + name.substring(0, name.indexOf('.')))
                    .getDeclaredMethod(name.substring(name.indexOf('.') + 1), Call.class);
            method.setAccessible(true);
            try {
                result = method.invoke(null, call);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
            }
            return wrap(call.row, result);
        }
        return store.run(call);
    }

    /** A result under the row's reply key (`.`: the result itself; `.name`: its field name; `-`: an empty object). */
    static Object wrap(Row row, Object result) {
        if (row.reply.startsWith(".") && row.reply.length() > 1 && result != null) {
            JsonElement tree = GSON.toJsonTree(result);
            return tree.isJsonObject() ? tree.getAsJsonObject().get(row.reply.substring(1)) : null;
        }
        if (result instanceof Bytes || "raw".equals(row.shape) || ".".equals(row.reply)) {
            return result;
        }
        JsonObject wrapped = new JsonObject();
        if (!"-".equals(row.reply)) {
            wrapped.add(row.reply, GSON.toJsonTree(result));
        }
        return wrapped;
    }

    /** The reply in the shape its client reads; always HTTP 200 except a raw error, never an empty body. */
    private MockResponse reply(String shape, String key, String token, int code, String message, Object result) {
        MockResponse response = new MockResponse().setHeader("Cache-Control", "no-store");
        if (result instanceof Bytes) {
            return response.setHeader("Content-Type", ((Bytes) result).type)
                    .setBody(new Buffer().write(((Bytes) result).data));
        }
        JsonElement data = result == null ? JsonNull.INSTANCE : GSON.toJsonTree(result);
        Map<String, Object> out = new LinkedHashMap<>();
        switch (shape) {
            case "volley":
                Map<String, Object> header = new LinkedHashMap<>();
                header.put("token_id", token == null ? "" : token);
                Map<String, Object> retResult = new LinkedHashMap<>();
                retResult.put("ret_code", code);
                retResult.put("ret_msg", message);
                header.put("ret_result", retResult);
                out.put("key", key);
                out.put("header", header);
                out.put("body", data.isJsonNull() ? new JsonObject() : data);
                break;
            case "hh":
                out.put("status", code == 0 ? 200 : code == 8 ? 401 : code);
                out.put("data", data);
                out.put("error_msg", message);
                break;
            case "raw":
                if (code == 0) {
                    return json(response, data.isJsonNull() ? new JsonObject() : data);
                }
                out.put("code", code);
                out.put("message", message);
                return json(response.setResponseCode(code == 8 ? 401 : 400), out);
            default:
                out.put("rc", code);
                out.put("code", code);
                out.put("msg", message);
                out.put("data", data);
        }
        return json(response, out);
    }

    private static MockResponse json(MockResponse response, Object value) {
        return response.setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(value));
    }

    private static String bearer(String value) {
        if (value == null) {
            return null;
        }
        value = value.startsWith("Bearer") ? value.substring(6).trim() : value.trim();
        return value.isEmpty() || value.equals("null") ? null : value;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
