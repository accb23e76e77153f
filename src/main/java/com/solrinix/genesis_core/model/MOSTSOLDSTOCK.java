/*
 * Holds sales figures for one STOCKCODE: line discount, LINKQTY, line totals incl and excl, costs,
 * profit, weight, NOOFBOX, dispatch quantity and REBAMNT. Every number starts at 0, and only
 * NOOFBOX is an int.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class MOSTSOLDSTOCK  implements Serializable, Cloneable {
    public String STOCKCODE = "";
    public String DESCRIPTION1 = "";
    public float LINEDISCOUNT = 0;
    public float    LINKQTY = 0;
    public float    LINETOTAL = 0;
    public float    LINETOTALINCL = 0;
    public float    LINETOTALEXCL = 0;
    public float TOTALCOSTEXCL = 0;
    public float TOTALCOSTINCL = 0;
    public float       PROFIT = 0;
    public float       WEIGHT = 0;
    public int       NOOFBOX = 0;
    public float       DISPATCHQTY = 0;
    public float      REBAMNT = 0;
}
