// Stands in for the app's backend (every /ewall_v2.1/ path) and its file store: answers from <dataDir>/<path>.json or answer(), records and logs each request.
package com.gallevan.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    public record Request(String method, String path, Map<String, String> params) {}

    private static final Pattern NAME = Pattern.compile("(?<!file)name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)");

    private final HttpServer server;
    private final File dataDir;
    private final File filesDir;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    private BackendServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir.getCanonicalFile();
        this.filesDir = Files.createTempDirectory("backend-files").toFile().getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port, File dataDir) throws IOException {
        return new BackendServer(port, dataDir);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public List<Request> requests() {
        return requests;
    }

    public void answer(String path, String json) {
        answers.put(path, json);
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        } else if (type != null && type.startsWith("multipart/")) {
            Matcher b = BOUNDARY.matcher(type);
            if (b.find()) parseMultipart(body, b.group(1), params);
        }
        requests.add(new Request(method, path, params));
        System.out.println("[backend] " + method + " " + path + " " + params);

        int status = 200;
        byte[] out = new byte[0];
        String contentType = "application/json; charset=utf-8";
        File file = null;
        if (path.startsWith("/files/")) {
            file = new File(filesDir, path.substring(7)).getCanonicalFile();
            contentType = "application/octet-stream";
            if (!file.toPath().startsWith(filesDir.toPath())) {
                status = 404;
            } else if (method.equals("PUT")) {
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), body);
            } else if (file.isFile()) {
                out = Files.readAllBytes(file.toPath());
            } else {
                status = 404;
            }
        } else if (answers.containsKey(path)) {
            out = page(answers.get(path).getBytes(StandardCharsets.UTF_8), params.get("skip"));
        } else {
            file = new File(dataDir, path + ".json").getCanonicalFile();
            if (file.toPath().startsWith(dataDir.toPath()) && file.isFile()) {
                out = page(Files.readAllBytes(file.toPath()), params.get("skip"));
            } else {
                status = 404;
            }
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // A list is paged as a backend pages it: with skip=N, an answer whose data is an array leaves out its first N items.
    private static byte[] page(byte[] json, String skip) {
        if (skip == null || !skip.matches("\\d+")) return json;
        try {
            JsonElement answer = JsonParser.parseString(new String(json, StandardCharsets.UTF_8));
            JsonElement data = answer.isJsonObject() ? answer.getAsJsonObject().get("data") : null;
            if (data == null || !data.isJsonArray()) return json;
            JsonArray rest = new JsonArray();
            for (int i = Integer.parseInt(skip); i < data.getAsJsonArray().size(); i++) rest.add(data.getAsJsonArray().get(i));
            answer.getAsJsonObject().add("data", rest);
            return answer.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JsonParseException notJson) {
            return json;
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    // Each part: its name, and its text value, or the file name for a file.
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Matcher name = NAME.matcher(headers);
            if (!name.find()) continue;
            Matcher filename = FILENAME.matcher(headers);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            params.put(name.group(1), filename.find() ? filename.group(1)
                    : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099,
                new File(args.length > 1 ? args[1] : "stubs/data"));
        System.out.println("[backend] listening on " + s.url() + ", answers from " + s.dataDir);
        Thread.currentThread().join();
    }
}
