/*
 * Turns values into SQL literal text: null gives NULL, strings are wrapped in single quotes with
 * inner quotes doubled, and dates are written as yyyy-MM-dd.
 */
package com.galdenix.lib;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes values as SQL literals.
 */
public class BHelp {

    public static String QuoteDate(Date date) {
        return date == null ? "NULL" : QuoteSingle(new SimpleDateFormat("yyyy-MM-dd").format(date));
    }

    public static String QuoteSingle(String value) {
        return value == null ? "NULL" : "'" + value.replace("'", "''") + "'";
    }
}
