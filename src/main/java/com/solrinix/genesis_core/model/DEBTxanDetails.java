/*
 * Holds one debtor transaction detail row as public fields, with no behaviour of its own. TxNo
 * starts at 0 explicitly, other numbers default to 0 and Strings to null. All fields are ints,
 * floats or Strings, so a copy made through Object.clone would share only immutable values.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * Debtors Txan Details.
 */
public class DEBTxanDetails implements Serializable, Cloneable {

    // Objects properties
    public int TxNo = 0;
    public String TxTp;

    public String TranDate;
    public int AP;
    public String DrCr;
    public String DocNo;
    public String Account;

    public String DebtorType;
    public String Branch;
    public String CO;

    public String SourceTxTp;
    public String SourceDocNo;
    public String DocDate;
    public String PostingDate;
    public float DocVATAmount;

    public float DCurr;
    public float Balance;
    public float AllocAmount;
    public float DocAmount;

    public String DTODate;
    public String DTOTime;
    public String DTOUser;
    public String DTOMacID;
}
