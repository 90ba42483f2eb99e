/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.qualeto.android.goddess.ui.fragment;

class EmptyMarker {

}
