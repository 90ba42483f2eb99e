/*
 * Thread factory for the database executor: it keeps NamedThreadFactory's naming and drops each
 * thread it creates to minimum priority.
 */
package com.qualeto.android.goddess.model.device;

import com.qualeto.android.goddess.util.NamedThreadFactory;

class DbThreadFactory extends NamedThreadFactory {
    final GoddessDatabaseHelper databaseHelper;

    DbThreadFactory(GoddessDatabaseHelper databaseHelper, String name) {
        super(name);
        this.databaseHelper = databaseHelper;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = super.newThread(r);
        t.setPriority(Thread.MIN_PRIORITY);
        return t;
    }
}
