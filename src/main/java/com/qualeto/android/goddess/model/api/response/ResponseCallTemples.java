package com.qualeto.android.goddess.model.api.response;

import java.util.List;

/**
 * Callback for call templates: ready-made texts offered when posting a call.
 */
public class ResponseCallTemples {
    private List<String> templates;

    public List<String> getTemplates() {
        return templates;
    }
}
