/*
 * Stand-in for the app's config server (not part of the app): answers the app's form POSTs
 * api/queryConfigByKey (by "key") and api/getPolicyInfo (by "umengid") from its own data file;
 * an unknown key gets {"code":404}. Every request's form is kept in requests().
 * Run: java -cp <gson.jar>:target/test-classes configserver.ConfigServer [port] [data file]
 */
package configserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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

public class ConfigServer {
    public static final Path DEFAULT_DATA = Paths.get("stubs/server/config.json");
    private static final Map<String, String> KEY_PARAM = Map.of("queryConfigByKey", "key", "getPolicyInfo", "umengid");
    private final HttpServer server;
    private final JsonObject data;
    private final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());

    private ConfigServer(int port, Path dataFile) throws IOException {
        data = new Gson().fromJson(Files.readString(dataFile), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public static ConfigServer start(int port, Path dataFile) throws IOException {
        return new ConfigServer(port, dataFile);
    }

    public List<Map<String, String>> requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String api = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        form.put("api", api);
        requests.add(form);
        System.out.println("config server: " + form);
        JsonObject section = data.getAsJsonObject(api);
        if (!"POST".equals(exchange.getRequestMethod()) || section == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        JsonElement entry = section.get(String.valueOf(form.get(KEY_PARAM.get(api))));
        byte[] body = (entry != null ? entry.toString() : "{\"code\":404,\"msg\":\"unknown key\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port, args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA);
        System.out.println("config server on 127.0.0.1:" + port);
    }
}
