/*
 * Carries one stock transaction line as public fields: codes, document references, quantities,
 * prices, tax and cost figures, and audit fields. The no-argument constructor sets every string to
 * "" and every number to 0, so no field starts null. The class defines no equals or hashCode, so
 * two instances are equal only when they are the same object.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKTxan implements Serializable, Cloneable {

	//region Public vars


	public String TxTp;
	public String CO;
	public String Branch;
	public String StockCode;
	public String LinkCode;
	public String TranDate;
	public int AP;
	public String DocNo;
	public String RefNo;
	public float Qty;
	public float LinkQty;
	public float Price;
	public float Amount;
	public String DrCr;
	public float TaxAmount;
	public float TaxRate;
	public String TaxIndicator;
	public float LastCostExcl;
	public float LastCostIncl;
	public float AvgCostExcl;
	public float AvgCostIncl;
	public String Adjustment;
	public String Details;
	public float Onhand;
	public String WH;
	public float RebateAmnt;
	//endregion

	public String Supervisor;
	public String BatchNo;
	public String DTODate;
	public String DTOTime;
	public String DTOUser;
	public String DTOMacID;
	public float KitQty;
	public String Version;
	public int Units;
	public float RebateAvgExcl;
	public int lINEnO;
	public int Cases;

	/**
	 * Starts every field at an empty or zero value, so code reading a new instance can call string
	 * methods on any field without a null check.
	 */
	public STKTxan() {


        CO = "";
        Branch = "";
        StockCode = "";
        LinkCode = "";
        TxTp = "";
        TranDate = "";
        AP = 0;
        DocNo = "";
        RefNo = "";
        Qty = 0;
        LinkQty = 0;
        Price = 0;
        Amount = 0;
        DrCr = "";
        TaxAmount = 0;
        TaxRate = 0;
        TaxIndicator = "";
        LastCostExcl = 0;
        LastCostIncl = 0;
        AvgCostExcl = 0;
        AvgCostIncl = 0;
        Adjustment = "";
        Details = "";
        Onhand = 0;
        WH = "";
        RebateAmnt = 0;
        Supervisor = "";
        BatchNo = "";
        DTODate = "";
        DTOTime = "";
        DTOUser = "";
        DTOMacID = "";
        KitQty = 0;
        Version = "";
        Units = 0;
        RebateAvgExcl = 0;
        lINEnO = 0;
        Cases = 0;
    }


}
