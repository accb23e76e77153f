/*
 * Holds summary figures as public floats that start at 0. Cash and account sales and returns are
 * each split into excl, incl, VAT, cost, profit, GP, rebates and net GP. The remaining fields
 * cover payments, slip statistics, LB counts, rounding, stock movements, DEB and CRD balance
 * groups, cash on hand and GLG clearing totals. The class has no methods, so the caller must
 * compute and write every figure, including the averages.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class POSDAILYSUMMARY implements Serializable, Cloneable {
     public float      CASHSALEEXCL = 0;
    public float   CASHSALEINCL = 0;
    public float   CASHSALEVAT = 0;
    public float   CASHSALECOSTEXCL = 0;
    public float CASHSALECOSTINCL = 0;
    public float   CASHSALEPRFT = 0;
    public float CASHSALEGP = 0;
    public float    CASHSALEREBATES = 0;
    public float CASHSALENETGP = 0;
    public float     CASHRETNEXCL = 0;
    public float   CASHRETNINCL = 0;
    public float  CASHRETNVAT = 0;
    public float CASHRETNCOSTEXCL = 0;
    public float  CASHRETNCOSTINCL = 0;
    public float   CASHRETNPRFT = 0;
    public float    CASHRETNGP = 0;
    public float     CASHRETNREBATES = 0;
    public float   CASHRETNNETGP = 0;
    public float  ACCSALEEXCL = 0;
    public float ACCSALEINCL = 0;
    public float ACCSALEVAT = 0;
    public float  ACCSALECOSTEXCL = 0;
    public float ACCSALECOSTINCL = 0;
    public float ACCSALEPRFT = 0;
    public float  ACCSALEGP = 0;
    public float   ACCSALEREBATES = 0;
    public float ACCSALENETGP = 0;
    public float ACCRETNEXCL = 0;
    public float  ACCRETNINCL = 0;
    public float  ACCRETNVAT = 0;
    public float ACCRETNCOSTEXCL = 0;
    public float ACCRETNCOSTINCL = 0;
    public float  ACCRETNPRFT = 0;
    public float  ACCRETNGP = 0;
    public float   ACCRETNREBATES = 0;
    public float ACCRETNNETGP = 0;
    public float ACCPAYMENTS = 0;
    public float    SALESEXEMPT = 0;
    public float     SALESTAXABLE = 0;
    public float    DISCOUNT = 0;
    /**
     * Counts such as SLIPCNT and SLIPLINES are floats too; whole numbers are exact in float only
     * up to 16777216, so larger counts round.
     */
    public float    SLIPCNT = 0;
    public float  SLIPLINES = 0;
    public float  SLIPITEMCNT = 0;
    /**
     * Nothing here derives SLIPAVGVALUE or SLIPAVGPROFIT. A caller that computes them from SLIPCNT
     * must handle a count of 0 itself, because float division by zero gives Infinity or NaN
     * instead of throwing.
     */
    public float  SLIPAVGVALUE = 0;
    public float  SLIPAVGPROFIT = 0;
    public float  LBCUSTCNT = 0;
    public float  LBNEW = 0;
    public float   LBINVCNT = 0;
    public float   LBINVVALUE = 0;
    public float  LBPAYMENTS = 0;
    public float   ROUNDINGUP = 0;
    public float   ROUNDINGDOWN = 0;
    public float CHARITY = 0;
    public float   STKRECEIPTS = 0;
    public float   STKRETURNS = 0;
    public float   STKADJUST = 0;
    public float DEBPAYMENTS = 0;
    public float    DEBBALGROUP1 = 0;
    public float    DEBBALGROUP2 = 0;
    public float    DEBBALGROUP3 = 0;
    public float    CRDPAYMENTS = 0;
    public float     CRDBALGROUP1 = 0;
    public float     CRDBALGROUP2 = 0;
    public float     CRDBALGROUP3 = 0;
    public float     CASHONHAND = 0;
    public float GLGBANKTOTAL = 0;
    public float     GLGCASHCLEARING = 0;
    public float     GLGCHEQCLEARING = 0;
    public float     GLGCARDCLEARING = 0;
    public float     GLGVOUCHCLEARING = 0;
    public float     GLGTENDER1CLEARING = 0;
    public float     GLGTENDER2CLEARING = 0;
    public float     GLGTENDER3CLEARING = 0;
    public float     GLGTENDER4CLEARING = 0;



}
