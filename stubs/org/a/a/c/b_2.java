// Stand-in for commons-lang 2.6 StringUtils under its renamed name: each member hands on to org.apache.commons.lang.StringUtils.
package org.a.a.c;

import org.apache.commons.lang.StringUtils;

public class b_2 {

    /** isEmpty */
    public static boolean a(String str) {
        return StringUtils.isEmpty(str);
    }

    /** equals */
    public static boolean a(String str1, String str2) {
        return StringUtils.equals(str1, str2);
    }

    /** isNotEmpty */
    public static boolean b(String str) {
        return StringUtils.isNotEmpty(str);
    }

    /** contains */
    public static boolean b(String str, String searchStr) {
        return StringUtils.contains(str, searchStr);
    }

    /** isBlank */
    public static boolean c(String str) {
        return StringUtils.isBlank(str);
    }

    /** containsIgnoreCase */
    public static boolean c(String str, String searchStr) {
        return StringUtils.containsIgnoreCase(str, searchStr);
    }

    /** isNotBlank */
    public static boolean d(String str) {
        return StringUtils.isNotBlank(str);
    }

    /** substringAfterLast */
    public static String d(String str, String separator) {
        return StringUtils.substringAfterLast(str, separator);
    }

    /** removeStart */
    public static String e(String str, String remove) {
        return StringUtils.removeStart(str, remove);
    }

    /** defaultString(String, String) */
    public static String f(String str, String defaultStr) {
        return StringUtils.defaultString(str, defaultStr);
    }

    /** startsWith */
    public static boolean g(String str, String prefix) {
        return StringUtils.startsWith(str, prefix);
    }
}
