package com.fenlelia.ikindergarten.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's kindergarten platform, which can't be had here: a small HTTP server on a
 * free port of 127.0.0.1, run inside the test JVM. Each path the app calls does its work on an
 * in-memory {@link Store} seeded from stubs/server/seed.json. Starting it sets the system property
 * that points RetrofitHelper and OssManager at it.
 */
public class StandInServer {

    /** One path's work: takes the request, returns a reply (JSON tree, or byte[] for a file). */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** What reached the server. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final byte[] body;
        final Headers headers;

        Request(String method, String path, Map<String, String> params, byte[] body, Headers headers) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
            this.headers = headers;
        }

        public String header(String name) {
            String value = headers.getFirst(name);
            return value == null ? "" : value;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
        }
    }

    private static StandInServer instance;

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    public final List<Request> received = new CopyOnWriteArrayList<>();
    public final Store store = new Store();

    /** The JVM's one server, started on first use; each call resets the store to the seed. */
    public static synchronized StandInServer start() throws IOException {
        if (instance == null) {
            instance = new StandInServer();
        }
        instance.store.reset();
        instance.received.clear();
        return instance;
    }

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        LoginRoutes.register(this);
        MainRoutes.register(this);
        FeeRoutes.register(this);
        HomeRoutes.register(this);
        SocialRoutes.register(this);
        WebRoutes.register(this);
        GrowthRoutes.register(this);
        System.setProperty("ikindergarten.server", url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The requests that reached the given path, oldest first. */
    public List<Request> requests(String path) {
        List<Request> found = new CopyOnWriteArrayList<>();
        for (Request request : received) {
            if (request.path.equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    private void serve(HttpExchange exchange) throws IOException {
        // Retrofit escapes the '/' of a {path} value as %2F: the decoded path is the route.
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        Request request = new Request(exchange.getRequestMethod(), path, params, body, exchange.getRequestHeaders());
        received.add(request);

        Route route = routes.get(path);
        // A route whose path ends in '/' serves every path below it.
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            if (route == null && entry.getKey().endsWith("/") && path.startsWith(entry.getKey())) {
                route = entry.getValue();
            }
        }
        if (route == null && path.startsWith("files/")) {
            route = r -> store.file(r.path.substring("files/".length()));
        }
        byte[] reply;
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        try {
            Object result = route == null ? null : route.handle(request);
            if (result == null) {
                status = 404;
                reply = new byte[0];
            } else if (result instanceof byte[]) {
                reply = (byte[]) result;
                contentType = "application/octet-stream";
            } else {
                reply = new Gson().toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The common reply: a status field, a message and data. */
    static JsonObject reply(String statusField, int status, String message, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty(statusField, status);
        json.addProperty("message", message);
        if (data != null) {
            json.add("data", new Gson().toJsonTree(data));
        }
        return json;
    }
}
