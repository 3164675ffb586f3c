// Stand-in for the app's API server: a small local HTTP server (JDK com.sun.net.httpserver) that
// answers GET /servers with the server list in a JSON data file (stubs/apiserver/servers.json), and
// opens a plain TCP listener on each listed server port that plays the VPN server's side for the tunnel
// stand-in: it keeps each accepted connection open, and quiet, until the client closes it.
package apiserver;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubApiServer {
  /** The port of the app's api_base_url resource. */
  public static final int DEFAULT_PORT = 8765;
  public static final String DEFAULT_DATA_FILE = "stubs/apiserver/servers.json";

  private StubApiServer() {}

  /** Starts the API on 127.0.0.1:port (0 = any free port); the data file is read on every request. */
  public static HttpServer start(int port, Path dataFile) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/servers", exchange -> {
      try {
        if (!"GET".equals(exchange.getRequestMethod())) {
          exchange.sendResponseHeaders(405, -1);
          return;
        }
        byte[] body = Files.readAllBytes(dataFile);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
          out.write(body);
        }
      } catch (IOException e) {
        exchange.sendResponseHeaders(500, -1);
      } finally {
        exchange.close();
      }
    });
    server.start();
    return server;
  }

  /** Opens a listener on every "port" of the data file that keeps each accepted connection open until the client closes it. */
  public static List<ServerSocket> openServerPorts(Path dataFile) throws IOException {
    List<ServerSocket> sockets = new ArrayList<>();
    Matcher matcher = Pattern.compile("\"port\"\\s*:\\s*(\\d+)").matcher(new String(Files.readAllBytes(dataFile), "UTF-8"));
    while (matcher.find()) {
      int port = Integer.parseInt(matcher.group(1));
      try {
        ServerSocket socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
          while (!socket.isClosed()) {
            try {
              Socket client = socket.accept();
              Thread connection = new Thread(() -> {
                try (Socket open = client) {
                  // Reads, and drops, what the client sends until it closes the connection.
                  open.getInputStream().transferTo(OutputStream.nullOutputStream());
                } catch (IOException reset) {
                  // Reset by the client: the connection is over.
                }
              }, "stub-server-connection-" + port);
              connection.setDaemon(true);
              connection.start();
            } catch (IOException closed) {
              // Closed while waiting: the loop ends.
            }
          }
        }, "stub-server-port-" + port);
        thread.setDaemon(true);
        thread.start();
        sockets.add(socket);
      } catch (IOException busy) {
        System.err.println("Port " + port + " not opened: " + busy.getMessage());
      }
    }
    return sockets;
  }

  /** Usage: StubApiServer [port] [data file]. */
  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
    Path dataFile = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
    HttpServer server = start(port, dataFile);
    List<ServerSocket> ports = openServerPorts(dataFile);
    System.out.println("Stub API server: http://127.0.0.1:" + server.getAddress().getPort() + "/servers (" + dataFile
        + "), " + ports.size() + " server ports open");
  }
}
