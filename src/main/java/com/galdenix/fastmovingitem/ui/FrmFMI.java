/*
 * Report screen for fast-moving items, with one FMI object kept for the frame's lifetime. Date,
 * item group, supplier, brand, the Omzet/Profit choice and a percentage go from the form to FMI.
 * Filter asks FMI only for totals. Proses also ranks the items and puts FMI's view into the table,
 * and both buttons then refresh the Omzet and Profit labels. Cetak opens the shared DlgPrint and,
 * depending on the options ticked there, prints a bar chart built from FMI's view, the table, or
 * both.
 */
package com.galdenix.fastmovingitem.ui;

import com.borland.dbswing.JdbTable;
import com.galdenix.fastmovingitem.bl.FMI;
import com.galdenix.fastmovingitem.bl.FilterProcess;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.print.PrinterException;
import java.math.BigDecimal;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * The Fast Moving Item screen: Filter shows the totals, Proses ranks the items, Cetak prints them.
 */
public class FrmFMI extends JInternalFrame {
    /**
     * A single instance per frame, so the totals and view left by the last Filter or Proses are
     * still there when Cetak reads them.
     */
    private final FMI fmi = new FMI();

    public FrmFMI() {
        super("Fast Moving Item", true, true, true, true);
        initComponents();
    }

    private void initComponents() {
        // Each spinner starts at the current date and time. The DateEditor only formats the
        // display as day/month/year, so the time of day still travels in the Date passed to FMI.
        spStart = new JSpinner(new SpinnerDateModel());
        spEnd = new JSpinner(new SpinnerDateModel());
        spStart.setEditor(new JSpinner.DateEditor(spStart, "dd/MM/yyyy"));
        spEnd.setEditor(new JSpinner.DateEditor(spEnd, "dd/MM/yyyy"));
        txtItgrp = new JTextField(6);
        txtVendor = new JTextField(6);
        txtBrand = new JTextField(6);
        // FMI receives the selected index, not the text: 0 means Omzet and 1 means Profit, so the
        // order of these entries matters.
        cbType = new JComboBox<>(new String[] {"Omzet", "Profit"});
        txtPercentage = new JTextField(4);
        btnFilter = new JButton("Filter");
        btnProses = new JButton("Proses");
        btnCetak = new JButton("Cetak");
        lblOmzet = new JLabel("Omzet: -");
        lblProfit = new JLabel("Profit: -");
        tblItem = new JdbTable();

        btnFilter.addActionListener(this::btnFilterActionPerformed);
        btnProses.addActionListener(this::btnProsesActionPerformed);
        btnCetak.addActionListener(this::btnCetakActionPerformed);

        JPanel pnlPeriod = new JPanel(new FlowLayout(FlowLayout.LEFT));
        pnlPeriod.add(new JLabel("Tanggal"));
        pnlPeriod.add(spStart);
        pnlPeriod.add(new JLabel("s/d"));
        pnlPeriod.add(spEnd);
        pnlPeriod.add(new JLabel("Grup Item"));
        pnlPeriod.add(txtItgrp);
        pnlPeriod.add(new JLabel("Supplier"));
        pnlPeriod.add(txtVendor);
        pnlPeriod.add(new JLabel("Merk"));
        pnlPeriod.add(txtBrand);
        JPanel pnlProcess = new JPanel(new FlowLayout(FlowLayout.LEFT));
        pnlProcess.add(cbType);
        pnlProcess.add(new JLabel("Persentase (%)"));
        pnlProcess.add(txtPercentage);
        pnlProcess.add(btnFilter);
        pnlProcess.add(btnProses);
        pnlProcess.add(btnCetak);
        pnlProcess.add(lblOmzet);
        pnlProcess.add(lblProfit);
        JPanel pnlTop = new JPanel(new GridLayout(2, 1));
        pnlTop.add(pnlPeriod);
        pnlTop.add(pnlProcess);
        add(pnlTop, BorderLayout.NORTH);
        add(new JScrollPane(tblItem), BorderLayout.CENTER);
        setSize(820, 480);
    }

