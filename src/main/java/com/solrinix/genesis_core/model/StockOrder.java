/*
 * Carries one stock order line as public fields: order number, account and supplier code, ordered,
 * free, balance and received quantities, cost, sell and GRV prices, VAT, claims, totals, linked
 * quantities and audit stamps. No constructor or initializers are declared, so string fields start
 * null and numeric fields start at 0 until a caller fills them. Without equals or hashCode, two
 * instances match only when they are the same object.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class StockOrder implements Serializable , Cloneable {
    public int RecID;
    public String CO;
    public String BRANCH;
    public String ORDERNO;
    public String ACCOUNT;
    public String SUBACCOUNT;
    public float PRICE;
    public float QUANTITY;
    public float FREEQTY;
    public float BALANCEQTY;
    public float BALFREEQTY;
    public float AVGCOSTEXCL;
    public float AVGCOSTINCL;


    public String DESCRIPTION2;
    public float VAT;
    public float DISCOUNT;

    public String VATCODE;
    public String VATINDICATOR;
    public float VATRATE;
    public float GRVCOSTEXCL;
    public float GRVCOSTINCL;
    public float GRVQUANTITY;
    public int LINENO;
    public float RECVQTY;
    public float RECFREEQTY;
    public String SUPPCODE;
    public float SUGGEXCL;


    public String DESCRIPTION1;
    public String BARCODE;
    public String STOCKCODE;
    public String LINKCODE;
    public float DIMENSION;
    public float Units;
    public float TOTALUNITS;
    public float TOTALCASES;
    public float TOTALEXCL;
    public float TOTALINCL;
    public float TOTALWEIGHT;
    public float TOTALPALETTES;
    public String FREESTOCKIND;
    public float SELLEXCL;
    public float SELLINCL;
    public String SERIALTRACK;
    public float PRICEEXCL;
    public float PRICEINCL;
    public float SUGGINCL;

    public float LineClaimExcl;
    public float LineClaimIncl;
    public float DocClaimExcl;
    public float DocClaimIncl;

    public String WH;
    /**
     * The Link-prefixed quantities are separate fields beside the plain ones; nothing in this
     * class keeps the two sets in step.
     */
    public float LinkBalQty;
    public float LinkBalFreeQty;
    public float LinkQty;
    public float LinkFreeQty;
    public float LinkRecvQty;
    public float LinkRecvFreeQty;
    public float BALQTY;

    public String DTODATE;
    public String DTOTIME;
    public String DTOUSER;
    public String DTOMACID;
    public String StockType;
}
