/*
 * Concrete menu action that, each time it fires, adds a newly created FrmFMI internal frame to the
 * application's main frame.
 */
package com.galdenix.fastmovingitem.ui.action;

import com.galdenix.bee.ui.ScreenManager;
import com.galdenix.fastmovingitem.ui.FrmFMI;

import java.awt.event.ActionEvent;

public class FrmFMIActionImpl extends FrmFMIAction {

    public FrmFMIActionImpl() {
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ScreenManager.getMainFrame().addInternalFrame(new FrmFMI());
    }

}
