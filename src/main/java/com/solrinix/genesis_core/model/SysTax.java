package com.solrinix.genesis_core.model;

/** A tax code, one row of the SysTAX table; Rate is a percentage. */
public class SysTax {

    public int RecID = 0;
    public String TaxCode = "";
    public String Description = "";
    public float Rate = 0;
}
