/*
 * Runs a minimal blocking HTTP server. start() binds a ServerSocket, and a daemon accept thread
 * spawns one thread per connection. handle() parses one HttpRequest, passes it to the subclass's
 * serve() and writes the returned Response before closing the socket. stop() closes the listening
 * socket, which makes accept() throw and ends the accept loop; connections already being served
 * are not touched. Subclasses supply serve() and may use transferListener.
 */
package app.share.transfer.server;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * A small HTTP/1.1 server: a ServerSocket on the given port (all interfaces when host is null), a
 * thread per connection, one request per connection, answered by serve().
 */
public abstract class HttpServerBase {
    public final String host;
    public final int port;
    public TransferListener transferListener;
    /**
     * Replaced on every start(); stop() closes whichever socket it holds at that moment.
     */
    public ServerSocket serverSocket;

    public HttpServerBase(String host, int port, TransferListener listener) {
        this.host = host;
        this.port = port;
        this.transferListener = listener;
    }

    public abstract Response serve(Session session);

    /**
     * Binds the port before it returns, then accepts connections on a background thread.
     */
    public void start() throws IOException {
        serverSocket = new ServerSocket();
        // Set before bind so the port can be bound again right after a previous server on it was
        // closed.
        serverSocket.setReuseAddress(true);
        // bind runs on the caller's thread, so a port already in use throws from start() rather
        // than failing in the background.
        serverSocket.bind(host == null ? new InetSocketAddress(port) : new InetSocketAddress(host, port));
        // The loop watches this local copy, so it ends once this particular socket is closed.
        final ServerSocket socket = serverSocket;
        Thread acceptThread = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    final Socket client = socket.accept();
                    // These threads are created from the daemon accept thread, so they are daemons
                    // too and do not keep the process alive.
                    new Thread(() -> handle(client), "HttpServerBase-client").start();
                } catch (IOException e) {
                    // The socket was closed by stop().
                }
            }
        }, "HttpServerBase-" + port);
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public void stop() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException e) {
            Log.e("HttpServerBase", "stop: " + e);
        }
    }

    private void handle(Socket client) {
        try {
            HttpRequest request = HttpRequest.parse(new BufferedInputStream(client.getInputStream()), client.getInetAddress().getHostAddress());
            // A null request gets no answer; the finally block just closes the connection.
            if (request != null) {
                OutputStream out = new BufferedOutputStream(client.getOutputStream());
                serve(request).send(out);
                out.flush();
            }
        } catch (Exception e) {
            // Any failure, including one from serve() or send(), is only logged; the socket is
            // still closed below.
            Log.e("HttpServerBase", "request failed: " + e);
        } finally {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }
}
