-- Fast Moving Item: the tables and the functions that FMI runs.

CREATE TABLE item (
    itemid   VARCHAR(20) PRIMARY KEY,
    itemdesc VARCHAR(100),
    itgrpid  VARCHAR(20),
    vendorid VARCHAR(20),
    brandid  VARCHAR(20),
    fmstatus VARCHAR(4)
);

CREATE TABLE sales (
    salesdate DATE,
    itemid    VARCHAR(20) REFERENCES item,
    qty       NUMERIC,
    amount    NUMERIC,
    cost      NUMERIC
);

-- The items of the filters (empty or NULL: all), with qty and omzet ('O') or profit sold in the period.
CREATE FUNCTION fFMIItem(pstart DATE, pend DATE, pitgrp VARCHAR, pvendor VARCHAR, pbrand VARCHAR,
                         ptype VARCHAR)
RETURNS TABLE (itemid VARCHAR, itemdesc VARCHAR, fmstatus VARCHAR, qty NUMERIC, op NUMERIC) AS $$
    SELECT i.itemid, i.itemdesc, i.fmstatus, COALESCE(SUM(s.qty), 0),
           COALESCE(SUM(CASE WHEN ptype = 'O' THEN s.amount ELSE s.amount - s.cost END), 0)
    FROM item i
    LEFT JOIN sales s ON s.itemid = i.itemid AND s.salesdate BETWEEN pstart AND pend
    WHERE COALESCE(pitgrp, '') IN ('', i.itgrpid) AND COALESCE(pvendor, '') IN ('', i.vendorid)
      AND COALESCE(pbrand, '') IN ('', i.brandid)
    GROUP BY i.itemid
$$ LANGUAGE sql;

CREATE FUNCTION fGetOmzetItem(pstart DATE, pend DATE, pitgrp VARCHAR, pvendor VARCHAR, pbrand VARCHAR)
RETURNS NUMERIC AS $$
    SELECT COALESCE(SUM(op), 0) FROM fFMIItem(pstart, pend, pitgrp, pvendor, pbrand, 'O')
$$ LANGUAGE sql;

CREATE FUNCTION fGetProfitItem(pstart DATE, pend DATE, pitgrp VARCHAR, pvendor VARCHAR, pbrand VARCHAR)
RETURNS NUMERIC AS $$
    SELECT COALESCE(SUM(op), 0) FROM fFMIItem(pstart, pend, pitgrp, pvendor, pbrand, 'P')
$$ LANGUAGE sql;

-- With a percentage, stores FAST for each item whose higher-ranked items' share is under it, else SLOW.
CREATE FUNCTION spFMIUpdate(pstart DATE, pend DATE, pitgrp VARCHAR, pvendor VARCHAR, pbrand VARCHAR,
                            ppercentage NUMERIC, ptype VARCHAR)
RETURNS TABLE (itemid VARCHAR, itemdesc VARCHAR, op NUMERIC, qty NUMERIC, margin NUMERIC,
               fmstatus VARCHAR) AS $$
#variable_conflict use_column
BEGIN
    IF ppercentage IS NOT NULL THEN
        UPDATE item SET fmstatus = CASE WHEN r.share < ppercentage THEN 'FAST' ELSE 'SLOW' END
        FROM (SELECT f.itemid, 100 * (SUM(f.op) OVER (ORDER BY f.op DESC, f.itemid) - f.op)
                               / NULLIF(SUM(f.op) OVER (), 0) AS share
              FROM fFMIItem(pstart, pend, pitgrp, pvendor, pbrand, ptype) f) r
        WHERE item.itemid = r.itemid;
    END IF;
    RETURN QUERY
        SELECT f.itemid, f.itemdesc, f.op, f.qty, ROUND(100 * f.op / NULLIF(SUM(f.op) OVER (), 0), 2),
               f.fmstatus
        FROM fFMIItem(pstart, pend, pitgrp, pvendor, pbrand, ptype) f
        ORDER BY f.op DESC, f.itemid;
END
$$ LANGUAGE plpgsql;
