package com.solrinix.genesis_core.model;

/**
 * A live stock line. LINE tells the kind: 0 the on-hand quantity (ONHAND), 1 a price, 2 the
 * debtor's deal.
 */
public class STKLIVE {

    public int LINE = 0;
    public float ONHAND = 0;
    public String Description = "";
    public float Excl = 0;
    public float Incl = 0;
    public String FromDate = "";
    public String ToDate = "";
    public float DiscP = 0;
    public float DiscV = 0;
    public float MaxDiscP = 0;
    public float MaxDiscV = 0;
    public String PromoNo = "";
    public String DealDate = "";
    public String DealTime = "";
    public String DealUser = "";
}
