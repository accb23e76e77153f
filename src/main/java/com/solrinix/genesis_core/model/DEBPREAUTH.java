/*
 * Holds one debtor pre-authorisation record as public fields. Every String field starts as an
 * empty string and every numeric field at 0, so a new instance has no null fields until a caller
 * sets one. All fields are ints, floats or Strings, so a copy made through Object.clone would
 * share only immutable values.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * Debtor PreAuthorisation - the object that represents the table record DEBPREAUTH
 */
public class DEBPREAUTH implements Serializable, Cloneable {

    /**
     * Object constructor
     */
    public DEBPREAUTH() {

    }

    public int RecID = 0;

    public String CO = "";
    public String BRANCH = "";

    public String TRANDATE = "";
    public String AUTHNO = "";
    public String ACCOUNT = "";
    public String NAME = "";
    public float CRLIMIT = 0;

    public float BALANCE = 0;
    public float OPENTOBUY = 0;
    public float CHEQLIMIT = 0;
    public float CHEQUES = 0;
    public float PDC = 0;

    public float TOTALUSED = 0;
    public String HQAUTHNO = "";

    public String DTODATE = "";
    public String DTOTIME = "";
    public String DTOUSER = "";

    public String DTOMACID = "";
    public String Status = "";
    public String TxTp = "";

    public String UnAlloc = "";
    public String RetnDocNo = "";
    public String OTP = "";
}
