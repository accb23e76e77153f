/*
 * Pairs a StockCode and LinkCode with MaxQty, Num and two price pairs. Original_PriceExcl and
 * Original_PriceIncl are separate fields from PriceExcl and PriceIncl, so changing one pair leaves
 * the other as it was.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class MaxCustGrid implements Serializable, Cloneable {
    public String StockCode="";
    public String LinkCode="";
    public float MaxQty=0;
    public float Num=0;
    public float Original_PriceExcl=0;
    public float Original_PriceIncl=0;
    public float PriceExcl=0;
    public float PriceIncl=0;
}
