package com.borland.dx.dataset;

/** Stand-in for the data set library, which no registry serves: a storage's rows. */
public class DataSetView extends StorageDataSet {
    public void setStorageDataSet(StorageDataSet storage) {
        columns = storage.columns;
        rows = storage.rows;
    }

    public void open() {
        open = true;
    }
}
