// Stand-in for Twitter's OAuth service (see README), for tests: its authorize page stands for the
// user's consent. An access token only for a verifier that it issued; it checks no signature.
package oauth;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

public class OAuthServer {
	public static void start(int port) throws java.io.IOException {
		HashMap<String, String> callbacks = new HashMap<>();
		HashSet<String> verifiers = new HashSet<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", e -> {
			String path = e.getRequestURI().getPath();
			HashMap<String, String> p = new HashMap<>();
			for (String pair : (e.getRequestURI().getRawQuery() + "&" + new String(e.getRequestBody().readAllBytes())).split("&")) {
				String[] kv = pair.split("=", 2);
				if (kv.length == 2) p.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
			}
			// Twitter also sends oauth_callback_confirmed with a request token and user_id and
			// screen_name with an access token; this body has only the token and secret.
			String token = p.get("oauth_token"), id = UUID.randomUUID().toString(), body = "oauth_token=" + id + "&oauth_token_secret=" + UUID.randomUUID();
			int status = 200;
			if (path.equals("/request_token")) {
				callbacks.put(id, p.get("oauth_callback"));
			} else if (path.equals("/authorize") && callbacks.containsKey(token)) {
				verifiers.add(id);
				e.getResponseHeaders().add("Location", callbacks.remove(token) + "?oauth_token=" + token + "&oauth_verifier=" + id);
				status = 302;
			} else if (!path.equals("/access_token") || !verifiers.remove(p.get("oauth_verifier"))) {
				status = 401;
			}
			e.sendResponseHeaders(status, status == 200 ? body.length() : -1);
			if (status == 200) e.getResponseBody().write(body.getBytes());
			e.close();
		});
		server.start();
	}
}