    private void btnFilterActionPerformed(ActionEvent evt) {
        doFilterProcess(FilterProcess.FILTER);
    }

    private void btnProsesActionPerformed(ActionEvent evt) {
        doFilterProcess(FilterProcess.PROCESS);
    }

    /**
     * Shared by Filter and Proses: it checks the percentage, reads the form, calls the matching
     * FMI method, then rewrites both total labels.
     */
    private void doFilterProcess(FilterProcess filterProcess) {
        // A blank field leaves the percentage null, and that null is passed on to doProcess. A
        // percentage that is not a number stops Filter as well, even though doFilter takes no
        // percentage.
        BigDecimal percentage = null;
        if (!txtPercentage.getText().isBlank()) {
            try {
                // Trimmed because BigDecimal rejects surrounding spaces, so " 75 " gives 75. A
                // value such as "7,5" throws and shows the message instead.
                percentage = new BigDecimal(txtPercentage.getText().trim());
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog(this, "Persentase harus berupa angka");
                return;
            }
        }
        Date start = (Date) spStart.getValue();
        Date end = (Date) spEnd.getValue();
        if (filterProcess == FilterProcess.FILTER) {
            // The text fields are passed as typed, so an empty field reaches FMI as an empty
            // string.
            fmi.doFilter(start, end, txtItgrp.getText(), txtVendor.getText(), txtBrand.getText(),
                    cbType.getSelectedIndex());
        } else {
            fmi.doProcess(start, end, txtItgrp.getText(), txtVendor.getText(), txtBrand.getText(),
                    percentage, cbType.getSelectedIndex());
            // Only Proses replaces the table's data. After Filter, the table still shows the rows
            // of the last Proses while the labels show the new totals.
            tblItem.setDataSet(fmi.getDsv());
        }
        // Uses grouping and two decimals in the default locale, so 1234567.5 shows as 1,234,567.50
        // in an English locale.
        lblOmzet.setText(String.format("Omzet: %,.2f", fmi.getOmzet()));
        lblProfit.setText(String.format("Profit: %,.2f", fmi.getProfit()));
    }

    private void btnCetakActionPerformed(ActionEvent evt) {
        DlgPrint dlgPrint = DlgPrint.getInstance();
        dlgPrint.setLocationRelativeTo(this);
        // isGrafik and isText are read as soon as setVisible returns.
        dlgPrint.setVisible(true);
        if (dlgPrint.isGrafik()) {
            DefaultCategoryDataset dataset = new DefaultCategoryDataset();
            for (int row = 0; row < fmi.getDsv().getRowCount(); row++) {
                // Each row of FMI's view becomes one bar in the single series Omzet/Profit, with
                // the op column as its value and itemid as its category. Adding the same itemid
                // twice replaces the earlier bar rather than adding another.
                dataset.addValue((BigDecimal) fmi.getDsv().getObject(row, "op"), "Omzet/Profit",
                        (String) fmi.getDsv().getObject(row, "itemid"));
            }
            // The ChartPanel is never shown. It exists only so createChartPrintJob can open the
            // print dialogs for the chart.
            new ChartPanel(ChartFactory.createBarChart(getTitle(), "Item", "Omzet/Profit", dataset))
                    .createChartPrintJob();
        }
        if (dlgPrint.isText()) {
            try {
                // JTable.print opens a print dialog for the table as it is currently shown. A
                // printer failure is reported in a message box with the exception's text.
                tblItem.print();
            } catch (PrinterException e) {
                JOptionPane.showMessageDialog(this, e.getMessage());
            }
        }
    }

    private JButton btnCetak;
    private JButton btnFilter;
    private JButton btnProses;
    private JComboBox<String> cbType;
    private JLabel lblOmzet;
    private JLabel lblProfit;
    private JSpinner spEnd;
    private JSpinner spStart;
    private JdbTable tblItem;
    private JTextField txtBrand;
    private JTextField txtItgrp;
    private JTextField txtPercentage;
    private JTextField txtVendor;
}
