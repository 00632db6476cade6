/*
 * Parses the start of one HTTP request from a raw socket stream into a method, a decoded path and
 * a header map, and serves as the Session that HttpServerBase hands to serve(). parse reads the
 * request line, then header lines through readLine until an empty line. An early end of stream or
 * a malformed request line yields null, and the caller then closes the connection without an
 * answer. Any body is left unread in the stream.
 */
package app.share.transfer.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The request line and headers of one HTTP/1.1 request. Header names are lower case; the client's
 * address is added under "http-client-ip". The query string is dropped from uri.
 */
public class HttpRequest implements Session {
    public String method;
    public String uri;
    public Map<String, String> headers = new HashMap<>();

    /**
     * Reads up to the blank line after the headers. Returns null when the stream ends first or the
     * request line is not "METHOD URI VERSION".
     */
    public static HttpRequest parse(InputStream in, String clientIp) throws IOException {
        String line = readLine(in);
        if (line == null) {
            return null;
        }
        // Splits on single spaces, so exactly one space must separate the three parts: "GET /a
        // HTTP/1.1" passes, while a doubled space gives four parts and null.
        String[] parts = line.trim().split(" ");
        if (parts.length != 3 || !parts[2].startsWith("HTTP/")) {
            return null;
        }
        HttpRequest request = new HttpRequest();
        request.method = parts[0].toUpperCase(Locale.US);
        String uri = parts[1];
        int query = uri.indexOf('?');
        if (query >= 0) {
            uri = uri.substring(0, query);
        }
        // URLDecoder also turns '+' into a space and throws IllegalArgumentException on a broken
        // escape; "/files/a%20b.txt?x=1" becomes "/files/a b.txt".
        request.uri = URLDecoder.decode(uri, "UTF-8");
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                // Lines without a colon, or starting with one, are skipped; a repeated header
                // keeps its last value.
                request.headers.put(line.substring(0, colon).trim().toLowerCase(Locale.US), line.substring(colon + 1).trim());
            }
        }
        // The stream ended before the blank line, so the headers are incomplete.
        if (line == null) {
            return null;
        }
        // Put last, so a client-sent header of the same name is overwritten by the socket's
        // address.
        request.headers.put("http-client-ip", clientIp);
        return request;
    }

    // One CRLF- or LF-terminated line, or null at the end of the stream.
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        // Bytes map one-to-one to characters through ISO-8859-1; every '\r' is dropped, not only
        // one before '\n'.
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        // A last line without '\n' is still returned; null comes only when nothing at all was
        // read.
        if (b == -1 && line.size() == 0) {
            return null;
        }
        return line.toString("ISO-8859-1");
    }
}
