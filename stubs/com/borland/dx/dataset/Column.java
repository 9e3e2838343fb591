package com.borland.dx.dataset;

/** Stand-in for the data set library, which no registry serves: a column, its caption and width. */
public class Column {
    final String name;
    final int ordinal;
    String caption;
    int width;

    public Column(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
        this.caption = name;
    }

    public String getColumnName() {
        return name;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
