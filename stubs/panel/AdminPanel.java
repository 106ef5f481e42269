/*
 * Stand-in for the radio's admin panel (panel.example) and its media host (media-agency.example),
 * which can't be reached here: one HTTPS server on 127.0.0.1:443 answering for both names, with
 * the certificate of the JVM's javax.net.ssl.keyStore. It serves the files of a data folder,
 * read on each request:
 *   GET /radio/ApiRadio.php?get_equipe=true  ->  equipe.json (the team entries, a JSON array)
 *   GET /radio/upload/img_equipe/NAME        ->  img_equipe/NAME
 * and 404 for anything else.
 */
package panel;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.net.ssl.SSLContext;

public class AdminPanel {

    private static final String IMAGES = "/radio/upload/img_equipe/";

    private final HttpsServer server;

    public AdminPanel(Path data) throws Exception {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            Path file = null;
            if (uri.getPath().equals("/radio/ApiRadio.php") && "get_equipe=true".equals(uri.getQuery())) {
                file = data.resolve("equipe.json");
            } else if (uri.getPath().startsWith(IMAGES)) {
                file = data.resolve("img_equipe").resolve(uri.getPath().substring(IMAGES.length()));
            }
            if (file != null && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
