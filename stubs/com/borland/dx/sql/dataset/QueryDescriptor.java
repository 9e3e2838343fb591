package com.borland.dx.sql.dataset;

/** Stand-in for the data set library, which no registry serves: a database and its SQL. */
public class QueryDescriptor {
    final Database database;
    final String query;

    public QueryDescriptor(Database database, String query) {
        this.database = database;
        this.query = query;
    }
}
