// Stand-in for the download hosts that the app names (https://<host>.example/..., which can't be
// had): a small file server on 127.0.0.1 that serves the files under one folder by their URL path
// (404 for a missing one), and route(), which sends every https request for a *.example host to it.
package fileserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.file.Files;

public class FileServer {
    private static final String PORT = "fileserver.port";
    private final HttpServer server;

    public FileServer(File root) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            if (file.isFile()) {
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream body = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), body);
                }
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

    /** Sends https requests for *.example hosts to this server from now on; other hosts are unknown. */
    public synchronized void route() {
        // The property outlives this class, which each test sandbox may load anew.
        boolean first = System.getProperty(PORT) == null;
        System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
        if (!first) {
            return;
        }
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (!url.getHost().endsWith(".example")) {
                    throw new UnknownHostException(url.getHost());
                }
                // The request goes out as plain HTTP to the loopback address, so no TLS
                // certificate is checked, unlike a real https host.
                return new URL("http", "127.0.0.1", Integer.getInteger(PORT), url.getFile()).openConnection();
            }
        });
    }
}
