/*
 * Holds one debtor transaction as public fields and adds three behaviours: a shallow clone,
 * ordering by TranDate through compareTo, and an identity for equals and hashCode built from ten
 * key fields rather than from amounts or ids. Every String field starts as an empty string and
 * every number at 0.
 */
package com.solrinix.genesis_core.model;

import com.solrinix.genesis_core.control.Utils;

import java.io.Serializable;
import java.util.Date;

/**
 * Debtors Txan.
 */
public class DEBTxan implements Serializable, Cloneable {

    // Objects properties
    public int RecID = 0;
    /** CO is left out of equals and hashCode. */
    public String CO = "";
    public String Branch = "";
    public String DebtorType = "";

    public String Account = "";
    public String SubAccount = "";
    public String SourceBranch = "";
    public int TxNo = 0;
    public String TranDate = "";    // yyyy/MM/dd

    public int AP = 0;
    public String DocType = "";
    public String DocNo = "";
    public String Reference = "";
    public String TxTp = "";

    public String TxTpDesc = "";
    public String Details = "";
    public float Amount = 0;
    public String DrCr = "";
    public float VATAmount = 0;

    public float VATRate = 0;
    public String VATCode = "";
    public float Balance = 0;
    public float DCurr = 0;
    /**
     * DCurr, D030 and the later D060 to D180 and DOver are separate float fields, and each starts
     * at 0.
     */
    public float D030 = 0;

    public String DTODate = "";
    public String DTOTime = "";
    public String DTOUser = "";
    public String DTOMacID = "";
    public String BaseDocType = "";

    public String BaseDocNo = "";
    public String BaseDocDate = "";
    public String TermCode = "";
    public String PaymentDue = "";
    public String PaymentMethod = "";

    public String PaymentRef = "";
    public String PaymentStatus = "";
    public String Previouspost = "";
    public String TargetdocType = "";
    public String TargetDocNo = "";

    public String PaymentDate = "";
    public String Notepad = "";
    public String PaymentBank = "";
    public String PostingDate = "";
    public String ProductionDate = "";
    public String ReasonCode = "";

    public int Age = 0;

    public int DealRangeDays = 0;
    public float Discount = 0;
    public float DiscVATRate = 0;
    public float DiscVATAmount = 0;
    public float PaidAmount = 0;
    public float DOver = 0;
    public float D060 = 0;
    public float D090 = 0;
    public float D120 = 0;
    public float D150 = 0;
    public float D180 = 0;
    public int GLAccNo = 0;
    public int Gltrace = 0;

    public float tempAllocation = 0;

    // Objects methods
    public DEBTxan() {
        // The field initializers have already set these same values, so this body only repeats
        // them; fields it does not name, such as DrCr, TranDate and CO, keep the empty string from
        // their initializers.
        this.TxNo = 0;
        this.TxTp = "";
        this.RecID = 0;

        this.Account = "";
        this.SubAccount = "";
        this.SourceBranch = "";
        this.Branch = "";
        this.DebtorType = "";

        this.DocType = "";
        this.DocNo = "";
        this.Reference = "";
        this.TxTpDesc = "";
        this.Details = "";

        this.Amount = 0.0f;
        this.VATAmount = 0.0f;
        this.VATRate = 0.0f;
        this.Balance = 0.0f;
        this.BaseDocNo = "";
    }

    /**
     * Orders by TranDate: negative, zero or positive as this TranDate is earlier than, the same as
     * or later than t's. A null or non-DEBTxan t throws ClassCastException.
     */
    public int compareTo(Object t) {
        if (!(t instanceof DEBTxan))
            throw new ClassCastException("A DEBTxan object expected.");

        Date txnDate = Utils.String2Date("yyyy/MM/dd", ((DEBTxan) t).TranDate);
        Date thisDate = Utils.String2Date("yyyy/MM/dd", this.TranDate);
        // Compares the two millisecond values with Long.compare, which avoids the overflow that
        // subtracting two longs and casting the result to int could cause.
        return Long.compare(thisDate.getTime(), txnDate.getTime());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies every field, and since all of them are ints, floats or Strings, the
        // copy shares no mutable state with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        DEBTxan debTxan = (DEBTxan) obj;
        // Identity rests on AP, Branch, DebtorType, Account, SubAccount, SourceBranch, TranDate,
        // DocNo, TxTp and DrCr. Each String field is compared with its own equals, so a field that
        // a caller set to null on this object throws NullPointerException. RecID, TxNo, amounts,
        // balances and dates other than TranDate take no part.
        return AP == debTxan.AP &&
                Branch.equals(debTxan.Branch) &&
                DebtorType.equals(debTxan.DebtorType) &&
                Account.equals(debTxan.Account) &&
                SubAccount.equals(debTxan.SubAccount) &&
                SourceBranch.equals(debTxan.SourceBranch) &&
                TranDate.equals(debTxan.TranDate) &&
                DocNo.equals(debTxan.DocNo) &&
                TxTp.equals(debTxan.TxTp) &&
                DrCr.equals(debTxan.DrCr);
    }

    @Override
    public int hashCode() {
        // Folds the same ten fields as equals into a 31-based hash, which keeps it consistent with
        // equals; AP adds its int value directly. The order of the terms is fixed, so reordering
        // them changes the value produced.
        int result = 0;
        result = 31 * result + Branch.hashCode();
        result = 31 * result + DebtorType.hashCode();
        result = 31 * result + Account.hashCode();
        result = 31 * result + SubAccount.hashCode();
        result = 31 * result + SourceBranch.hashCode();
        result = 31 * result + TranDate.hashCode();
        result = 31 * result + AP;
        result = 31 * result + DocNo.hashCode();
        result = 31 * result + TxTp.hashCode();
        result = 31 * result + DrCr.hashCode();
        return result;
    }


}
