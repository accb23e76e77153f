package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * Debtor Dispute Invoice - the object that represents the table record DEBDISPINV
 */
public class DEBDISPINV implements Serializable {

    /**
     * recID starts at 0 and every String starts null; document date, DTO date and time are all
     * held as text.
     */
    public int recID;

    public String CO;
    public String BRANCH;
    public String TXTP;
    public String DOCNO;
    public String ACCOUNT;
    public String NAME;
    public String DOCDATE;
    public String TELEPHONE;
    public String STATUS;
    public String DTODATE;
    public String DTOTIME;
    public String DTOUSER;
    public String DTOMACID;

}
