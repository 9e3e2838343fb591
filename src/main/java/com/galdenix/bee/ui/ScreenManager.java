/*
 * Builds the program's single main window, with a desktop pane as its content and a Laporan menu
 * whose one item runs FrmFMIActionImpl. getMainFrame creates that window on first call and returns
 * the same one afterwards. addInternalFrame places screens on the desktop, and main shows the
 * window on the Swing event thread. Closing the window exits the program.
 */
package com.galdenix.bee.ui;

import com.galdenix.fastmovingitem.ui.action.FrmFMIActionImpl;

import java.beans.PropertyVetoException;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * The main window, whose desktop holds the screens; main shows it.
 */
public class ScreenManager extends JFrame {
    private static ScreenManager mainFrame;
    private final JDesktopPane desktop = new JDesktopPane();

    private ScreenManager() {
        super("Bee");
        JMenuItem miFMI = new JMenuItem(new FrmFMIActionImpl());
        // Setting the text after the action is attached replaces the label the action supplied.
        miFMI.setText("Fast Moving Item");
        JMenu mnLaporan = new JMenu("Laporan");
        mnLaporan.add(miFMI);
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(mnLaporan);
        setJMenuBar(menuBar);
        setContentPane(desktop);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setSize(1024, 700);
    }

    /**
     * Synchronized so that two threads making the first call at the same time still get one frame.
     */
    public static synchronized ScreenManager getMainFrame() {
        if (mainFrame == null) {
            mainFrame = new ScreenManager();
        }
        return mainFrame;
    }

    public void addInternalFrame(JInternalFrame frame) {
        desktop.add(frame);
        frame.setVisible(true);
        try {
            frame.setSelected(true);
        } catch (PropertyVetoException e) {
            // the frame stays unselected
        }
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> getMainFrame().setVisible(true));
    }
}
