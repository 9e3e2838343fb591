/*
 * Swing tests run directly on the test thread. One test clicks the main window's first menu item
 * twice and expects two FrmFMI frames on the desktop. The other ticks options in DlgPrint, presses
 * Print or Preview, and reads back isGrafik and isText.
 */
package com.galdenix.fastmovingitem.ui;

import static org.junit.Assert.assertEquals;

import com.galdenix.bee.ui.ScreenManager;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

import org.junit.Test;

public class ScreenTest {

    @Test
    public void theMenuItemAddsANewScreenEachTime() {
        // The main frame is one per JVM, so the count of two holds only if nothing else in this
        // run has opened screens on it.
        AbstractButton menuItem = ScreenManager.getMainFrame().getJMenuBar().getMenu(0).getItem(0);
        menuItem.doClick();
        menuItem.doClick();
        JInternalFrame[] frames = ((JDesktopPane) ScreenManager.getMainFrame().getContentPane()).getAllFrames();
        assertEquals(2, frames.length);
        assertEquals(FrmFMI.class, frames[0].getClass());
        assertEquals(FrmFMI.class, frames[1].getClass());
    }

    @Test
    public void printAndPreviewCaptureTheTickedOptions() {
        DlgPrint dlgPrint = DlgPrint.getInstance();
        AbstractButton grafik = button(dlgPrint, "Grafik");
        AbstractButton text = button(dlgPrint, "Text");
        grafik.setSelected(true);
        button(dlgPrint, "Print").doClick();
        assertEquals("true false", dlgPrint.isGrafik() + " " + dlgPrint.isText());
        grafik.setSelected(false);
        text.setSelected(true);
        button(dlgPrint, "Preview").doClick();
        assertEquals("false true", dlgPrint.isGrafik() + " " + dlgPrint.isText());
    }

    /**
     * Searches depth first through nested containers and returns the first button whose text
     * matches exactly, or null if there is none.
     */
    private static AbstractButton button(Container container, String text) {
        for (Component component : container.getComponents()) {
            if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText())) {
                return (AbstractButton) component;
            }
            AbstractButton found = component instanceof Container ? button((Container) component, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
