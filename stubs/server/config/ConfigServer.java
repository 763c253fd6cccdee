package config;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.json.JSONObject;

/**
 * Stand-in for the app's config host, which can't be had: serves the config in fdn.json beside
 * this file, with {base} turned into this server's address, and the images it names, on 127.0.0.1.
 */
public class ConfigServer {

    static final File DIR = new File("stubs/server/config");

    /** The config served at any path ending in fdn.json; read again from the file by each start. */
    public static JSONObject config;

    private static HttpServer server;

    /** Starts the server on a free port, once, and returns the config's URL. */
    public static String start() throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ConfigServer::serve);
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        config = new JSONObject(new String(Files.readAllBytes(new File(DIR, "fdn.json").toPath()))
                .replace("{base}", base));
        return base + "/m8.3/1/fdn.json";
    }

    static void serve(HttpExchange exchange) throws IOException {
        File file = new File(DIR, new File(exchange.getRequestURI().getPath()).getName());
        byte[] body = file.getName().equals("fdn.json") ? config.toString().getBytes()
                : file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }
}
