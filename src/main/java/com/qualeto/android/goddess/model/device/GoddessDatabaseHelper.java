/*
 * SQLite helper for a per-phone database file named goddess.db_ plus the phone, at schema version
 * 5. onCreate builds the tables by running the statements in the schema/tables.sql asset.
 * onUpgrade steps through each version from the old one towards the new one and adds or recreates
 * that step's tables through SchemaManager.
 */
package com.qualeto.android.goddess.model.device;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualeto.android.goddess.util.SchemaManager;

import org.apache.commons.io.IOUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GoddessDatabaseHelper extends SQLiteOpenHelper {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new DbThreadFactory(this, "db-thread"));
    private Context context;

    public GoddessDatabaseHelper(Context context, String phone) {
        super(context, "goddess.db_" + phone, null, 5);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open("schema/tables.sql")));

            String line;
            String sql = "";

            // Lines are joined with no separator until one ends with a semicolon, and then the
            // statement runs with its semicolons removed; for example "CREATE TABLE a (" followed
            // by "id INTEGER);" runs as "CREATE TABLE a (id INTEGER)".
            while ((line = reader.readLine()) != null) {
                sql += line;
                if (line.trim().endsWith(";")) {
                    db.execSQL(sql.replace(";", ""));
                    sql = "";
                }
            }
        } catch (IOException e) {
            // A read failure is only logged, and any tables created before it remain.
            DatabaseProvider.logger.warn("Exception when creates tables: " + e);
        } finally {
            IOUtils.closeQuietly(reader);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = SchemaManager.loadTablesSql(context);
        // Each pass applies the step from version to version+1, so an upgrade from 2 to 5 runs the
        // steps for 2, 3 and 4.
        for (int version = oldVersion; version < newVersion; version++) {
            if (version == 1) {
                SchemaManager.createTables(db, sql, "voice_read_status");
                SchemaManager.createTables(db, sql, "invitation_notification");
            } else if (version == 2) {
                SchemaManager.createTables(db, sql, "intimacy_score");
                SchemaManager.createTables(db, sql, "user_calls");
                SchemaManager.createTables(db, sql, "gift_notification");
                SchemaManager.createTables(db, sql, "user_gifts");
            } else if (version == 3) {
                SchemaManager.dropTable(db, "user_gifts");
                SchemaManager.createTables(db, sql, "user_gifts");
            } else if (version == 4) {
                // This step drops every table named in the schema SQL and rebuilds them all from
                // the asset, discarding their rows.
                SchemaManager.dropTablesFromSql(db, sql);
                onCreate(db);
            }
        }
    }
}
