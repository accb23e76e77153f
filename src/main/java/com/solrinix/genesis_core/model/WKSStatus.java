package com.solrinix.genesis_core.model;

/** A workshop order status. */
public class WKSStatus {

    public String Status = "";
}
