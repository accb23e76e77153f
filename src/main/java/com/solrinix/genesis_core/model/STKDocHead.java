/*
 * Carries one stock document header as public fields; text starts empty and numbers start at zero.
 */
package com.solrinix.genesis_core.model;

/** A stock document header; the fields follow the STKDocHdr table. */
public class STKDocHead {

    public int RecID = 0;
    /**
     * DocNo is an int that defaults to 0, while STKDocDetail keeps DocNo as text.
     */
    public int DocNo = 0;
    public String CO = "";
    public String Branch = "";
    public String TxTp = "";
    public String Reference = "";
    public String Details = "";
    public String FromBranch = "";
    public String ToBranch = "";
    public String FromWH = "";
    public String ToWH = "";
    /**
     * TranDate is text, so its format is whatever the code that fills it writes.
     */
    public String TranDate = "";
    public String FromBranchDesc = "";
    public String ToBranchDesc = "";
    public String FromWHDesc = "";
    public String ToWHDesc = "";
    public String SapDocNo = "";
    public String PrintPrice = "";
    public String PriceCat = "";
    public String StockTake = "";
    public String BaseTxTp = "";
    public String BaseDoc = "";
    public String AdjReason = "";
    public String BaseRef = "";
    /**
     * AP is an int, as it is in DEBBalance.
     */
    public int AP = 0;
    public String Notes = "";
    public String Status = "";
}
