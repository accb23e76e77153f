package com.solrinix.genesis_core.model;

/** One serial number of a document line; the fields follow the TempSerials table. */
public class TempSerials {

    public int recID = 0;
    public String TILLNO = "";
    public String TXTP = "";
    public String CO = "";
    public String BRANCH = "";
    public String DOCNO = "";
    public String ACCOUNT = "";
    public String TRANDATE = "";
    public String STOCKCODE = "";
    public String LINKCODE = "";
    public String SerialNo = "";
    public String LinkedSerialNo = "";
    public int LINENO = 0;
}
