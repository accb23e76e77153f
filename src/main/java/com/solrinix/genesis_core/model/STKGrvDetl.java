/*
 * Carries one goods-received line as public fields; text starts empty and numbers start at zero.
 */
package com.solrinix.genesis_core.model;

/** One goods-received line; the fields follow the STK_GRV_DET table. */
public class STKGrvDetl {

    public int recID = 0;
    public String GRVNO = "";
    public String CO = "";
    public String BRANCH = "";
    public String STOCKCODE = "";
    public String LINKCODE = "";
    public String STOCKTYPE = "";
    public String BARCODE = "";
    public String TXTP = "";
    public String DESCRIPTION1 = "";
    public String DESCRIPTION2 = "";
    /**
     * RECVQTY, RECVFREEQTY, RECVPRICE, RECVDISCOUNT and WEIGHT are float, with about seven
     * significant digits.
     */
    public float RECVQTY = 0;
    public float RECVFREEQTY = 0;
    public float RECVPRICE = 0;
    public float RECVDISCOUNT = 0;
    public float WEIGHT = 0;
    public String DTO = "";
}
