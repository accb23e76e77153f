package com.solrinix.genesis_core.control;

/** The transaction types a statistics request covers; sent as "txtp_group". */
public enum TXTP_GROUPS {
    ALL,
    SALES,
    RETURNS
}
