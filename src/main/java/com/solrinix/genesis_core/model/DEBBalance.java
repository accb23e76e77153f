package com.solrinix.genesis_core.model;

/** A debtor's balance for one period. */
public class DEBBalance {

    public String ACCOUNT = "";
    public int AP = 0;
    public float BALANCE = 0;
}
