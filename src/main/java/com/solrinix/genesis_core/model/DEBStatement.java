package com.solrinix.genesis_core.model;

import java.util.ArrayList;
import java.util.List;

/** A debtor statement: the period, its balances and transactions. */
public class DEBStatement {

    public String CO = "";
    public String BRANCH = "";
    public String ACCOUNT = "";
    public String FROM_AP = "";
    public String TO_AP = "";
    public float OPEN_BALANCE = 0;
    public float CLOSE_BALANCE = 0;
    public List<DEBTxan> TRANSACTIONS = new ArrayList<>();
}
