package com.solrinix.genesis_core.model;

/** A recurring invoice. */
public class DEBRecureHdr {

    public String DOCNO = "";
    public String STATUS = "";
}
