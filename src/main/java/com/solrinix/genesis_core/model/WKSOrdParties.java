package com.solrinix.genesis_core.model;

/** A party to a workshop order. */
public class WKSOrdParties {

    public String WKSNo = "";
}
