/*
 * Stand-in for the API server that com.solvolia.net talks to, on the JDK's HTTP server and on
 * localhost only. Run it with `java stubs/apiserver/stub/ApiServer.java [port]` (8765, the port of
 * the shipped settings, by default); the tests start it in-process.
 *   GET /user/check?uid=&token=   an empty token is an error, any other succeeds.
 *   GET /role/data?uid=&role_id=  an empty role id is an error; else {"created_at":"<seconds>"},
 *                                 the time this server first saw that role of that uid.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {
    private static final Map<String, Long> roleCreateTimes = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("API server stand-in on http://localhost:" + port);
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/user/check", exchange -> {
            Map<String, String> query = query(exchange);
            if (query.getOrDefault("token", "").isEmpty()) {
                answer(exchange, error("token_empty", "token is empty"));
            } else {
                answer(exchange, "{\"success\":true,\"data\":{}}");
            }
        });
        server.createContext("/role/data", exchange -> {
            Map<String, String> query = query(exchange);
            String roleId = query.getOrDefault("role_id", "");
            if (roleId.isEmpty()) {
                answer(exchange, error("role_empty", "role id is empty"));
                return;
            }
            long createdAt = roleCreateTimes.computeIfAbsent(query.get("uid") + "\n" + roleId,
                    key -> System.currentTimeMillis() / 1000);
            answer(exchange, "{\"success\":true,\"data\":{\"created_at\":\"" + createdAt + "\"}}");
        });
        server.start();
        return server;
    }

    private static String error(String id, String message) {
        return "{\"success\":false,\"error\":{\"id\":\"" + id + "\",\"message\":\"" + message + "\"}}";
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
