package com.solrinix.genesis_core.model;

/** One line of the dispatch grid; NEWQUANTITY is the quantity being dispatched now. */
public class DispatchGrid {

    public String STOCKCODE = "";
    public String LINKCODE = "";
    public String DESCRIPTION1 = "";
    public String DESCRIPTION2 = "";
    public float UNITS = 0;
    public float INVQTY = 0;
    public float DISPATCHQTY = 0;
    public float NEWQUANTITY = 0;
    public float SQMBOX = 0;
    public String TILEITEM = "";
    public String WH = "";
}
