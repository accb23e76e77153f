package com.solrinix.genesis_core.model;

/** A checklist entry of a workshop order. */
public class WKSOrdCheckList {

    public String WKSNo = "";
    public String CheckListCode = "";
}
