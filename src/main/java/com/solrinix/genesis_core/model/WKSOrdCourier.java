package com.solrinix.genesis_core.model;

/** A courier entry of a workshop order. */
public class WKSOrdCourier {

    public String WKSNo = "";
}
