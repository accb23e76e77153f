/*
 * Records one logged event on a trip sheet: a double-precision latitude and longitude pair, an
 * ACTION and its value, the related DOCNO, an image count, and the user, date and time of the
 * entry.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DeliveryTripLog implements Serializable, Cloneable {

    public int recID;
    public String CO="";
    public String BRANCH="";
    public String SHEETNO="";
    public double Latitude;
    public double Longitude;
    public String TXTP ="";
    public String TXTP_DESC ="";
    public String DOCNO ="";
    public String COMMENT ="";
    public int IMAGES;
    public String LOGDATE ="";
    public String LOGTIME ="";
    public String LOGUSER ="";
    public String ACTION ="";
    public String ACTIONVALUE ="";


}
