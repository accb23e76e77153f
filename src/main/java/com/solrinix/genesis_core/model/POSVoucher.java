package com.solrinix.genesis_core.model;

/** A POS voucher looked up by its number; the fields are the voucher columns of a payment. */
public class POSVoucher {

    public String VOUCHERNO = "";
    public String VOUCHERBRANCH = "";
    public String VOUCHEREXPDATE = "";
    public String VOUCHDATE = "";
    public String VOUCHNAME = "";
    public float VOUCHAMOUNT = 0;
    public String VOUCHERTYPE = "";
}
