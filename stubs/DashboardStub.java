// A stand-in for the dashboard server: prints each JSON body POSTed to it and answers 204.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;

public class DashboardStub {
    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                if ("POST".equals(exchange.getRequestMethod())) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    InputStream in = exchange.getRequestBody();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                    System.out.println(body.toString("UTF-8"));
                }
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
            }
        });
        server.start();
    }
}
