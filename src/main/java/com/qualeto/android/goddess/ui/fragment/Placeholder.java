/*
 * Empty package-private class with no members or behavior.
 */
package com.qualeto.android.goddess.ui.fragment;

class Placeholder {
}
