package com.solrinix.genesis_core.model;

/** A fleet employee. */
public class FLTEMPLOYEES {

    public String ROLE = "";
    public String STATUS = "";
}
