// Stand-in for commons-io IOUtils under its renamed name: each member hands on to org.apache.commons.io.IOUtils.
package org.a.a.b;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import org.apache.commons.io.IOUtils;

public class d_2 {

    /** closeQuietly(Closeable) */
    public static void a(Closeable closeable) {
        IOUtils.closeQuietly(closeable);
    }

    /** close(URLConnection) */
    public static void a(URLConnection connection) {
        IOUtils.close(connection);
    }

    /** toString(InputStream, String) */
    public static String a(InputStream input, String encoding) throws IOException {
        return IOUtils.toString(input, encoding);
    }

    /** toByteArray(InputStream) */
    public static byte[] b(InputStream input) throws IOException {
        return IOUtils.toByteArray(input);
    }

    /** toString(InputStream) */
    @SuppressWarnings("deprecation")
    public static String c(InputStream input) throws IOException {
        return IOUtils.toString(input);
    }
}
