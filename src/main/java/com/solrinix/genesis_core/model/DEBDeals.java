package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * A debtor's deal, held in DEBMaster.Deals. No code reads a deal's contents, so it has no fields;
 * it is Serializable because DEBMaster is.
 */
public class DEBDeals implements Serializable {
}
