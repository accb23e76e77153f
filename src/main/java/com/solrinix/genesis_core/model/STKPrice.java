package com.solrinix.genesis_core.model;

/** A stock item's price for one price code. */
public class STKPrice {

    public float Excl = 0;
    public float Incl = 0;
}
