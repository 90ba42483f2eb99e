package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.request.ServersRequest;
import com.qualeto.android.goddess.model.api.response.ResponseServers;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.network.server.ReachabilityChecker;
import com.qualeto.android.goddess.network.server.Server;
import com.qualeto.android.goddess.network.server.ServerRegistry;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads the server list and hands it to the ServerRegistry, which saves it sorted by priority.
 */
public class ServerLoader extends BaseRequester implements ResponseCallback {
    private static final Logger logger = LoggerFactory.getLogger(ServerLoader.class);

    private static ServerLoader instance;

    public static ServerLoader getInstance() {
        if (instance == null) {
            instance = new ServerLoader();
        }
        return instance;
    }

    private ServerLoader() {
    }

    public void start() {
        request("servers", new ServersRequest(), this);
        ReachabilityChecker.getInstance().start();
    }

    /**
     * A failed or empty answer keeps the saved list.
     */
    @Override
    public void onResponse(ApiResponse response) {
        if (response.isSuccess()) {
            try {
                ResponseServers responseServers = JsonUtils.fromJson(response.getDataText(), ResponseServers.class);
                if (!CommonUtils.isNullOrEmpty(responseServers.getServers())) {
                    List<Server> servers = Server.parse(responseServers.getServers());
                    ServerRegistry.getInstance().saveServers(servers);
                }
            } catch (JsonException e) {
                logger.error("parse ResponseServers error", e);
            }
        } else {
            logger.warn("Fail to load servers: " + response.getMessage());
        }
    }
}
