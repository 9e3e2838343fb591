package com.galdenix.lib.dx;

import com.borland.dx.sql.dataset.Database;

/**
 * Holds the program's one database, on the system properties db.url, db.user and db.password.
 */
public class BDM {
    private static BDM defaultBDM;
    private final Database database = new Database(
            System.getProperty("db.url", "jdbc:postgresql://localhost/fmi"),
            System.getProperty("db.user", "postgres"), System.getProperty("db.password", ""));

    public static synchronized BDM getDefault() {
        if (defaultBDM == null) {
            defaultBDM = new BDM();
        }
        return defaultBDM;
    }

    public Database getDatabase() {
        return database;
    }
}
