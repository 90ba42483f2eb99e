// Stand-in for commons-io FileUtils under its renamed name: each member hands on to org.apache.commons.io.FileUtils.
package org.a.a.b;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class b_2 {

    /** getFile(String...) */
    public static File a(String... names) {
        return FileUtils.getFile(names);
    }

    /** openOutputStream(File) */
    public static FileOutputStream b(File file) throws IOException {
        return FileUtils.openOutputStream(file);
    }

    /** deleteQuietly(File) */
    public static boolean d(File file) {
        return FileUtils.deleteQuietly(file);
    }

    /** readFileToByteArray(File) */
    public static byte[] f(File file) throws IOException {
        return FileUtils.readFileToByteArray(file);
    }
}
