// Stand-in for Twitter's OAuth 1.0a service (see README), for tests, on 127.0.0.1: it issues request
// tokens, an authorize page that stands for the user's consent, and an access token only for a
// request token with the verifier issued for it. It checks no signature.
package oauth;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OAuthServer {
	/** Request token -> {callback, verifier}. */
	private final Map<String, String[]> requests = new HashMap<>();
	private final HttpServer server;

	public OAuthServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/request_token", e -> {
			String token = UUID.randomUUID().toString();
			requests.put(token, new String[] {params(e).get("oauth_callback"), null});
			reply(e, 200, "oauth_token=" + token + "&oauth_token_secret=" + UUID.randomUUID());
		});
		server.createContext("/authorize", e -> {
			String token = params(e).get("oauth_token");
			String[] request = requests.get(token);
			if (request == null) {
				reply(e, 401, "");
				return;
			}
			request[1] = UUID.randomUUID().toString();
			e.getResponseHeaders().add("Location", request[0] + "?oauth_token=" + token + "&oauth_verifier=" + request[1]);
			reply(e, 302, "");
		});
		server.createContext("/access_token", e -> {
			Map<String, String> p = params(e);
			String[] request = requests.remove(p.get("oauth_token"));
			boolean ok = request != null && request[1] != null && request[1].equals(p.get("oauth_verifier"));
			reply(e, ok ? 200 : 401, ok ? "oauth_token=" + UUID.randomUUID() + "&oauth_token_secret=" + UUID.randomUUID() : "");
		});
		server.start();
	}

	/** The query, the form body and the OAuth Authorization header. */
	private static Map<String, String> params(HttpExchange e) throws IOException {
		String auth = e.getRequestHeaders().getFirst("Authorization");
		String all = e.getRequestURI().getRawQuery() + "&" + new String(e.getRequestBody().readAllBytes()) + "&" + (auth == null ? "" : auth.substring(6).replace("\"", "").replace(",", "&"));
		Map<String, String> p = new HashMap<>();
		for (String pair : all.split("&")) {
			String[] kv = pair.trim().split("=", 2);
			if (kv.length == 2) p.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
		}
		return p;
	}

	private static void reply(HttpExchange e, int status, String body) throws IOException {
		e.sendResponseHeaders(status, body.isEmpty() ? -1 : body.length());
		e.getResponseBody().write(body.getBytes());
		e.close();
	}
}
