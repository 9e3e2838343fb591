/*
 * A plain Swing button labelled Print, with no behaviour of its own.
 */
package com.galdenix.bee.ui.myswing;

import javax.swing.JButton;

public class BtnPrint extends JButton {

    public BtnPrint() {
        super("Print");
    }
}
