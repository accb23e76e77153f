/*
 * Links a trip SHEETNO to a DOCNO and TXTP with status, comment and recipient details; only
 * TXTP_DESC starts as "", and the other Strings stay null until set.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DeliveryTripDetl implements Serializable, Cloneable {
    public int recID;
    public String CO;
    public String BRANCH;
    public String SHEETNO;
    public String DOCNO;
    public String TXTP;
    public String STATUS;
    public String COMMENT;
    public String RecipientName;
    public String TXTP_DESC ="";
    public String RecipientDate;
    public String RecipientTime;

}
