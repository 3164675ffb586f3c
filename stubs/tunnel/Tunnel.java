// Stand-in for the OpenVPN tunnel (not available on this host): a device that opens a TCP connection to the
// server's ip:port, reports connected when the server keeps that connection open through the handshake (as the
// stub API server's listeners do), and counts the bytes that cross that socket.
// It is handed the apps to keep out of the tunnel, as the real tunnel is, but carries no app traffic, so it
// ignores them. The credentials check plays the server's side against the credentials of the server's record;
// a server that accepts and at once closes the connection fails the handshake.
package tunnel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Set;

public final class Tunnel {
    /** Called on the tunnel's own thread. */
    public interface Callback {
        void onConnected();

        void onBytes(long inBytes, long outBytes);

        /** The tunnel ended: refused or unreachable, rejected credentials, failed handshake, or dropped. */
        void onFailed(Failure failure);
    }

    public enum Failure { UNREACHABLE, AUTH_FAILED, HANDSHAKE_FAILED, DROPPED }

    private static final int CONNECT_TIMEOUT_MS = 3000;
    private static final int HANDSHAKE_MS = 300;
    private static final int KEEPALIVE_MS = 1000;

    private final String host;
    private final int port;
    private final String requiredUser;
    private final String requiredPassword;
    private final String user;
    private final String password;
    private final Callback callback;
    private volatile boolean closed;
    private volatile Socket socket;

    public Tunnel(String host, int port, String requiredUser, String requiredPassword, String user, String password,
                  Set<String> excludedApps, Callback callback) {
        this.host = host;
        this.port = port;
        this.requiredUser = requiredUser;
        this.requiredPassword = requiredPassword;
        this.user = user;
        this.password = password;
        this.callback = callback;
    }

    public void open() {
        Thread thread = new Thread(this::run, "tunnel " + host + ":" + port);
        thread.setDaemon(true);
        thread.start();
    }

    public void close() {
        closed = true;
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void run() {
        Socket s = new Socket();
        socket = s;
        try {
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
        } catch (IOException | IllegalArgumentException e) {
            finish(s, Failure.UNREACHABLE);
            return;
        }
        if (requiredUser != null && !requiredUser.isEmpty()
                && !(requiredUser.equals(user) && String.valueOf(requiredPassword).equals(password))) {
            finish(s, Failure.AUTH_FAILED);
            return;
        }
        long in = 0;
        long out = 0;
        byte[] buffer = new byte[4096];
        try {
            InputStream input = s.getInputStream();
            OutputStream output = s.getOutputStream();
            s.setSoTimeout(HANDSHAKE_MS);
            try {
                int n = input.read(buffer);
                if (n < 0) {
                    finish(s, Failure.HANDSHAKE_FAILED);
                    return;
                }
                in += n;
            } catch (SocketTimeoutException quiet) {
                // A quiet server keeps the connection: the handshake is through.
            }
            if (closed) return;
            callback.onConnected();
            s.setSoTimeout(KEEPALIVE_MS);
            while (!closed) {
                output.write(0);
                output.flush();
                out++;
                try {
                    int n = input.read(buffer);
                    if (n < 0) break;
                    in += n;
                } catch (SocketTimeoutException quiet) {
                    // Nothing came in during this second.
                }
                if (!closed) callback.onBytes(in, out);
            }
        } catch (IOException e) {
            // Reset by the server or closed by close().
        }
        finish(s, Failure.DROPPED);
    }

    private void finish(Socket s, Failure failure) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
        if (!closed) callback.onFailed(failure);
    }
}
