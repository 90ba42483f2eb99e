/*
 * Checks that every int constant declared in the sources under src/main/given-r has the same value
 * in the app's generated R classes, read by reflection. A file named R$Type.java is checked whole
 * against R$Type. Any other file is cut into its nested static final classes, and each class body
 * is checked against the R class of the same name. The number of checked fields across all files
 * must come to exactly 1055.
 */
package com.qualeto.android.goddess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The R that aapt makes keeps every value of the given R files, which binders and raw ids rely on. */
public class RValuesTest {

    /**
     * Only scalar fields match, because "int" must be followed by whitespace, so int[]
     * declarations are skipped. The value may be hex or decimal, as in "int title = 0x7f080001;".
     */
    private static final Pattern FIELD = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");

    @Test
    public void generatedRKeepsGivenValues() throws Exception {
        int checked = 0;
        for (File file : new File("src/main/given-r").listFiles()) {
            String src = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            Matcher type = Pattern.compile("R\\$(\\w+)\\.java").matcher(file.getName());
            if (type.matches()) {
                checked += check(type.group(1), src);
            } else {
                // The lazy body stops at the first line that holds only a closing brace, so a
                // nested class ends at its first such line.
                Matcher nested = Pattern.compile("static final class (\\w+) \\{(.*?)\\n\\s*\\}", Pattern.DOTALL).matcher(src);
                while (nested.find()) {
                    checked += check(nested.group(1), nested.group(2));
                }
            }
        }
        // This is the total over all given files, so adding or losing a given constant, or a regex
        // that starts missing fields, changes it.
        assertEquals(1055, checked);
    }

    private int check(String type, String body) throws Exception {
        Class<?> r = Class.forName("com.qualeto.android.goddess.R$" + type);
        int n = 0;
        Matcher m = FIELD.matcher(body);
        while (m.find()) {
            String v = m.group(2);
            // Hex ids go through parseUnsignedInt so that values above 0x7fffffff wrap to negative
            // ints instead of throwing. For example, 0x7f080001 gives 2131230721.
            int expected = v.startsWith("0x") ? Integer.parseUnsignedInt(v.substring(2), 16) : Integer.parseInt(v);
            assertEquals(type + "." + m.group(1), expected, r.getField(m.group(1)).getInt(null));
            n++;
        }
        // A class body with no matching field fails here instead of silently adding 0.
        assertTrue(n > 0);
        return n;
    }
}
