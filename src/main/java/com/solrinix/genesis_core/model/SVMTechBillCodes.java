package com.solrinix.genesis_core.model;

/** A bill code of a technician. */
public class SVMTechBillCodes {

    public String TechCode = "";
    public String BillCode = "";
}
