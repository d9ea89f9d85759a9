// Stands in for the vendor's open-API server: the serial lock list
// (GET /app/v1/common/config/pro?key=lock_serial, read by bomb/SerialService) and the usage
// statistics upload (POST /data_collection/v1/collect, sent by statistical/StatisticalService).
// Plain http on 127.0.0.1; it keeps what it received and can be told to fail with HTTP 500.
package com.melsatra.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves two JSON endpoints over plain HTTP on CameraServer.HOST and records what the app sends.
 * The serial-list endpoint answers only the exact query pair key=lock_serial, placing the stored
 * serials in data.config.value; any other query gets a null config. The collect endpoint stores
 * each body whose records field is a JSON array and gives HTTP 400 otherwise. Both wrap their data
 * in the same success envelope. While failing is set, both endpoints answer HTTP 500 and store
 * nothing. start and stop are synchronized and do nothing when repeated, and getPort reports the
 * bound port once the server is running.
 */
public class OpenApiServer {
    public static final int DEFAULT_PORT = 18080;

    private final int port;
    private HttpServer server;
    private volatile String serials = "";
    private volatile boolean failing;
    private final List<JsonObject> bodies = new CopyOnWriteArrayList<>();

    public OpenApiServer() {
        this(DEFAULT_PORT);
    }

    /** @param port the port to listen on; 0 picks a free one (see getPort) */
    public OpenApiServer(int port) {
        this.port = port;
    }

    public synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(CameraServer.HOST, port), 0);
        server.createContext("/app/v1/common/config/pro", this::serial);
        server.createContext("/data_collection/v1/collect", this::collect);
        server.start();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
    }

    public synchronized int getPort() {
        return server == null ? port : server.getAddress().getPort();
    }

    /** The serial list answered as data.config.value ("" until set). */
    public void setSerials(String serials) {
        this.serials = serials;
    }

    /** While true, every request gets HTTP 500 and nothing is stored. */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    /** Every statistics body received, in order: {app, records:[...]}. */
    public List<JsonObject> getBodies() {
        return new ArrayList<>(bodies);
    }

    /** The records of every statistics body received, in order. */
    public List<JsonObject> getRecords() {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject body : bodies) {
            JsonElement list = body.get("records");
            if (list != null && list.isJsonArray()) {
                for (JsonElement record : list.getAsJsonArray()) records.add(record.getAsJsonObject());
            }
        }
        return records;
    }

    private void serial(HttpExchange exchange) throws IOException {
        if (failing) {
            fail(exchange);
            return;
        }
        String query = exchange.getRequestURI().getQuery();
        JsonObject data = new JsonObject();
        if (query != null && List.of(query.split("&")).contains("key=lock_serial")) {
            JsonObject config = new JsonObject();
            config.addProperty("app", "pro");
            config.addProperty("key", "lock_serial");
            config.addProperty("value", serials);
            data.add("config", config);
        } else {
            data.add("config", null);
        }
        reply(exchange, data);
    }

    private void collect(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (failing) {
            fail(exchange);
            return;
        }
        JsonElement statistic;
        try {
            statistic = new JsonParser().parse(body);
        } catch (JsonSyntaxException e) {
            statistic = null;
        }
        if (statistic == null || !statistic.isJsonObject() || !(statistic.getAsJsonObject().get("records") instanceof JsonArray)) {
            CameraServer.send(exchange, 400, "text/plain", "bad request".getBytes(StandardCharsets.UTF_8));
            return;
        }
        bodies.add(statistic.getAsJsonObject());
        reply(exchange, new JsonObject());
    }

    private void reply(HttpExchange exchange, JsonObject data) throws IOException {
        TimeZone zone = TimeZone.getDefault();
        JsonObject timeInfo = new JsonObject();
        timeInfo.addProperty("timezone", zone.getRawOffset() / 3600000);
        timeInfo.addProperty("rawOffset", zone.getRawOffset());
        timeInfo.addProperty("timezoneID", zone.getID());
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("timeInfo", timeInfo);
        reply.add("data", data);
        reply.addProperty("requestId", UUID.randomUUID().toString());
        reply.addProperty("errorMsg", "");
        CameraServer.send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void fail(HttpExchange exchange) throws IOException {
        CameraServer.send(exchange, 500, "text/plain", "failing on purpose".getBytes(StandardCharsets.UTF_8));
    }
}
