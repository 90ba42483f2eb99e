/*
 * Jackson type token so AppSettings can read the stored server list back as a list of Server.
 */
package com.qualeto.android.goddess.model.cache;

import com.fasterxml.jackson.core.type.TypeReference;
import com.qualeto.android.goddess.network.server.Server;

import java.util.List;

class ServerListType extends TypeReference<List<Server>> {

    ServerListType(AppSettings settings) {
    }
}
