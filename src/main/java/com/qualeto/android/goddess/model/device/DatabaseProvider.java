/*
 * Holds the context and phone suffix for one account and builds a single GoddessDatabaseHelper on
 * the first getHelper call, returning that same helper afterwards.
 */
package com.qualeto.android.goddess.model.device;

import android.content.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DatabaseProvider {
    final static Logger logger = LoggerFactory.getLogger(DatabaseProvider.class);

    private GoddessDatabaseHelper helper;

    private Context context;
    private String dbSuffix;

    public DatabaseProvider(Context context, String phone) {
        this.context = context;
        this.dbSuffix = phone;
    }

    public GoddessDatabaseHelper getHelper() {
        if (helper == null) {
            helper = new GoddessDatabaseHelper(context, dbSuffix);
        }

        return helper;
    }
}
