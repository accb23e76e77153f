package com.solrinix.genesis_core.model;

/**
 * One candidate price of a stock item. Prty is the priority as text ("0" first); the grid is
 * sorted by it, and rows of equal priority keep the order they were added in.
 */
public class PriceGrid implements Comparable<PriceGrid> {

    public String Prty = "";
    public String Description = "";
    public float PriceExcl = 0;
    public float PriceIncl = 0;
    public float FromQty = 0;
    public float ToQty = 0;
    public float MinBuy = 0;
    public String DebDeal = "";
    public String PromoCode = "";
    public String PriceCode = "";
    public String ValidFrom = "";
    public String ValidTo = "";
    public float DiscP = 0;
    public float DiscV = 0;
    public float MaxDiscP = 0;
    public float MaxDiscV = 0;
    public String FreeStCode = "";
    public String FreeLCode = "";
    public String FreeDescr = "";
    public float FreeQty = 0;
    public float FreePer = 0;
    public String PromoNo = "";
    public String BranchPrice = "";
    public float Max_Cust = 0;
    public float SaleQty = 0;
    public String FromTime = "";
    public String ToTime = "";
    public String Code = "";
    public String DealDate = "";
    public String DealTime = "";
    public String DealUser = "";
    public float Effective_Price_Excl = 0;
    public String Scale_Contract = "";

    @Override
    public int compareTo(PriceGrid other) {
        return Prty.compareTo(other.Prty);
    }
}
