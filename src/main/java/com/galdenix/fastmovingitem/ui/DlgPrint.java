/*
 * Shows a dialog with two check boxes and Preview and Print buttons. Either button calls OK, which
 * copies both check-box states into fields and then calls JBDialog's OK. Callers read those stored
 * flags through isGrafik and isText. Because both buttons run the same code, the flags record only
 * the boxes, not which button was pressed. getInstance builds one shared dialog on first use and
 * returns it afterwards, so flags and box states carry over between uses.
 */
package com.galdenix.fastmovingitem.ui;

import com.galdenix.bee.ui.ScreenManager;
import com.galdenix.bee.ui.myswing.BtnPreview;
import com.galdenix.bee.ui.myswing.BtnPrint;
import com.galdenix.lib.dbswing.JBDialog;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import org.openide.util.NbBundle;

public class DlgPrint extends JBDialog {
    /**
     * Snapshots of the check boxes taken in OK; both are false until OK first runs.
     */
    boolean grafik, text;
    /**
     * Created lazily by getInstance; the public constructor can still make separate instances.
     */
    private static DlgPrint singleton;
    public DlgPrint() {
        // Owned by the application's main frame from ScreenManager.
        super(ScreenManager.getMainFrame(),"Dialog Print");
        initComponents();
    }

    /**
     * Texts come from the NbBundle resources keyed to this class. The two GroupLayouts arrange the
     * panel and the content pane, and pack sizes the window.
     */
    private void initComponents() {
        jPanel3 = new JPanel();
        cbGrafik = new JCheckBox();
        cbText = new JCheckBox();
        btnPrint1 = new BtnPrint();
        btnPreview3 = new BtnPreview();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jPanel3.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(DlgPrint.class, "DlgPrint.jPanel3.border.title"))); // NOI18N

        // Gives each box a keyboard mnemonic, '1' for cbGrafik and '2' for cbText.
        cbGrafik.setMnemonic('1');
        cbGrafik.setText(NbBundle.getMessage(DlgPrint.class, "DlgPrint.cbGrafik.text")); // NOI18N
        // A zero border and margin let the box sit flush at the panel's container gap.
        cbGrafik.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbGrafik.setMargin(new Insets(0, 0, 0, 0));

        cbText.setMnemonic('2');
        cbText.setText(NbBundle.getMessage(DlgPrint.class, "DlgPrint.cbText.text")); // NOI18N
        cbText.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cbText.setMargin(new Insets(0, 0, 0, 0));
        // The handler body is empty; cbText's state is read only in OK.
        cbText.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbTextActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // Both boxes share one left-aligned column; the trailing gap is at least 40 and grows with
        // the panel.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbGrafik)
                    .addComponent(cbText))
                .addContainerGap(40, Short.MAX_VALUE))
        );
        // Stacks cbGrafik above cbText with a related-component gap; the bottom gap absorbs extra
        // height.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(cbGrafik)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cbText)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Print and Preview both route to OK.
        btnPrint1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPrint1ActionPerformed(evt);
            }
        });

        btnPreview3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPreview3ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The panel fills the width, and a gap with zero minimum that grows pushes Preview and
        // Print to the right edge, 5 pixels apart.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(btnPreview3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(5, 5, 5)
                        .addComponent(btnPrint1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // The panel stays at its preferred height, with the two buttons on one row below it.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btnPreview3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnPrint1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        pack();
    }

    private void cbTextActionPerformed(ActionEvent evt) {
    }

    private void btnPrint1ActionPerformed(ActionEvent evt) {
        OK();
    }

    private void btnPreview3ActionPerformed(ActionEvent evt) {
        OK();
    }
    /**
     * Reads the boxes before calling JBDialog's OK, so the fields hold the values shown at
     * confirmation.
     */
    protected void OK() {
        grafik = cbGrafik.isSelected();
        text = cbText.isSelected();
        super.OK();
    }
    /**
     * Returns the value stored at the last OK, not the box's live state.
     */
    public boolean isGrafik() {
        return grafik;
    }

    public boolean isText() {
        return text;
    }
    /**
     * synchronized so two threads calling first at once cannot each create an instance.
     */
    public static synchronized DlgPrint getInstance() {
        if (singleton == null) {
            singleton = new DlgPrint();
        }
        return singleton;
    }
    /**
     * Assigned in initComponents, which runs from the constructor.
     */
    private BtnPreview btnPreview3;
    private BtnPrint btnPrint1;
    private JCheckBox cbGrafik;
    private JCheckBox cbText;
    private JPanel jPanel3;
}
