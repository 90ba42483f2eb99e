/*
 * Declares R with no members; resource ids live in the R$ classes.
 */
package com.qualeto.android.goddess;

public final class R {


}
