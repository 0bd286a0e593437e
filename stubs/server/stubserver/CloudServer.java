/*
 * Stand-in for the cloud music API and the app's update address, which can't be reached here: a
 * small HTTP server over the catalogue that lies beside it (catalogue/tracks.txt, one sound and
 * one cover per track, version.txt).
 *   GET /tracks.json?q=...&limit=...  the tracks whose title contains q, case ignored, at most limit
 *   GET /tracks/<id>/stream           the track's sound
 *   GET /artwork/<id>.png             the track's cover
 *   GET /version.txt                  the newest version code of the app
 * Run: java stubs/server/stubserver/CloudServer.java <port> [catalogue folder]
 */
package stubserver;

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
import java.util.Locale;

public class CloudServer {
	private final Path catalogue;
	private final HttpServer server;

	public CloudServer(int port, Path catalogue) throws IOException {
		this.catalogue = catalogue;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::answer);
		server.start();
	}

	/** The base address to give the app as the "cloud" and "update" settings. */
	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String[] parts = path.split("/");
		if (path.equals("/tracks.json")) {
			send(exchange, 200, "application/json", search(exchange).getBytes(StandardCharsets.UTF_8));
		} else if (parts.length == 4 && parts[1].equals("tracks") && parts[3].equals("stream")) {
			sendFile(exchange, parts[2] + ".wav", "audio/wav");
		} else if (parts.length == 3 && parts[1].equals("artwork")) {
			sendFile(exchange, parts[2], "image/png");
		} else if (path.equals("/version.txt")) {
			sendFile(exchange, "version.txt", "text/plain");
		} else {
			send(exchange, 404, "text/plain", new byte[0]);
		}
	}

	private String search(HttpExchange exchange) throws IOException {
		String query = "";
		int limit = Integer.MAX_VALUE;
		String rawQuery = exchange.getRequestURI().getRawQuery();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			String[] keyValue = pair.split("=", 2);
			String value = keyValue.length < 2 ? "" : URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8);
			if (keyValue[0].equals("q")) {
				query = value.toLowerCase(Locale.ROOT);
			} else if (keyValue[0].equals("limit")) {
				limit = Integer.parseInt(value);
			}
		}
		String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
		StringBuilder json = new StringBuilder("[");
		int count = 0;
		for (String line : Files.readAllLines(catalogue.resolve("tracks.txt"), StandardCharsets.UTF_8)) {
			String[] track = line.split("\\|", 3);
			if (line.startsWith("#") || track.length < 3 || count >= limit
					|| !track[2].toLowerCase(Locale.ROOT).contains(query)) {
				continue;
			}
			json.append(count++ == 0 ? "" : ",").append("{\"id\":").append(track[0]).append(",\"title\":\"")
					.append(escape(track[2])).append("\",\"duration\":").append(track[1])
					.append(",\"artwork_url\":\"").append(base).append("/artwork/").append(track[0]).append(".png\"}");
		}
		return json.append("]").toString();
	}

	/** JSON text in plain ASCII, so that any reader's charset gets the titles right. */
	private static String escape(String text) {
		StringBuilder escaped = new StringBuilder();
		for (char c : text.toCharArray()) {
			if (c == '"' || c == '\\') {
				escaped.append('\\').append(c);
			} else if (c < 32 || c > 126) {
				escaped.append(String.format("\\u%04x", (int) c));
			} else {
				escaped.append(c);
			}
		}
		return escaped.toString();
	}

	private void sendFile(HttpExchange exchange, String name, String type) throws IOException {
		Path file = catalogue.resolve(name).normalize();
		if (!file.startsWith(catalogue) || !Files.isRegularFile(file)) {
			send(exchange, 404, "text/plain", new byte[0]);
		} else {
			send(exchange, 200, type, Files.readAllBytes(file));
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		Path catalogue = Paths.get(args.length > 1 ? args[1] : "stubs/server/catalogue").toAbsolutePath().normalize();
		CloudServer server = new CloudServer(Integer.parseInt(args[0]), catalogue);
		System.out.println("Cloud music API stand-in at " + server.address());
	}
}
