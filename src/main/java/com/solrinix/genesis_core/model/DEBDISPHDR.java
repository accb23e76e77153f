/*
 * Carries a dispatch header as public fields that default to empty text or zero. No method here
 * reads or checks them, so any rules about their values are kept by the callers.
 */
package com.solrinix.genesis_core.model;

/** A dispatch header; the fields follow the TAKE_DEBDISPHDR table. */
public class DEBDISPHDR {

    public int recID = 0;
    public String CO = "";
    public String BRANCH = "";
    public String BRNAME = "";
    public String CONAME = "";
    public String WHNAME = "";
    public String ACCOUNT = "";
    public String NAME = "";
    public String TXTP = "";
    public String DOCNO = "";
    public String DOC_TRANSDATE = "";
    public String DOC_TRANSTIME = "";
    public String DOC_TILL_NO = "";
    public String DOC_TILL_USER = "";
    /**
     * DISPATCHNO is an int both here and in DEBDISPDET, while DOCNO is text in both.
     */
    public int DISPATCHNO = 0;
    public String DISPDATE = "";
    public String DISPTIME = "";
    public int PRINTCOUNT = 0;
    public String ADDRESS1 = "";
    public String ADDRESS2 = "";
    public String ADDRESS3 = "";
    public String ADDRESS4 = "";
    public String POSTCODE = "";
    public String NOTES = "";
    public String WH = "";
    public int IBTNO = 0;
    public String FROMBRANCH = "";
    public String TOBRANCH = "";
    public String DTODATE = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public String DTOMACID = "";
    /**
     * DETAILLINES is a plain int set by callers; nothing here counts DEBDISPDET lines to keep it
     * in step.
     */
    public int DETAILLINES = 0;
    public String AUTHUSER = "";
}
