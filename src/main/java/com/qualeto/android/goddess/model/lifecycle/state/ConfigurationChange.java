/*
 * Holds the previous and the new Android Configuration of a change as protected fields, reachable
 * from subclasses and same-package code only.
 */
package com.qualeto.android.goddess.model.lifecycle.state;

import android.content.res.Configuration;

public class ConfigurationChange {

    protected Configuration oldConfiguration;
    protected Configuration newConfiguration;

    public ConfigurationChange(Configuration oldConfiguration, Configuration newConfiguration) {
        this.oldConfiguration = oldConfiguration;
        this.newConfiguration = newConfiguration;
    }
}
