/*
 * Stand-in for the FX reference web site (www.fxref.example) that
 * melrodor.MelroDor loads its pages from. It serves the files under
 * stubs/fxref/ by the request's path; the viewer reaches it as its HTTP
 * proxy, so a request carries the full URL and its path is served.
 *
 *   java stubs/FxRefServer.java 8080        (from the project's root)
 *   JDK_JAVA_OPTIONS="-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8080" mvn javafx:run
 */

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class FxRefServer {

    public static void main(String[] args) throws IOException {
        Path root = Path.of("stubs", "fxref").toAbsolutePath().normalize();
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server
            = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = root.resolve(path.substring(1)).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                String type = path.endsWith(".xhtml") ? "application/xhtml+xml"
                    : path.endsWith(".js") ? "text/javascript"
                    : "application/octet-stream";
                exchange.getResponseHeaders().set("Content-Type", type);
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        System.out.println("Serving " + root + " on 127.0.0.1:" + port);
    }
}
