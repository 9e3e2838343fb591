/*
 * Runs FMI against the database reached through BDM. Each test inserts items and sales with ids
 * starting T-, runs doFilter or doProcess over January 2020, and checks the totals or the rows of
 * FMI's view.
 */
package com.galdenix.fastmovingitem.bl;

import static org.junit.Assert.assertEquals;

import com.borland.dx.dataset.DataSetView;
import com.galdenix.lib.dx.BDM;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class FMITest {
    private static final Date START = java.sql.Date.valueOf("2020-01-01");
    private static final Date END = java.sql.Date.valueOf("2020-01-31");
    private final FMI fmi = new FMI();

    /**
     * Runs both before and after each test, so T- rows left by a failed run cannot leak into the
     * next one. Sales rows are deleted before the items they name.
     */
    @Before
    @After
    public void clear() throws SQLException {
        update("DELETE FROM sales WHERE itemid LIKE ?", "T-%");
        update("DELETE FROM item WHERE itemid LIKE ?", "T-%");
    }

    @Test
    public void filterTotalsTheSalesOfThePeriodAndTheFilter() throws SQLException {
        // Both bounds count, but February and vendor V2 are excluded. That leaves omzet 100+50=150
        // and profit (100-60)+(50-20)=70.
        sale("T-A", "V1", "2020-01-01", 100, 60);
        sale("T-B", "V1", "2020-01-31", 50, 20);
        sale("T-C", "V1", "2020-02-01", 999, 0);
        sale("T-D", "V2", "2020-01-10", 999, 0);
        fmi.doFilter(START, END, "TG", "V1", null, 0);
        assertEquals(150, fmi.getOmzet().doubleValue(), 0);
        assertEquals(70, fmi.getProfit().doubleValue(), 0);
    }

    @Test
    public void processMarksItemsFastUntilTheirShareReachesThePercentage() throws SQLException {
        // The total is 200, giving shares of 50, 25, 15 and 10 percent. The running sum reaches 75
        // after T-50, so T-100 and T-50 are FAST.
        for (int amount : new int[] {30, 100, 20, 50}) {
            sale("T-" + amount, "V1", "2020-01-10", amount, 0);
        }
        fmi.doProcess(START, END, "TG", "", "", new BigDecimal(75), 0);
        assertEquals("T-100 50 FAST;T-50 25 FAST;T-30 15 SLOW;T-20 10 SLOW;", rows());
        assertEquals(200, fmi.getOmzet().doubleValue(), 0);
    }

    @Test
    public void processWithoutPercentageRanksByProfitAndKeepsTheStoredStatus() throws SQLException {
        // The first run (omzet, 60%) stores T-A as FAST with 100/150 and T-B as SLOW. The second
        // run, with no percentage, ranks by profit (T-B 40, T-A 10, shares 80 and 20) and keeps
        // those stored statuses.
        sale("T-A", "V1", "2020-01-10", 100, 90);
        sale("T-B", "V1", "2020-01-10", 50, 10);
        fmi.doProcess(START, END, "TG", "", "", new BigDecimal(60), 0);
        fmi.doProcess(START, END, "TG", "", "", null, 1);
        assertEquals("T-B 80 SLOW;T-A 20 FAST;", rows());
    }

    private String rows() {
        DataSetView dsv = fmi.getDsv();
        String rows = "";
        for (int row = 0; row < dsv.getRowCount(); row++) {
            rows += dsv.getObject(row, "itemid") + " " + ((BigDecimal) dsv.getObject(row, "margin")).intValue()
                    + " " + dsv.getObject(row, "fmstatus") + ";";
        }
        return rows;
    }

    /**
     * Each call inserts a new item in group TG, so the item id must be unique within a test. The
     * sales insert follows the table's column order: date, item, a fixed 1, amount, cost.
     */
    private static void sale(String itemid, String vendorid, String salesdate, int amount, int cost)
            throws SQLException {
        update("INSERT INTO item (itemid, itemdesc, itgrpid, vendorid) VALUES (?, ?, ?, ?)",
                itemid, itemid, "TG", vendorid);
        update("INSERT INTO sales VALUES (?, ?, 1, ?, ?)", java.sql.Date.valueOf(salesdate), itemid, amount, cost);
    }

    private static void update(String sql, Object... values) throws SQLException {
        // Only the statement is closed here. The connection comes from BDM and stays open for the
        // next call.
        try (PreparedStatement statement = BDM.getDefault().getDatabase().getConnection().prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            statement.executeUpdate();
        }
    }
}
