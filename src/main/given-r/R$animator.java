/*
 * Holds the only id for an animator resource, under type byte 0x05.
 */
package com.qualeto.android.goddess;

public final class R$animator
{
    public static final int event_in=0x7f050000;
}
