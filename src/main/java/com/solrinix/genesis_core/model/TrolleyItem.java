/*
 * Public fields carry the line's state and the methods are plain accessors over them. There is a
 * getter for each line field from StockCode to SQMBOX, and a setter only for OnHand, Excl, Incl
 * and Price. OnHand and every GRV field have no getter, so they are read through the fields
 * directly. Nothing here recomputes anything: a setter stores its one value and leaves every
 * related amount as it was.
 */
package com.solrinix.genesis_core.model;

/**
 * A line of a trolley (a document being built): the stock item, its quantity, prices and
 * promotion, plus the order, invoice and receiving values of a GRV line. Quantities and amounts
 * are float; Units is the pack size that on-hand quantities are divided by.
 */
public class TrolleyItem {

    //region Line
    public String StockCode = "";
    /**
     * A second stock key beside StockCode; this class does not check that the two agree.
     */
    public String LinkCode = "";
    public String Barcode = "";
    public String Description1 = "";
    public String Description2 = "";
    public String StockType = "";
    /**
     * Free text; the numeric pack size is Units. E.g. OnHand 24 with Units 12 gives 2 packs. Units
     * starts at 0, and a float divided by it before it is filled gives Infinity, or NaN when
     * OnHand is also 0.
     */
    public String PackSize = "";
    public String Variant = "";
    public String SerialTrack = "";
    public String Dept = "";
    public String SubDept = "";
    public String Group = "";
    public String Supplier = "";
    public String WH = "";
    public String PriceChange = "";
    public String SUPERVISOR = "";
    public String Supervisor2 = "";
    public String Promotion = "";
    public String PromotionCode = "";
    public String PromotionType = "";
    public String PromotionNo = "";
    public String PriceCode = "";
    public String VATCode = "";
    public String DiscountType = "";
    public String GLPostGroup = "";
    public String ScaleItem = "";
    public String ScaleType = "";
    public String TileItem = "";
    public String TILESIZE = "";
    public String TILEGRADE = "";
    /**
     * Starts at 0 like every int here; see the division note on PackSize.
     */
    public int Units = 0;
    public int SerialCount = 0;
    /**
     * Ints from 0; this class rounds no float by SellDecimal, QtyDecimal or CostDecimal.
     */
    public int SellDecimal = 0;
    public int QtyDecimal = 0;
    public int CostDecimal = 0;
    public int NOOFBOX = 0;
    public int LoyaltyPnts = 0;
    public int SplitUnits = 0;
    /**
     * Float, so a fractional quantity such as 1.25 fits. Float keeps only about seven significant
     * digits, so large amounts lose cents.
     */
    public float Quantity = 0;
    public float FreeQuantity = 0;
    /**
     * Kept apart from Price; setPrice does not copy the old value here.
     */
    public float OldPrice = 0;
    public float Price = 0;
    /**
     * Excl, Incl and VATRate are stored on their own; nothing here derives one from the others.
     */
    public float Excl = 0;
    public float Incl = 0;
    public float VATRate = 0;
    public float DiscountValue = 0;
    /**
     * Held next to DiscountType and DiscountValue; this class does not work it out from them.
     */
    public float LineDiscount = 0;
    public float CostExcl = 0;
    public float CostIncl = 0;
    public float AvgCostExcl = 0;
    public float AvgCostIncl = 0;
    public float RebAmnt = 0;
    public float RebAvgAmnt = 0;
    /**
     * Paired with SplitUnits; no code here divides the price by the split units.
     */
    public float SplitPriceExcl = 0;
    public float SplitPriceIncl = 0;
    public float WEIGHT = 0;
    public float DIMENSIONS = 0;
    public float CASES = 0;
    public float SQMBOX = 0;
    /**
     * Has only a setter, so readers use the field.
     */
    public float OnHand = 0;
    //endregion

    //region GRV
    public String SuppCode = "";
    public String FOREIGNCCY = "";
    public String BASETYPE = "";
    public String BASEREF = "";
    public String Virtualcard = "";
    public String Returnline = "";
    public String Returnreason = "";
    public int BASELINE = 0;
    /**
     * Order, invoice and receiving values sit side by side as floats from 0; nothing here compares
     * them or takes their differences.
     */
    public float ORDERQTY = 0;
    public float ORDERFREEQTY = 0;
    public float ORDERPRICE = 0;
    public float INVQTY = 0;
    public float INVFREEQTY = 0;
    public float INVPRICE = 0;
    public float INVDISCOUNT = 0;
    public float INVTAX = 0;
    public float Invweight = 0;
    public float Invcases = 0;
    public float RATE = 0;
    public float REBATECOST = 0;
    public float REBATENCOST = 0;
    public float INPUTRTOTAL = 0;
    public float INPUTITOTAL = 0;
    public float LINKCODENETCOST = 0;
    /**
     * Document-level amounts held on each line; this class does not share them out over lines.
     */
    public float Doccharges = 0;
    public float Docdiscounts = 0;
    public float RECVNETUNIT = 0;
    public float RECVNNET = 0;
    public float Doctallyexcl = 0;
    public float Doctallyincl = 0;
    /**
     * Line tallies are stored as given, not summed here into Doctallyexcl or Doctallyincl.
     */
    public float Linetallyexcl = 0;
    public float Linetallyincl = 0;
    public float Tonnagerebcosted = 0;
    public float Tonnagerebnoncosted = 0;
    //endregion

