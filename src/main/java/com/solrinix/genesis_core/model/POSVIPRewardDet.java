package com.solrinix.genesis_core.model;

/** A VIP reward line, one row of the POSVIPRewardDet table: points for a quantity range of a stock item. */
public class POSVIPRewardDet {

    public int RecID = 0;
    public String REWARD_CODE = "";
    public String STOCKCODE = "";
    public String LINKCODE = "";
    public String DESCRIPTION1 = "";
    public float FROMQTY = 0;
    public float TOQTY = 0;
    public int POINTS = 0;
}
