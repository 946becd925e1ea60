// Stands in for the app's video server and for the YouTube Data API's search, on this machine,
// both answered from a data file (stubs/videos.json).
// On its own: java -cp target/classes:<gson jar> com.mylibrary.VideoServer [port] [data file]
package com.mylibrary;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VideoServer {

    private final HttpServer server;
    private final Map<String, List<Map<String, String>>> categories;

    public VideoServer(int port, String dataFile) throws IOException {
        categories = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8),
                new TypeToken<LinkedHashMap<String, List<Map<String, String>>>>() {
                }.getType());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/videos", this::videos);
        server.createContext("/youtube/v3/search", this::search);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // a category's videos from offset up to limit, as the app's server gives them; another status
    // for an unknown category
    private void videos(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        List<Map<String, String>> videos = categories.get(query.get("category"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", videos == null ? "fail" : "success");
        if (videos == null) {
            videos = new ArrayList<>();
        }
        int offset = Math.min(Integer.parseInt(query.getOrDefault("offset", "0")), videos.size());
        int limit = Math.min(Integer.parseInt(query.getOrDefault("limit", String.valueOf(videos.size()))),
                videos.size());
        reply.put("offset", String.valueOf(offset));
        reply.put("totalRecord", String.valueOf(videos.size()));
        reply.put("limit", String.valueOf(limit));
        reply.put("data", videos.subList(offset, Math.max(offset, limit)));
        send(exchange, reply);
    }

    // the videos related to one: the other videos of its category, at most maxResults of them
    private void search(HttpExchange exchange) throws IOException {
        // Related videos here are only the other videos of each category in the data file that
        // holds the given id, in file order, and every parameter but relatedToVideoId and
        // maxResults is ignored, the API key included; the YouTube Data API picks related videos
        // itself and rejects a request without a valid key.
        Map<String, String> query = query(exchange);
        String videoId = query.get("relatedToVideoId");
        int maxResults = Integer.parseInt(query.getOrDefault("maxResults", "5"));
        List<Object> items = new ArrayList<>();
        for (List<Map<String, String>> videos : categories.values()) {
            if (videos.stream().anyMatch(video -> video.get("url").equals(videoId))) {
                for (Map<String, String> video : videos) {
                    if (!video.get("url").equals(videoId) && items.size() < maxResults) {
                        // Each item holds only its id and a snippet with the title, whereas
                        // YouTube Data API search results also carry fields such as an etag and
                        // the snippet's channel and thumbnails.
                        items.add(Map.of("id", Map.of("kind", "youtube#video", "videoId", video.get("url")),
                                "snippet", Map.of("title", video.get("name"))));
                    }
                }
            }
        }
        send(exchange, Map.of("items", items));
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void send(HttpExchange exchange, Object reply) throws IOException {
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        VideoServer server = new VideoServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/videos.json");
        System.out.println("Video server on http://localhost:" + server.port() + "/");
    }
}
