package com.solrinix.genesis_core.model;

/** A workshop technician. */
public class WKSTechnician {

    public String TechCode = "";
}