    public String getStockCode() {
        // Each getter returns the field as it is. Strings are immutable, so a caller cannot change
        // the line through a returned value.
        return StockCode;
    }

    public String getLinkCode() {
        return LinkCode;
    }

    public String getBarcode() {
        return Barcode;
    }

    public String getDescription1() {
        return Description1;
    }

    public String getDescription2() {
        return Description2;
    }

    public String getStockType() {
        return StockType;
    }

    public String getPackSize() {
        return PackSize;
    }

    public String getVariant() {
        return Variant;
    }

    public String getSerialTrack() {
        return SerialTrack;
    }

    public String getDept() {
        return Dept;
    }

    public String getSubDept() {
        return SubDept;
    }

    public String getGroup() {
        return Group;
    }

    public String getSupplier() {
        return Supplier;
    }

    public String getWH() {
        return WH;
    }

    public String getPriceChange() {
        return PriceChange;
    }

    public String getSUPERVISOR() {
        return SUPERVISOR;
    }

    public String getSupervisor2() {
        return Supervisor2;
    }

    public String getPromotion() {
        return Promotion;
    }

    public String getPromotionCode() {
        return PromotionCode;
    }

    public String getPromotionType() {
        return PromotionType;
    }

    public String getPromotionNo() {
        return PromotionNo;
    }

    public String getPriceCode() {
        return PriceCode;
    }

    public String getVATCode() {
        return VATCode;
    }

    public String getDiscountType() {
        return DiscountType;
    }

    public String getGLPostGroup() {
        return GLPostGroup;
    }

    public String getScaleItem() {
        return ScaleItem;
    }

    public String getScaleType() {
        return ScaleType;
    }

    public String getTileItem() {
        return TileItem;
    }

    public String getTILESIZE() {
        return TILESIZE;
    }

    public String getTILEGRADE() {
        return TILEGRADE;
    }

    /**
     * Returns 0 until the field is filled, which matters to any caller that divides by it.
     */
    public int getUnits() {
        return Units;
    }

    public int getSerialCount() {
        return SerialCount;
    }

    public int getSellDecimal() {
        return SellDecimal;
    }

    public int getQtyDecimal() {
        return QtyDecimal;
    }

    public int getCostDecimal() {
        return CostDecimal;
    }

    public int getNOOFBOX() {
        return NOOFBOX;
    }

    public int getLoyaltyPnts() {
        return LoyaltyPnts;
    }

    public int getSplitUnits() {
        return SplitUnits;
    }

    /**
     * Returns the raw float, not rounded by QtyDecimal.
     */
    public float getQuantity() {
        return Quantity;
    }

    public float getFreeQuantity() {
        return FreeQuantity;
    }

    public float getOldPrice() {
        return OldPrice;
    }

    public float getPrice() {
        return Price;
    }

    public float getExcl() {
        return Excl;
    }

    public float getIncl() {
        return Incl;
    }

    public float getVATRate() {
        return VATRate;
    }

    public float getDiscountValue() {
        return DiscountValue;
    }

    public float getLineDiscount() {
        return LineDiscount;
    }

    public float getCostExcl() {
        return CostExcl;
    }

    public float getCostIncl() {
        return CostIncl;
    }

    public float getAvgCostExcl() {
        return AvgCostExcl;
    }

    public float getAvgCostIncl() {
        return AvgCostIncl;
    }

    public float getRebAmnt() {
        return RebAmnt;
    }

    public float getRebAvgAmnt() {
        return RebAvgAmnt;
    }

    public float getSplitPriceExcl() {
        return SplitPriceExcl;
    }

    public float getSplitPriceIncl() {
        return SplitPriceIncl;
    }

    public float getWEIGHT() {
        return WEIGHT;
    }

    public float getDIMENSIONS() {
        return DIMENSIONS;
    }

    public float getCASES() {
        return CASES;
    }

    public float getSQMBOX() {
        return SQMBOX;
    }

    /**
     * Stores the value as given: no range check, no rounding by QtyDecimal and no division by
     * Units.
     */
    public void setOnHand(float OnHand) {
        this.OnHand = OnHand;
    }

    /**
     * Leaves Incl, VATRate and Price untouched. E.g. setExcl(100) with VATRate 15 leaves Incl as
     * it was, not 115.
     */
    public void setExcl(float Excl) {
        this.Excl = Excl;
    }

    /**
     * Likewise leaves Excl unchanged; keeping the pair consistent is up to the caller.
     */
    public void setIncl(float Incl) {
        this.Incl = Incl;
    }

    /**
     * Leaves OldPrice as it was, so a caller that wants the previous price kept copies Price into
     * OldPrice before this call.
     */
    public void setPrice(float Price) {
        this.Price = Price;
    }
}
