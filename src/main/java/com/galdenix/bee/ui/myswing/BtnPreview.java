/*
 * A plain Swing button labelled Preview, with no behaviour of its own.
 */
package com.galdenix.bee.ui.myswing;

import javax.swing.JButton;

public class BtnPreview extends JButton {

    public BtnPreview() {
        super("Preview");
    }
}
