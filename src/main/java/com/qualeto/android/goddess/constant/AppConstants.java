/*
 * Shared constants: three markup characters, and five minutes as 300000 milliseconds.
 */
package com.qualeto.android.goddess.constant;

/**
 * shared constants
 */
public class AppConstants {

    public static final String[] markupChars = new String[]{"<", ">", "/"};

    public static final Long fiveMinutesMillis = 5 * 60 * 1000L;

}
