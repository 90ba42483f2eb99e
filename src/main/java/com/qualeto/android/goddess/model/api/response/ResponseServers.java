/*
 * Carries a list of server entries and hands back the same list reference from its getter.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileServer;

import java.util.List;

/**
 * Callback for servers
 */
public class ResponseServers {

    private List<MobileServer> servers;

    public List<MobileServer> getServers() {
        return servers;
    }
}
