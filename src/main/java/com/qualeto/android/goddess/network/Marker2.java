/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.qualeto.android.goddess.network;

class Marker2 {
}
