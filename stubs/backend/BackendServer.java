// Stand-in for the app's backend (test scope, not part of the app), not the maker's code.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers http and https for every host the code names; the JVM hosts file made by build/backend.sh maps them all here.
 * The host is ignored. Answers come only from the data folder given to {@link #start(File)}:
 * <ul>
 * <li>{@code /v1/apphome/app-start} -> {@code v1/apphome/app-start.json}; a path whose last part
 * has an extension ({@code /img/pic.png}) is served as that file;</li>
 * <li>{@code /index.php?g=doctor&m=Consultation&a=banner} -> {@code index.php/doctor/Consultation/banner.json};</li>
 * <li>{@code /yilian/generalInface} with form fields m=doctor, a=status ->
 * {@code yilian/generalInface/doctor/status.json} (the same for /api, /app and /portal).</li>
 * </ul>
 * g/m/a are read from the query or the form. No file: 404. Every request is recorded.
 * Properties: backend.address (default: the address in -Djdk.net.hosts.file, else 127.0.0.1),
 * backend.http.port (80), backend.https.port (443), backend.keystore (PKCS12, password "backend").
 */
public class BackendServer {

    /** One request as the server saw it. */
    public static class Request {
        public final String method, host, path, body;
        public final Map<String, String> query, form;
        /** Whether it came over https. */
        public final boolean secure;

        Request(String method, String host, String path, Map<String, String> query, Map<String, String> form, String body, boolean secure) {
            this.method = method; this.host = host; this.path = path; this.query = query; this.form = form; this.body = body;
            this.secure = secure;
        }

        /** A parameter from the query or the form. */
        public String param(String name) {
            return form.containsKey(name) ? form.get(name) : query.get(name);
        }

        @Override
        public String toString() {
            return method + " " + host + path + " " + query + " " + form;
        }
    }

    private static final List<Request> RECORD = Collections.synchronizedList(new ArrayList<>());
    private static volatile File data;

    /**
     * Starts the servers once per JVM, or points the running ones at this folder. Robolectric
     * loads this class once per sandbox, so the running servers are kept in the system properties.
     */
    public static synchronized void start(File dataDir) throws Exception {
        data = dataDir;
        RECORD.clear();
        HttpServer[] servers = (HttpServer[]) System.getProperties().get("backend.servers");
        if (servers == null) {
            InetAddress address = InetAddress.getByName(address());
            servers = new HttpServer[]{
                    HttpServer.create(new InetSocketAddress(address, Integer.getInteger("backend.http.port", 80)), 50),
                    HttpsServer.create(new InetSocketAddress(address, Integer.getInteger("backend.https.port", 443)), 50)};
            ((HttpsServer) servers[1]).setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            for (HttpServer s : servers) {
                s.createContext("/", BackendServer::handle);
                s.start();
            }
            System.getProperties().put("backend.servers", servers);
        } else {
            for (HttpServer s : servers) {
                s.removeContext("/");
                s.createContext("/", BackendServer::handle);
            }
        }
    }

    /** The requests since the last start or clear, oldest first. */
    public static List<Request> requests() {
        synchronized (RECORD) {
            return new ArrayList<>(RECORD);
        }
    }

    public static void clear() {
        RECORD.clear();
    }

    private static String address() throws IOException {
        String address = System.getProperty("backend.address");
        String hosts = System.getProperty("jdk.net.hosts.file");
        if (address == null && hosts != null) {
            for (String line : Files.readAllLines(new File(hosts).toPath())) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) return line.trim().split("\\s+")[0];
            }
        }
        return address == null ? "127.0.0.1" : address;
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "backend".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("backend.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getRawPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = type.startsWith("application/x-www-form-urlencoded") ? parse(body)
                : type.startsWith("multipart/") ? multipart(new String(raw, StandardCharsets.ISO_8859_1), type) : new LinkedHashMap<>();
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestHeaders().getFirst("Host"),
                URLDecoder.decode(path, StandardCharsets.UTF_8), query, form, body, exchange instanceof HttpsExchange);
        RECORD.add(request);

        String name = request.path.replaceAll("^/+|/+$", "");
        if (name.equals("index.php")) {
            name += "/" + request.param("g") + "/" + request.param("m") + "/" + request.param("a") + ".json";
        } else if (name.endsWith("/generalInface")) {
            name += "/" + request.param("m") + "/" + request.param("a") + ".json";
        } else if (!name.substring(name.lastIndexOf('/') + 1).contains(".")) {
            name += ".json";
        }
        File file = new File(data, name);
        boolean found = !name.contains("..") && file.isFile();
        byte[] answer = found ? Files.readAllBytes(file.toPath()) : ("no file " + name).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream");
        exchange.sendResponseHeaders(found ? 200 : 404, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Text fields as they are; a file field is recorded as its file name. */
    private static Map<String, String> multipart(String body, String type) {
        Map<String, String> map = new LinkedHashMap<>();
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        Pattern header = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher m = header.matcher(split < 0 ? "" : part.substring(0, split));
            if (!m.find()) continue;
            String value = m.group(2) != null ? m.group(2)
                    : new String(part.substring(split + 4).replaceAll("\r\n$", "").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            map.put(m.group(1), value);
        }
        return map;
    }
}
