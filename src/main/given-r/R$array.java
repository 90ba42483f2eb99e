/*
 * Holds ids for three array resources, all under type byte 0x09.
 */
package com.qualeto.android.goddess;

public final class R$array
{
    public static final int call_image_operation=0x7f090000;
    public static final int call_operation=0x7f090001;
    public static final int image_operation=0x7f090002;
}
