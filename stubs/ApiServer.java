/*
 * Stand-in for the operator's web API, which can't be had here: a small HTTP server on this
 * machine that answers the app's data refresh (MainActivity.getallData). Run it with the JDK alone:
 *
 *     java stubs/ApiServer.java <port> <data file>
 *
 * A GET on /service/api?time=T&token=N&hash=H is answered with the data file when H is the md5 of
 * T, the app's salt and N, in 32 lowercase hex digits; a request that lacks a parameter or whose
 * hash does not match gets an empty body, which the app answers with "Sorry, Server Down!".
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

public class ApiServer {

	private static final String SALT = "YOUR_MD5_SALT";

	public static void main(String[] args) throws IOException {
		if (args.length != 2) {
			System.err.println("usage: java stubs/ApiServer.java <port> <data file>");
			System.exit(2);
		}
		byte[] data = Files.readAllBytes(Path.of(args[1]));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/service/api", exchange -> answer(exchange, data));
		server.start();
		System.out.println("API stand-in listening on http://127.0.0.1:" + server.getAddress().getPort() + "/service/api?");
	}

	private static void answer(HttpExchange exchange, byte[] data) throws IOException {
		Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
		String time = query.get("time");
		String token = query.get("token");
		String hash = query.get("hash");
		boolean valid = "GET".equals(exchange.getRequestMethod()) && time != null && token != null
				&& hash != null && hash.equals(md5(time + SALT + token));
		byte[] body = valid ? data : new byte[0];
		System.out.println((valid ? "answered " : "refused ") + exchange.getRequestURI());
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, String> parse(String rawQuery) {
		Map<String, String> query = new HashMap<>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int equals = pair.indexOf('=');
				if (equals > 0) {
					query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return query;
	}

	private static String md5(String text) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			return HexFormat.of().formatHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
