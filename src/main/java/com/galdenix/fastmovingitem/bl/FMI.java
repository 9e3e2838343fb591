/*
 * Loads fast-moving-item rows and two totals from the database for one filter: a date range plus
 * item group, vendor and brand IDs. doProcess runs the spFMIUpdate procedure into qds, sets column
 * captions and widths, and rebinds dsv, which getDsv hands to a table. doFilter does only the
 * totals step. The totals step is CalcOmzet, run once for omzet and once for profit; each run
 * reuses qdsOP and stores a single value in omzet or profit. Every query object is closed before
 * it gets a new query, so the same instance can be run many times.
 */
package com.galdenix.fastmovingitem.bl;

import com.galdenix.lib.BHelp;
import com.galdenix.lib.dx.BDM;
import com.borland.dx.dataset.DataSetView;
import com.borland.dx.sql.dataset.QueryDataSet;
import com.borland.dx.sql.dataset.QueryDescriptor;

import java.math.BigDecimal;
import java.util.Date;

public class FMI {
    /**
     * View over qds's storage, rebound after each doProcess run; getDsv returns this same object
     * every time.
     */
    DataSetView dsv = new DataSetView();
    QueryDataSet qds = new QueryDataSet();
    /**
     * Kept apart from qds so the totals queries never close the result rows that dsv is showing.
     */
    QueryDataSet qdsOP = new QueryDataSet();
    /**
     * Both stay null until CalcOmzet first runs, then hold the "op" value of the latest omzet or
     * profit query.
     */
    BigDecimal omzet = null;
    BigDecimal profit = null;
    String type;

    public void doFilter(Date startDate, Date endDate, String itgrpID,
                         String vendorID, String brandID, int type) {
        CalcOmzet(startDate, endDate, itgrpID, vendorID, brandID, "O");
        CalcOmzet(startDate, endDate, itgrpID, vendorID, brandID, "P");
    }

    public void doProcess(Date startDate, Date endDate, String itgrpID,
                          String vendorID, String brandID, BigDecimal percentage, int type) {
        // Each argument is quoted through BHelp except percentage, which is appended as BigDecimal
        // text, e.g. 80 gives "80". type 0 becomes 'O'.
        StringBuffer sql = new StringBuffer("SELECT  * FROM spFMIUpdate(");
        sql.append(BHelp.QuoteDate(startDate)).append(",").append(BHelp.QuoteDate(endDate))
                .append(",").append(BHelp.QuoteSingle(itgrpID)).append(",")
                .append(BHelp.QuoteSingle(vendorID)).append(",")
                .append(BHelp.QuoteSingle(brandID)).append(",").append(percentage).append(",")
                .append(BHelp.QuoteSingle(getType(type))).append(")");
        // The same QueryDataSet is reused on every run, so an open one must be closed before its
        // query is replaced.
        if (qds.isOpen()) {
            qds.close();
        }
        qds.setQuery(new QueryDescriptor(BDM.getDefault().getDatabase(), sql.toString()));
        qds.open();
        // Runs after open because the named columns exist only once the procedure's result set is
        // loaded.
        initTable();
        if (dsv.isOpen()) {
            dsv.close();
        }
        // Closing and rebinding points the view at the new storage; without it the table could
        // keep the previous run's rows.
        dsv.setStorageDataSet(qds.getStorageDataSet());
        dsv.open();
        // The totals are refreshed for the same filter on every run.
        CalcOmzet(startDate, endDate, itgrpID, vendorID, brandID, "O");
        CalcOmzet(startDate, endDate, itgrpID, vendorID, brandID, "P");
    }

    /*InitTable*/
    private void initTable() {
        // Each name used here must be a column of spFMIUpdate's result, or getColumn fails.
        qds.getColumn("itemid").setCaption("Kode Item");
        qds.getColumn("itemid").setWidth(10);
        qds.getColumn("itemdesc").setCaption("Nama Item");
        qds.getColumn("itemdesc").setWidth(25);
        qds.getColumn("op").setCaption("Omzet/Profit");
        qds.getColumn("op").setWidth(10);
        qds.getColumn("qty").setCaption("Qty");
        qds.getColumn("qty").setWidth(8);
        qds.getColumn("margin").setCaption("Kontribusi (%)");
        qds.getColumn("margin").setWidth(8);
        qds.getColumn("fmstatus").setCaption("Status");
        qds.getColumn("fmstatus").setWidth(8);
    }

    /*dsv untuk table*/
    public DataSetView getDsv() {
        return dsv;
    }

    /**
     * The literal "O" selects fGetOmzetItem and any other value selects fGetProfitItem. Both
     * results are cast to NUMERIC(19,4) and aliased "op", so one read serves both branches.
     */
    private void CalcOmzet(Date startDate, Date endDate, String itgrpID, String vendorID, String BrandID, String type) {
        StringBuffer sql;
        if(type == "O")
        { 
            sql = new StringBuffer(String.format("SELECT  CAST(fGetOmzetItem AS NUMERIC(19,4)) AS op FROM fGetOmzetItem(%s, %s, %s, %s, %s)",
            BHelp.QuoteDate(startDate), BHelp.QuoteDate(endDate),BHelp.QuoteSingle(itgrpID),
            BHelp.QuoteSingle(vendorID),BHelp.QuoteSingle(BrandID)));
        }
        else
        {
            sql = new StringBuffer(String.format("SELECT  CAST(fGetProfitItem AS NUMERIC(19,4)) AS op FROM fGetProfitItem(%s, %s, %s, %s, %s)",
            BHelp.QuoteDate(startDate), BHelp.QuoteDate(endDate),BHelp.QuoteSingle(itgrpID),
            BHelp.QuoteSingle(vendorID),BHelp.QuoteSingle(BrandID)));
        }
        if (qdsOP.isOpen()) {
            qdsOP.close();
        }
        qdsOP.setQuery(new QueryDescriptor(BDM.getDefault().getDatabase(), sql.toString()));
        qdsOP.open();
        if(type == "O")
        {
            // Reads "op" from the current row, which is the first row right after open.
            setOmzet(qdsOP.getBigDecimal("op"));
        }
        else
        {
            setProfit(qdsOP.getBigDecimal("op"));
        }
    }

    /**
     * 0 maps to "O"; every other value, such as 1 or -1, maps to "P".
     */
    private String getType(int type) {
        if (type == 0) {
            return "O";
        } else {
            return "P";
        }
    }

    public BigDecimal getOmzet() {
        return omzet;
    }

    public void setOmzet(BigDecimal omzet) {
        this.omzet = omzet;
    }

    public BigDecimal getProfit() {
        return profit;
    }

    public void setProfit(BigDecimal profit) {
        this.profit = profit;
    }
}
