/*
 * Plain data holder with public fields and no methods. Each amount is a float starting at 0, and
 * there is no ordering or summing here, so a list of them is ranked only by its callers.
 */
package com.solrinix.genesis_core.model;

/** A creditor's purchase totals over a period, for the top-creditors list. */
public class TOPCREDITOR {

    public String ACCOUNT = "";
    public String NAME = "";
    /**
     * Each value pair is stored apart; nothing here derives an incl value from its excl value and
     * tax.
     */
    public float TONNAGEREBEXCL = 0;
    public float TONNAGEREBINCL = 0;
    public float DOCDISCOUNT = 0;
    public float DOCTAX = 0;
    public float DOCTOTALEXCL = 0;
    public float DOCTOTALINCL = 0;
    public float GRVDISCOUNT = 0;
    public float INVTOTAL = 0;
    public float GRVRETURNSEXCL = 0;
    public float GRVRETURNSVAT = 0;
    public float GRVTAX = 0;
    public float GRVTALLYEXCL = 0;
    public float GRVTALLYINCL = 0;
    public float GRVTOTALEXCL = 0;
    public float INVTAX = 0;
    public float GRVTOTALINCL = 0;
}
