package com.galdenix.core.ui.action;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

/**
 * A menu item's action, known by its object id.
 */
public abstract class MenuAction extends AbstractAction {

    public abstract String getObjId();

    public abstract ImageIcon getIcon();
}
