/*
 * Stand-in for the app's backend host (its server is not to be had here): a small HTTP server on
 * 127.0.0.1 that serves the config files under stubs/backend/files by path (404 when a file is
 * absent) and handles doge_server_mining/add.php by storing the user and answering with it as a
 * Post. Point the app at it with the system property "server".
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    private final Path root;
    private final HttpServer server;
    private final List<Map<String, String>> users = Collections.synchronizedList(new ArrayList<>());

    public BackendServer(String filesDir) throws IOException {
        root = Paths.get(filesDir).toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts serving and returns the base url, ending in "/". */
    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The users that add.php stored, each with the form fields that it was sent. */
    public List<Map<String, String>> users() {
        return users;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/doge_server_mining/add.php") && exchange.getRequestMethod().equals("POST")) {
            Map<String, String> user = new LinkedHashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    user.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
                }
            }
            users.add(user);
            Map<String, Object> post = new LinkedHashMap<>();
            post.put("ID", users.size());
            post.put("message", "user added");
            post.put("REF_CODE", Integer.parseInt(user.get("REF_CODE")));
            post.put("VALUE", Long.parseLong(user.get("VALUE")));
            post.put("NAME", user.get("NAME"));
            send(exchange, 200, new Gson().toJson(post).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Path file = root.resolve(path.substring(1)).normalize();
        if (file.startsWith(root) && Files.isRegularFile(file)) {
            send(exchange, 200, Files.readAllBytes(file));
        } else {
            send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
