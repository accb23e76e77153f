/*
 * Carries one stock document line as public fields. Text starts empty and numbers start at zero,
 * so unset fields never read as null.
 */
package com.solrinix.genesis_core.model;

/** One stock document line; the fields follow the STKDocDet table, plus the supplier code. */
public class STKDocDetail {

    public int RecID = 0;
    /**
     * Parent and RecID are int while DocNo is text here. STKDocHead holds DocNo as an int, so
     * matching a line to its header by number needs a conversion.
     */
    public int Parent = 0;
    public String DocNo = "";
    public String CO = "";
    public String Branch = "";
    public String TxTp = "";
    public float Onhand = 0;
    public int Units = 0;
    public float Weight = 0;
    public String StockCode = "";
    public String LinkCode = "";
    public String StockType = "";
    public String BarCode = "";
    public String Description1 = "";
    public String Description2 = "";
    public float Quantity = 0;
    public float LastCostExcl = 0;
    public float LastCostIncl = 0;
    public float AvgCostExcl = 0;
    public float AvgCostIncl = 0;
    public float VATRate = 0;
    public float SellExcl = 0;
    public float SellIncl = 0;
    public float Excl = 0;
    public float Incl = 0;
    public float CaptureQty = 0;
    public float LineibtRebate = 0;
    public String AdjustType = "";
    public String CaptureType = "";
    public String Virtualcard = "";
    /**
     * Onhand2 is a second float beside Onhand, and this class keeps no link between the two.
     */
    public float Onhand2 = 0;
    public float SQMBox = 0;
    public float Cases = 0;
    public String TileBatchTrack = "";
    public String SizeItem = "";
    public float RebAmnt = 0;
    public float RebAvgAmnt = 0;
    public float Price = 0;
    public String TileItem = "";
    public String VATCode = "";
    public String Status = "";
    public String SuppCode = "";
}
