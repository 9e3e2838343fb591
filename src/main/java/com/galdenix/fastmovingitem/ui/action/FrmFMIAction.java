/*
 * Abstract menu action that reports a fixed object identifier and no icon; subclasses decide what
 * happens when it fires.
 */
package com.galdenix.fastmovingitem.ui.action;

import com.galdenix.core.ui.action.MenuAction;

import javax.swing.ImageIcon;

public abstract class FrmFMIAction extends MenuAction {

    public FrmFMIAction() {
    }

    @Override
    public String getObjId() {
        return "FMI-100000";
    }

    @Override
    public ImageIcon getIcon() {
        return null;
    }
}
