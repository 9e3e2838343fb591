/*
 * Enumerates exactly two constants, FILTER and PROCESS, with no other state.
 */
package com.galdenix.fastmovingitem.bl;

public enum FilterProcess {
    FILTER,
    PROCESS;
}
