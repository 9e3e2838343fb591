package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.StorageDataSet;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/** Stand-in for the data set library, which no registry serves: open keeps a query's rows. */
public class QueryDataSet extends StorageDataSet {
    private QueryDescriptor descriptor;

    public void setQuery(QueryDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public void open() {
        try (Statement statement = descriptor.database.getConnection().createStatement();
             ResultSet resultSet = statement.executeQuery(descriptor.query)) {
            ResultSetMetaData meta = resultSet.getMetaData();
            columns = new Column[meta.getColumnCount()];
            for (int i = 0; i < columns.length; i++) {
                columns[i] = new Column(meta.getColumnLabel(i + 1), i);
            }
            rows = new ArrayList<>();
            while (resultSet.next()) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < row.length; i++) {
                    row[i] = resultSet.getObject(i + 1);
                }
                rows.add(row);
            }
            open = true;
        } catch (SQLException e) {
            // This stub wraps SQL errors in IllegalStateException, whereas the library reports
            // them as DataSetException.
            throw new IllegalStateException(e);
        }
    }
}
