package com.solrinix.genesis_core.model;

/** A fleet vehicle. */
public class FLTVEHICLES {

    public String REGNO = "";
    public String STATUS = "";
}
