// Stand-in for the outside speech-to-text service the voice transcripts use (its upload and
// getResult calls), which can't be had: a plain server on the JDK's HTTP server, found through the
// app's setting shstar.speech.url. It keeps each upload as an order for its audio URL; the text of
// a recording is only what a test gives with transcript(), any other audio fails (status -1).
package com.veltedex.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class SpeechStandIn {
    private final HttpServer http;
    private final Map<String, String> transcripts = new ConcurrentHashMap<>();
    /** Orders by id: the audio URL each upload named. */
    public final Map<String, String> orders = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();

    public SpeechStandIn() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/v2/api/upload", e -> answer(e, upload(query(e))));
        http.createContext("/v2/api/getResult", e -> answer(e, result(query(e))));
        http.start();
    }

    /** The base URL the app's setting points at, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** What the speech in this audio says. */
    public void transcript(String audioUrl, String text) {
        transcripts.put(audioUrl, text);
    }

    private JsonObject upload(Map<String, String> query) {
        String audio = query.get("audioUrl");
        if (audio == null || audio.isEmpty()) return failure("26601", "audioUrl is required");
        String id = "O" + ids.incrementAndGet();
        orders.put(id, audio);
        JsonObject content = new JsonObject();
        content.addProperty("orderId", id);
        return success(content);
    }

    private JsonObject result(Map<String, String> query) {
        String audio = orders.get(String.valueOf(query.get("orderId")));
        if (audio == null) return failure("26602", "order not found");
        String text = transcripts.get(audio);
        JsonObject info = new JsonObject();
        info.addProperty("status", text == null ? -1 : 4);
        JsonObject content = new JsonObject();
        content.add("orderInfo", info);
        if (text != null) {
            // one lattice entry whose words are the characters of the text
            JsonArray cw = new JsonArray();
            text.codePoints().forEach(c -> {
                JsonObject w = new JsonObject();
                w.addProperty("w", new String(Character.toChars(c)));
                cw.add(w);
            });
            JsonObject ws = new JsonObject();
            ws.add("cw", cw);
            JsonArray wsList = new JsonArray();
            wsList.add(ws);
            JsonObject rt = new JsonObject();
            rt.add("ws", wsList);
            JsonArray rtList = new JsonArray();
            rtList.add(rt);
            JsonObject st = new JsonObject();
            st.add("rt", rtList);
            JsonObject best = new JsonObject();
            best.add("st", st);
            JsonObject entry = new JsonObject();
            entry.add("json_1best", best);
            JsonArray lattice = new JsonArray();
            lattice.add(entry);
            JsonObject orderResult = new JsonObject();
            orderResult.add("lattice", lattice);
            content.addProperty("orderResult", orderResult.toString());
        }
        return success(content);
    }

    private static JsonObject success(JsonObject content) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "000000");
        reply.add("content", content);
        return reply;
    }

    private static JsonObject failure(String code, String desc) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("descInfo", desc);
        return reply;
    }

    /** The query as sent: name=value pairs split at the first "=", each value URL-decoded. */
    private static Map<String, String> query(HttpExchange e) {
        Map<String, String> values = new HashMap<>();
        String raw = e.getRequestURI().getRawQuery();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static void answer(HttpExchange e, JsonObject reply) throws IOException {
        e.getRequestBody().readAllBytes();
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        e.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        e.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = e.getResponseBody()) {
            out.write(bytes);
        }
    }
}
