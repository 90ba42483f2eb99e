/*
 * Declares an empty package-private class with no members.
 */
package com.qualeto.android.goddess.ui.activity;

class EmptyPlaceholder {
}
