/*
 * Pins down two rules under the send server. HttpRequest.parse must turn raw bytes into method,
 * path and headers, and must give null for malformed input. FileShareServer must answer 403 for
 * unknown paths and unusable file indexes, tested over a real socket on port 52290.
 */
package app.share.transfer.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.FileItem;

/** The rules the send server rests on. */
@RunWith(RobolectricTestRunner.class)
public class FileShareServerTest {

    @Test
    public void parsesRequestLineAndHeaders() throws Exception {
        // The second argument is the client address; the assertions show the query is cut from
        // uri, header names are lowercased, and the address is stored as the http-client-ip
        // header.
        HttpRequest request = HttpRequest.parse(new ByteArrayInputStream(
                "GET /file/1?x=%20 HTTP/1.1\r\nHost: 127.0.0.1\r\nUser-Agent: t\r\n\r\n".getBytes()), "10.0.0.2");
        assertEquals("GET", request.method);
        assertEquals("/file/1", request.uri);
        assertEquals("t", request.headers.get("user-agent"));
        assertEquals("10.0.0.2", request.headers.get("http-client-ip"));
        // A line with no method and version, and a header block with no closing blank line, both
        // give null.
        assertNull(HttpRequest.parse(new ByteArrayInputStream("hello\r\n\r\n".getBytes()), "10.0.0.2"));
        assertNull(HttpRequest.parse(new ByteArrayInputStream("GET / HTTP/1.1\r\nHost: a\r\n".getBytes()), "10.0.0.2"));
    }

    @Test
    public void unknownPathAndBadIndexAreForbidden() throws Exception {
        FileItem missing = new FileItem();
        missing.path = "/no/such/file";
        ArrayList<FileItem> files = new ArrayList<>();
        files.add(missing);
        // The one item points at a file that does not exist. So /file/0 is a valid index yet still
        // refused, next to /file/7 (out of range), /file/x (not a number) and /nothing (unknown
        // path).
        FileShareServer server = new FileShareServer(RuntimeEnvironment.getApplication(), null, files, 52290);
        server.start();
        try {
            for (String path : new String[] {"/nothing", "/file/7", "/file/x", "/file/0"}) {
                HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:52290" + path).openConnection();
                assertEquals(path, 403, connection.getResponseCode());
            }
        } finally {
            // Stopped in finally so the fixed port is freed even when an assertion fails.
            server.stop();
        }
    }
}
