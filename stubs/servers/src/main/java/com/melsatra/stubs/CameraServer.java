// Stands in for the 360° camera's network side: the command API and state
// polling on port 20000 and the file server on port 8000, both on 127.0.0.1, answering from a
// Camera, and the preview stream's address (rtmp://host/live/preview, RTMP's port 1935) as a plain
// connection that sends no media and is closed when the preview restarts or stops. stop() drops
// them all, as a camera that went away would.
package com.melsatra.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CameraServer {
    /** This machine; -Dcamera.host picks another loopback address (127.0.0.N) for a second run beside the first. */
    public static final String HOST = System.getProperty("camera.host", "127.0.0.1");
    public static final int COMMAND_PORT = 20000;
    public static final int FILE_PORT = 8000;
    /** RTMP's default port: the preview url names none. */
    public static final int PREVIEW_PORT = 1935;

    private final Camera camera;
    private HttpServer commands;
    private HttpServer files;
    private ServerSocket preview;
    /** The preview stream's open connections, guarded by the camera, whose commands end them. */
    private final List<Socket> streams = new ArrayList<>();

    public CameraServer(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }

    public synchronized void start() throws IOException {
        if (commands != null) return;
        commands = HttpServer.create(new InetSocketAddress(HOST, COMMAND_PORT), 0);
        commands.createContext("/", this::command);
        files = HttpServer.create(new InetSocketAddress(HOST, FILE_PORT), 0);
        files.createContext("/", this::file);
        commands.start();
        files.start();
        preview = new ServerSocket();
        preview.bind(new InetSocketAddress(HOST, PREVIEW_PORT));
        camera.setPreviewEnded(this::endStreams);
        ServerSocket listener = preview;
        new Thread(() -> acceptStreams(listener), "preview-stream").start();
    }

    public synchronized void stop() {
        if (commands == null) return;
        commands.stop(0);
        files.stop(0);
        close(preview);
        synchronized (camera) {
            endStreams();
        }
        commands = null;
        files = null;
        preview = null;
    }

    /** Holds each connection to the preview address while the camera previews; refuses it otherwise. */
    private void acceptStreams(ServerSocket listener) {
        while (!listener.isClosed()) {
            try {
                Socket stream = listener.accept();
                synchronized (camera) {
                    if ((camera.getCamState() & Camera.PREVIEW) != 0) {
                        streams.add(stream);
                        continue;
                    }
                }
                close(stream);
            } catch (IOException closed) {
                // the listener was closed by stop()
            }
        }
    }

    private void endStreams() {
        streams.forEach(CameraServer::close);
        streams.clear();
    }

    private static void close(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void command(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject reply;
        if (path.equals("/osc/state")) {
            reply = camera.state();
        } else if (path.equals("/osc/commands/execute")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement request = body.isBlank() ? null : new JsonParser().parse(body);
            if (request == null || !request.isJsonObject()) {
                send(exchange, 400, "text/plain", "bad request".getBytes(StandardCharsets.UTF_8));
                return;
            }
            reply = camera.execute(request.getAsJsonObject());
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] bytes = camera.file(path);
        if (bytes == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            String type = path.endsWith(".jpg") ? "image/jpeg" : path.endsWith(".mp4") ? "video/mp4"
                    : path.endsWith(".prj") ? "application/xml" : "application/octet-stream";
            send(exchange, 200, type, bytes);
        }
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) out.write(body);
        }
    }
}
