// Stand-in for the game's global score server, which cannot be had: a plain HTTP server that keeps
// the scores submitted to it (in memory, for as long as it runs) and serves them best first in the
// reply format the game's HighScore screen reads. Not the real server.
//
// Run: java stubs/ScoreServer.java [port]      (default port 8099)
// The game keeps its fixed URLs and reaches this server as its HTTP proxy
// (-Dhttp.proxyHost=localhost -Dhttp.proxyPort=<port>), so it answers requests for any host.
//
//   GET .../backend/submitscore.asp?game=G&series=S&name=N&score=P   stores N with P, replies "OK"
//   GET .../backend/globalhighscore1.asp?game=G&series=S              replies "N-P~~" per score, best
//                                                                    first, then "{" and the count

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {

    private static final List<String[]> scores = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", ScoreServer::handle);
        server.start();
        System.out.println("score server stand-in on port " + port);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String reply;
        int status = 200;
        if (path.endsWith("/backend/submitscore.asp") && query.containsKey("name") && query.containsKey("score")) {
            synchronized (scores) {
                scores.add(new String[] {query.get("name"), String.valueOf(Integer.parseInt(query.get("score")))});
            }
            reply = "OK";
        } else if (path.endsWith("/backend/globalhighscore1.asp")) {
            StringBuilder list = new StringBuilder();
            synchronized (scores) {
                List<String[]> best = new ArrayList<>(scores);
                best.sort((a, b) -> Integer.parseInt(b[1]) - Integer.parseInt(a[1]));
                for (String[] score : best) {
                    list.append(score[0]).append('-').append(score[1]).append("~~");
                }
                list.append('{').append(best.size());
            }
            reply = list.toString();
        } else {
            status = 404;
            reply = "not found";
        }
        byte[] body = reply.getBytes(StandardCharsets.ISO_8859_1);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.ISO_8859_1));
                }
            }
        }
        return values;
    }
}
