/*
 * Holds one stock item's master record: codes and descriptions, cost, price and tax figures,
 * decimal settings, packing, category and flag strings, kit, dispatch and ledger settings, plus
 * on-hand and sales figures. String fields start empty and numeric fields start at zero, and
 * SalesStats and Balances start as an empty map and an empty array, so a new instance has no null
 * fields. Identity is the combination of company, branch, stock type, stock code, link code and
 * warehouse, and toString yields the first description.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

/** Stock master items */
public class StkMaster implements Serializable {

    //region "Public vars"
    public int RecID;
    public String ReturnLine = "";
    public float INVOICE_PRICE = 0;

    public float Weight;
    public String CO = "";
    public String Branch = "";
    public String StockType = "";
    public String StockCode = "";
    public String LinkCode = "";
    public String Description1 = "";
    public String Description2 = "";
    //endregion

    public String VatCode = "";
    public String Barcode = "";
    public String DeptCode = "";
    public String SubDept = "";
    public String Supplier = "";
    /**
     * Final and fixed at its declared value, so every instance holds the same WH and the WH term
     * in equals and hashCode never tells two items apart.
     */
    public final  String WH = "";
    public String SupplierName = "";
    public String SupplierCode = "";
    public float BuyCostExcl;
    public float BuyCostIncl;
    public float CostExcl;
    public float CostIncl;
    public float LastRebateExcl;
    public float AvgCostExcl;
    public float AvgCostIncl;
    public float AvgRebateExcl;
    public int QtyDecimal;
    public int CostDecimal;
    public int SellDecimal;
    /**
     * TaxIndicator, NegativeQty, VirtualCard, SaleGroup and SplitCode are final with declared
     * values, so they read the same on every instance and cannot be assigned.
     */
    public final   String TaxIndicator = "";
    public float TaxRate;
    public String Status = "";
    public int CasePall;
    public float TareWeight;
    public String PackSize = "";
    public int Singles;
    public int PackCase;
    public int Units;
    public String Category00 = "";
    public String Category1 = "";
    public String Category2 = "";
    public String Category3 = "";
    public String Category4 = "";
    public String Variant = "";
    public float SqmBox;
    public float BinlocMax;
    public float BinlocRate;
    public String Binlocation = "";
    public String SerialTrack = "";
    public String LinkedSerial = "";
    public String KitFunction = "";
    public final String NegativeQty = "";
    public String PurchaseItem = "";
    public String SaleItem = "";
    public String InventoryItem = "";
    public String PrintLabel = "";
    public String TileSize = "";
    public String TileGrade = "";
    public String SCTemplate = "";
    public String KVI = "";
    public String DivertCode = "";
    public String ScaleType = "";
    public String PromPerm = "";
    public String CustomsGroup = "";
    public String ForeignCCY = "";
    public String Manufacturer = "";
    public float CustomVATRate;
    public String DCItem = "";
    public String TDSS = "";
    public String SeasonCode = "";
    public String ChangeSelling = "";
    public String PurCardRule = "";
    public String KitPrint = "";
    public String Frequency = "";
    public String StockTakeDate = "";
    public float OnDispatch;
    public float OnLaybye;
    public String Express = "";
    public String IgnorePallet = "";
    public String ExclGRVDisc = "";
    public String ExpressItem = "";
    public String ScaleItem = "";
    public String AllowReturns = "";
    public float MiscGP;

    public final String VirtualCard = "";
    public String ReportingItem = "";
    public final String SaleGroup = "";
    public String ScalePrice = "";
    public String OnlineRange = "";
    public String FabricItem = "";
    public String TileItem = "";
    public String WeightedItem = "";
    public String BestBeforeCode = "";
    public String PalletItem = "";


    public final  int SplitCode = 0;
    public String SplitCodeItem = "";
    public float ItemLength;
    public float ItemHeight;
    public float ItemBreadth;

    public String SellBelowCost = "";
    public String GLPostGroup = "";
    public String LastInvoiceNo = "";
    public String LastCountedDate = "";
    public float OnHand;
    public String GLExpenseAcc = "";
    public String Descriptions = "";
    public float ForeignBuyCost;
    public String GLSalesAcc = "";
    public int KitBuildPer;
    public String Description3 = "";
    public float DefaultGP;
    public String KitCostDesc1 = "";
    public String KitCostDesc2 = "";
    public String KitCostDesc3 = "";
    public float KitCost1;
    public float KitCost2;
    public float KitCost3;
    public float KitWastePerc;
    public float AvgSalesQty;
    public float KitWeightTol;
    public String UNIPin = "";
    public float KitCostFactor;
    public int SellByDays;
    public String DispatchItem = "";
    public String DispatchWH = "";

    public float CustomsRate;

    public String DefaultWH = "";
    public String ReOrderType = "";
    public String CostCode = "";
    public String PriceCode = "";
    public float LISTCOSTINCL;
    public float LISTCOSTEXCL;
    public float Excl;
    public float Incl;
    public String PriceRule = "";

    public String Rounding = "";

    //region External

    public HashMap<String, Float> SalesStats = new HashMap<>();
    /**
     * SalesStats starts as an empty map, so callers can put entries without a null check, and
     * Balances starts as a zero-length array rather than null, so a loop over a new item's
     * balances runs zero times.
     */
    public STKBalance[] Balances = new STKBalance[0];
    //endregion

    public StkMaster() {


    }

    /**
     * CO, Branch, StockType, StockCode and WH are compared by calling equals on this object's
     * field, so those must be non-null; LinkCode alone goes through Objects.equals and may be null
     * on either side.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StkMaster stkMaster = (StkMaster) o;
        return
                CO.equals( stkMaster.CO) &&
                Branch.equals( stkMaster.Branch) &&
                        StockType.equals( stkMaster.StockType) &&
                        StockCode.equals( stkMaster.StockCode) &&
                Objects.equals(LinkCode, stkMaster.LinkCode) &&
                        WH.equals( stkMaster.WH);
    }

    /**
     * Hashes the same six fields as equals, with a null LinkCode mapped to 0, so equal items
     * always share a hash.
     */
    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + StockType.hashCode();
        result = 31 * result + StockCode.hashCode();
        result = 31 * result + (LinkCode != null ? LinkCode.hashCode() : 0);
        result = 31 * result + WH.hashCode();
        return result;
    }

    /**
     * Returns the first description, so string conversion shows the item's description rather than
     * its codes.
     */
    @Override
    public String toString() {
        return Description1;
    }
}
