/*
 * Holds one vehicle transaction tied to a vehicle through RegNo and RegisterNo. It carries
 * previous and current readings, quantity, amount and DrCr, and links to a source document through
 * DocTxTp and DocNo.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class FLTMstTxans  implements Serializable, Cloneable {
    public String CO="";
    public String RegisterNo = "";
    public String RegNo = "";
    public String TxTp = "";
    public String TranDate = "";
    public String TranTime= "";
    public float PrevReading = 0;
    public float CurrReading = 0;
    public String Details = "";
    public String RefNo = "";
    public String DocTxTp = "";
    public String DocNo = "";
    public String DrCr = "";
    public float Quantity = 0;
    public float Amount = 0;
    public int RecID;
}
