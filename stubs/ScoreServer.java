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

/**
 * Stand-in for the game's score server, which is gone. It is not the real server: it keeps the
 * posted scores in memory and answers the two requests the game makes. The game reaches it through
 * the JVM's HTTP proxy settings (-Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT), so the URLs in
 * the code stay as they are.
 *
 * Start it with: java stubs/ScoreServer.java PORT
 */
public final class ScoreServer {
	// The digit map of GameData.mapDigits: digit i is sent as the character at index i.
	private static final String DIGIT_MAP = "a8N40c_j2A";
	private static final Map<String, List<String[]>> scores = new HashMap<String, List<String[]>>();

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/game_scripts/inputData.php", ScoreServer::input);
		server.createContext("/game_scripts/fetchHighscores.php", ScoreServer::fetch);
		server.start();
		System.out.println("Score server stand-in listening on port " + args[0]);
	}

	private static void input(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange);
		StringBuilder score = new StringBuilder();
		for(char c : query.getOrDefault("s", "").toCharArray()) {
			int digit = DIGIT_MAP.indexOf(c);
			if(digit < 0) {
				reply(exchange, 400, "bad score");
				return;
			}
			score.append(digit);
		}
		if(score.length() == 0 || !query.containsKey("u") || !query.containsKey("g")) {
			reply(exchange, 400, "missing u, s or g");
			return;
		}
		synchronized(scores) {
			List<String[]> game = scores.computeIfAbsent(query.get("g"), k -> new ArrayList<String[]>());
			game.add(new String[]{query.get("u"), String.valueOf(Long.parseLong(score.toString()))});
			game.sort((a, b) -> Long.compare(Long.parseLong(b[1]), Long.parseLong(a[1])));
		}
		reply(exchange, 200, "OK");
	}

	private static void fetch(HttpExchange exchange) throws IOException {
		StringBuilder xml = new StringBuilder("<highscores>");
		synchronized(scores) {
			List<String[]> game = scores.getOrDefault(query(exchange).get("gID"), new ArrayList<String[]>());
			xml.append("<num>").append(game.size()).append("</num>");
			for(int i = 1; i <= game.size(); i++) {
				xml.append("<score_id:").append(i).append("><username>").append(game.get(i - 1)[0])
					.append("</username><score>").append(game.get(i - 1)[1]).append("</score></score_id:").append(i).append(">");
			}
		}
		reply(exchange, 200, xml.append("</highscores>").toString());
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> values = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for(String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if(eq > 0) {
				values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return values;
	}

	private static void reply(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try(OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
