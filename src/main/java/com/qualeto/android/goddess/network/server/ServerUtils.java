/*
 * A package-private class that declares no members.
 */
package com.qualeto.android.goddess.network.server;

class ServerUtils
{
}
