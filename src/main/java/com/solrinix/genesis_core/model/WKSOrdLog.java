package com.solrinix.genesis_core.model;

/** A log entry of a workshop order. */
public class WKSOrdLog {

    public String WKSNo = "";
}
