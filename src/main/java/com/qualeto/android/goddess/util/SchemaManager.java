/*
 * Manages SQLite tables from the schema/tables.sql asset. loadTablesSql reads the asset into one
 * string. createTables runs each case-insensitive CREATE TABLE match for one named table.
 * dropTablesFromSql drops every table name declared in the text. Errors for tables that already
 * exist or are already gone are ignored; other SQL errors are logged, not thrown.
 */
package com.qualeto.android.goddess.util;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SchemaManager {
    private static final Logger logger = LoggerFactory.getLogger(SchemaManager.class);

    public static String loadTablesSql(Context context) {
        BufferedReader bufferedReader = null;
        String result = "";

        try {
            bufferedReader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open("schema/tables.sql")));

            String s;
            while ((s = bufferedReader.readLine()) != null) {
                // Lines are joined with no separator, so a statement split across lines needs its
                // own spaces or its tokens run together.
                result += s;
            }
            return result;
        } catch (IOException e) {
            logger.warn("Exception when read tables.sql: " + e);
            // On a read failure the text read so far, possibly empty, is returned, so callers may
            // find fewer statements or none.
            return result;
        } finally {
            IOUtils.closeQuietly(bufferedReader);
        }
    }

    public static String getCreateTableRegex(String tableName) {
        // Matches the name, optional whitespace, then a parenthesised body without a semicolon;
        // e.g. for user it matches 'CREATE TABLE user (id INTEGER)'.
        return "CREATE TABLE " + tableName + "\\s*\\([^;]+\\)";
    }

    public static String getCreateTableNamePattern() {
        // Group 1 is the run of non-space characters after CREATE TABLE, followed by optional
        // whitespace and '('.
        return "CREATE TABLE ([\\S]+)\\s*\\(";
    }

    public static void createTables(SQLiteDatabase database, String schemaSql, String tableName) {
        for (Matcher matcher = Pattern.compile(getCreateTableRegex(tableName), Pattern.CASE_INSENSITIVE).matcher(schemaSql);
             matcher.find();) {
            try {
                database.execSQL(matcher.group(0));
            } catch (SQLException e) {
                // An 'already exists' failure stays silent; any other SQL error is logged and the
                // loop carries on.
                if (!e.getMessage().contains("table " + tableName + " already exists")) {
                    logger.error("SQL exec error when CREATE TABLE " + tableName, e);
                }
            }
        }
    }

    public static void dropTable(SQLiteDatabase database, String tableName) {
        try {
            database.execSQL("DROP TABLE " + tableName);
        } catch (SQLException e) {
            // A 'no such table' error is ignored, so dropping an absent table is quiet; other
            // errors are logged.
            if (!e.getMessage().contains("no such table: " + tableName)) {
                logger.error("SQL exec error when DROP TABLE " + tableName, e);
            }
        }
    }

    public static void dropTablesFromSql(SQLiteDatabase database, String schemaSql) {
        for (Matcher matcher = Pattern.compile(getCreateTableNamePattern(), Pattern.CASE_INSENSITIVE).matcher(schemaSql);
             matcher.find();) {
            // Tables are dropped in the order they appear in the schema text.
            dropTable(database, matcher.group(1));
        }
    }
}
