/*
 * Carries one dispatch line as public fields that start at empty text or zero, so a new object
 * never holds null until code assigns one.
 */
package com.solrinix.genesis_core.model;

/** One dispatch line; the fields follow the TAKE_DEBDISPDET table. */
public class DEBDISPDET {

    public int recID = 0;
    /**
     * CO, BRANCH, ACCOUNT, TXTP, DOCNO and DISPATCHNO share names and types with fields of
     * DEBDISPHDR.
     */
    public String CO = "";
    public String BRANCH = "";
    public String ACCOUNT = "";
    public String NAME = "";
    public String TXTP = "";
    public String DOCNO = "";
    public int DISPATCHNO = 0;
    public int LINENO = 0;
    public String STOCKCODE = "";
    public String LINKCODE = "";
    public String DESCRIPTION1 = "";
    public String DESCRIPTION2 = "";
    public String TILEITEM = "";
    public float SQMBOX = 0;
    public float QUANTITY = 0;
    public float WEIGHT = 0;
    public float NOOFBOX = 0;
    public float UNITS = 0;
    public String WH = "";
    public float INVQTY = 0;
    public float DISPATCHQTY = 0;
    public float DISPATCHBALANCE = 0;
}
