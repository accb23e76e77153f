/*
 * Plain data holder with public fields and no methods. Each total is a float starting at 0, and
 * nothing here computes PROFIT or ranks debtors.
 */
package com.solrinix.genesis_core.model;

/** A debtor's sales totals over a period, for the top-debtors list. */
public class TOPDEBTORS {

    public String ACCOUNT = "";
    public String NAME = "";
    public float TOTALEXEMPT = 0;
    public float TOTALTAXABLE = 0;
    public float DOCDISCOUNT = 0;
    public float TOTALVAT = 0;
    public float TOTALINCL = 0;
    public float TOTALCOSTINCL = 0;
    /**
     * Stored as given; it is not derived from TOTALINCL and TOTALCOSTINCL here.
     */
    public float PROFIT = 0;
    /**
     * A count held as a float like the other totals, so it can carry a fraction no caller should
     * expect.
     */
    public float DETAILLINES = 0;
    public float LOYALTYPNTS = 0;
    public float TENDERED = 0;
    public float CASH = 0;
    public float WALLETS = 0;
    public float CHEQUES = 0;
    public float VOUCHERS = 0;
    public float CREDITCARDS = 0;
    public float TRANSFERS = 0;
    /**
     * Four numbered tender slots; this class keeps no tender type next to them.
     */
    public float TENDERAMOUNT1 = 0;
    public float TENDERAMOUNT2 = 0;
    public float TENDERAMOUNT3 = 0;
    public float TENDERAMOUNT4 = 0;
}
