package com.solrinix.genesis_core.model;

/** A GL account of the account master. */
public class GLGAccMaster {

    public String GLACCNO = "";
    public String NAME = "";
}
