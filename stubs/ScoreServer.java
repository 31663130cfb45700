/*
 * Stand-in for the game's score server, www.scores.example, which is not rebuilt here. It takes the
 * form post that MainGame.submitScore sends to /pianoplay/pianoplaytime.php (topic, time, name),
 * keeps and prints each score, and answers a GET of any page with the scores it holds, one a line.
 *
 * Run it with the JDK alone, on port 80 unless another is given:  java stubs/ScoreServer.java [port]
 * The game reaches it when its JVM gets -Djdk.net.hosts.file=stubs/hosts, which points the
 * server's name at this machine.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {

	static final List<String> scores = new ArrayList<String>();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/pianoplay/pianoplaytime.php", ScoreServer::takeScore);
		server.createContext("/", ScoreServer::listScores);
		server.start();
		System.out.println("ScoreServer listening on port " + port);
	}

	static void takeScore(HttpExchange exchange) throws IOException {
		if (!"POST".equals(exchange.getRequestMethod())) {
			listScores(exchange);
			return;
		}
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		for (String pair : body.split("&")) {
			String[] field = pair.split("=", 2);
			if (field.length == 2) {
				form.put(field[0], URLDecoder.decode(field[1], StandardCharsets.ISO_8859_1));
			}
		}
		String score = form.get("topic") + "\t" + form.get("time") + "\t" + form.get("name");
		synchronized (scores) {
			scores.add(score);
		}
		System.out.println("score " + score);
		answer(exchange, "saved\n");
	}

	static void listScores(HttpExchange exchange) throws IOException {
		StringBuilder page = new StringBuilder();
		synchronized (scores) {
			for (String score : scores) {
				page.append(score).append('\n');
			}
		}
		answer(exchange, page.toString());
	}

	static void answer(HttpExchange exchange, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
