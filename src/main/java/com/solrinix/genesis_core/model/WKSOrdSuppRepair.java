package com.solrinix.genesis_core.model;

/** A supplier repair of a workshop order. */
public class WKSOrdSuppRepair {

    public String WKSNo = "";
}
