/*
 * Exposes a perform method with an empty body; calling it has no effect.
 */
package com.qualeto.android.goddess.model.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NoopHelper {
	
    private static final Logger LOGGER = LoggerFactory.getLogger(NoopHelper.class);

    public void perform() {
    }
}
