package com.galdenix.lib.dbswing;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * A modal dialog that OK closes.
 */
public class JBDialog extends JDialog {

    public JBDialog(Frame owner, String title) {
        super(owner, title, true);
    }

    protected void OK() {
        dispose();
    }
}
