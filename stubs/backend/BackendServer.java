// Stand-in for the app's backend service (the server NetUtils talks to), which is not available:
// a small HTTP server on the JDK's com.sun.net.httpserver that keeps in memory the countdowns,
// reports and push tokens it receives (POST, JSON) and answers {"code":200,"msg":"success"}.
// GET /countdowns, /reports or /pushTokens lists what it holds. GET /user/GetUserInfo?token=... answers
// as the user service for a session of the sign-in stand-in (LocalAccount), whose token carries its
// expiry; VIPExpired stays empty. Any other token gets an error.
// Run alone with the JDK: java stubs/backend/BackendServer.java [port]   (default 8765)
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    private static final String OK = "{\"code\":200,\"msg\":\"success\"}";
    /** A sign-in stand-in's token: 32 hex digits, '.', its expiry in milliseconds. */
    private static final Pattern TOKEN = Pattern.compile("token=([0-9a-f]{32}\\.(\\d{1,18}))");
    private final HttpServer server;
    private final List<String> countdowns = Collections.synchronizedList(new ArrayList<>());
    private final List<String> reports = Collections.synchronizedList(new ArrayList<>());
    private final List<String> pushTokens = Collections.synchronizedList(new ArrayList<>());

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port (see getPort). */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Each countdown received, as its JSON object. */
    public List<String> countdowns() {
        return new ArrayList<>(countdowns);
    }

    public List<String> reports() {
        return new ArrayList<>(reports);
    }

    public List<String> pushTokens() {
        return new ArrayList<>(pushTokens);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String answer = OK;
        int status = 200;
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            System.out.println("backend " + path + " " + body);
            if (path.endsWith("/countdown/add")) {
                countdowns.add(body);
            } else if (path.endsWith("/countdown/batchAdd")) {
                countdowns.addAll(elements(body));
            } else if (path.endsWith("/report")) {
                reports.add(body);
            } else if (path.endsWith("/pushToken")) {
                pushTokens.add(body);
            } else {
                status = 404;
                answer = "{\"code\":404,\"msg\":\"unknown path\"}";
            }
        } else if (path.endsWith("/user/GetUserInfo")) {
            String query = exchange.getRequestURI().getQuery();
            System.out.println("backend GET " + path + " " + query);
            Matcher token = TOKEN.matcher(query == null ? "" : query);
            if (token.matches()) {
                String expired = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(token.group(2))));
                answer = "{\"detail\":{\"token\":\"" + token.group(1) + "\",\"tokenExpired\":\"" + expired + "\",\"VIPExpired\":\"\"}}";
            } else {
                status = 401;
                answer = "{\"code\":401,\"msg\":\"unknown token\"}";
            }
        } else if (path.endsWith("/countdowns")) {
            answer = "[" + String.join(",", countdowns()) + "]";
        } else if (path.endsWith("/reports")) {
            answer = "[" + String.join(",", reports()) + "]";
        } else if (path.endsWith("/pushTokens")) {
            answer = "[" + String.join(",", pushTokens()) + "]";
        } else {
            status = 404;
            answer = "{\"code\":404,\"msg\":\"unknown path\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The object elements of a JSON array, each as its own JSON text. */
    static List<String> elements(String array) {
        List<String> out = new ArrayList<>();
        int depth = 0;
        int start = -1;
        boolean inString = false;
        for (int i = 0; i < array.length(); i++) {
            char c = array.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
                continue;
            }
            if (c == '"') {
                inString = true;
            } else if (c == '[' || c == '{') {
                depth++;
                if (depth == 2 && c == '{') {
                    start = i;
                }
            } else if (c == ']' || c == '}') {
                if (depth == 2 && c == '}' && start >= 0) {
                    out.add(array.substring(start, i + 1));
                    start = -1;
                }
                depth--;
            }
        }
        return out;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("backend stand-in on http://127.0.0.1:" + backend.getPort() + "/");
    }
}
