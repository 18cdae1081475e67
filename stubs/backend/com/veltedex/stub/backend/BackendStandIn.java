// Stand-in for the watch backend (the app's server, which can't be had): a small HTTP server on
// the JDK's com.sun.net.httpserver that keeps accounts, devices and commands in memory (Store) and
// answers the app's endpoints by its conventions: POST with a JSON body, "Authorization: <token>"
// (none for /create_token), {code, msg, data} on 200, a non-200 status with {code, msg} on error,
// "Token is invalid or expired" (401) for an unknown or expired token. Every answer is computed
// from what was sent and what is stored. Endpoints are grouped by area in the classes listed in
// AREAS; each registers its paths with on() or open().
package com.veltedex.stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendStandIn {
    public static final String TOKEN_INVALID = "Token is invalid or expired";

    /** An endpoint: the signed-in account (null on open paths) and the request body give the data. */
    public interface Endpoint {
        Object answer(Store.Account account, JsonObject body);
    }

    /** An area of the backend that registers its endpoints. */
    public interface Area {
        void register(BackendStandIn server);
    }

    /** A business error: answered with the given HTTP status and {code, msg}. */
    public static class ApiError extends RuntimeException {
        final int status;
        final int code;
        Object data;

        public ApiError(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }

        /** A business error whose reply also carries data (e.g. the phone of a watch's admin). */
        public ApiError(int status, int code, String msg, Object data) {
            this(status, code, msg);
            this.data = data;
        }
    }

    private static final Area[] AREAS = {new AccountEndpoints(), new DeviceEndpoints(), new CommandEndpoints(), new AccountManagementEndpoints(), new HealthEndpoints(), new MessageEndpoints(), new RemindEndpoints(), new SchoolEndpoints(), new HomeEndpoints(), new LocationEndpoints(), new FenceEndpoints(), new RechargeEndpoints(), new VoiceEndpoints(), new ShareEndpoints(), new WatchSettingEndpoints()};

    public final Store store = new Store();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Boolean> needsToken = new HashMap<>();
    private final List<String[]> requests = Collections.synchronizedList(new ArrayList<>());
    private final Gson gson = new Gson();
    /** Files the stand-in serves on GET by path (e.g. recordings a test adds). */
    public final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    private final HttpServer http;

    /** The consumer (parent) account every start holds: -Dstub.account / -Dstub.password. */
    public static final String ACCOUNT = System.getProperty("stub.account", "13800000000");
    public static final String PASSWORD = System.getProperty("stub.password", "123456");

    private BackendStandIn(int port) throws IOException {
        store.addAccount(ACCOUNT, PASSWORD, 2);
        for (Area area : AREAS) area.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts the server on the port (0 = a free one). */
    public static BackendStandIn start(int port) throws IOException {
        return new BackendStandIn(port);
    }

    /** The base URL the app is pointed at, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** An endpoint that needs a valid token. */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        needsToken.put(path, true);
    }

    /** An endpoint that answers without a token. */
    public void open(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        needsToken.put(path, false);
    }

    /** The endpoint registered at the path (an area may wrap another's), or null. */
    public Endpoint endpoint(String path) {
        return endpoints.get(path);
    }

    /** Each request received so far: {path, Authorization header or null}. */
    public List<String[]> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        requests.add(new String[]{path, token});
        byte[] file = files.get(path);
        if (file != null && "GET".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        JsonObject reply = new JsonObject();
        int status = 200;
        try {
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) throw new ApiError(404, 404, "Not found: " + path);
            if (!"POST".equals(exchange.getRequestMethod())) throw new ApiError(405, 405, "Method not allowed");
            JsonElement parsed = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            Store.Account account = null;
            if (needsToken.get(path)) {
                account = store.accountOfToken(token);
                if (account == null) throw new ApiError(401, 401, TOKEN_INVALID);
            }
            Object data = endpoint.answer(account, body);
            reply.addProperty("code", 0);
            reply.addProperty("msg", "success");
            reply.add("data", gson.toJsonTree(data));
        } catch (ApiError e) {
            status = e.status;
            reply.addProperty("code", e.code);
            reply.addProperty("msg", e.getMessage());
            if (e.data != null) reply.add("data", gson.toJsonTree(e.data));
        } catch (RuntimeException e) {
            status = 400;
            reply.addProperty("code", 400);
            reply.addProperty("msg", "Bad request: " + e.getMessage());
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A list page as the app reads it: {content, paging: {page, pageSize}, totalElements}. */
    public static JsonObject page(List<? extends JsonElement> all, JsonObject body) {
        int page = body.has("page") ? body.get("page").getAsInt() : 0;
        int pageSize = body.has("pageSize") ? body.get("pageSize").getAsInt() : 20;
        JsonObject paged = new JsonObject();
        com.google.gson.JsonArray content = new com.google.gson.JsonArray();
        for (int i = page * pageSize; i < Math.min(all.size(), (page + 1) * pageSize); i++) {
            content.add(all.get(i));
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("page", page);
        paging.addProperty("pageSize", pageSize);
        paged.add("content", content);
        paged.add("paging", paging);
        paged.addProperty("totalElements", all.size());
        return paged;
    }

    /** A required string field; a missing one is the caller's error. */
    public static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) {
            throw new ApiError(400, 400, name + " is required");
        }
        return value.getAsString();
    }

    /**
     * Runs it standalone: java ... BackendStandIn PORT [ACCOUNT PASSWORD] — the optional account is
     * another consumer (parent) account to sign in with.
     */
    public static void main(String[] args) throws IOException {
        BackendStandIn server = start(Integer.parseInt(args[0]));
        if (args.length >= 3) server.store.addAccount(args[1], args[2], 2);
        System.out.println("backend stand-in at " + server.url());
    }
}
