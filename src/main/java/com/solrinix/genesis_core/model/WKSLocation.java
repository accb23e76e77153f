package com.solrinix.genesis_core.model;

/** A workshop location. */
public class WKSLocation {

    public String LocnCode = "";
}
