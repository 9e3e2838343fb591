package com.borland.dbswing;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.StorageDataSet;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/** Stand-in for the data-aware table, which no registry serves: a data set's rows and captions. */
public class JdbTable extends JTable {

    /**
     * This stub copies the columns once, when the data set is given; the library's data-aware
     * table follows later changes to the data set.
     */
    public void setDataSet(StorageDataSet dataSet) {
        Column[] columns = dataSet.getColumns();
        setModel(new AbstractTableModel() {
            public int getRowCount() {
                return dataSet.getRowCount();
            }

            public int getColumnCount() {
                return columns.length;
            }

            public String getColumnName(int column) {
                return columns[column].getCaption();
            }

            public Object getValueAt(int row, int column) {
                return dataSet.getObject(row, columns[column].getColumnName());
            }
        });
        for (int i = 0; i < columns.length; i++) {
            getColumnModel().getColumn(i).setPreferredWidth(columns[i].getWidth() * 10);
        }
    }
}
