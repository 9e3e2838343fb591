package com.borland.dx.dataset;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the data set library, which no registry serves: rows in memory, the first current. */
public class StorageDataSet {
    protected Column[] columns;
    protected List<Object[]> rows = new ArrayList<>();
    protected boolean open;

    public boolean isOpen() {
        return open;
    }

    public void close() {
        open = false;
    }

    public Column[] getColumns() {
        return columns;
    }

    public Column getColumn(String name) {
        for (Column column : columns) {
            if (column.name.equalsIgnoreCase(name)) {
                return column;
            }
        }
        throw new IllegalArgumentException(name);
    }

    public int getRowCount() {
        return rows.size();
    }

    public Object getObject(int row, String name) {
        return rows.get(row)[getColumn(name).ordinal];
    }

    /**
     * Always reads row 0 in this stub, whereas the library reads the data set's current row.
     */
    public BigDecimal getBigDecimal(String name) {
        return (BigDecimal) getObject(0, name);
    }

    public StorageDataSet getStorageDataSet() {
        return this;
    }
}
