package com.solrinix.genesis_core.model;

/** A document imported into the trolley. */
public class TrolleyImports {

    public String DocTxTp = "";
    public String DocNo = "";
    public String TxTp = "";
    public String TillNo = "";
    public String Account = "";
}
