/*
 * Holds the master record for one till: opening, closing and default float, tender codes with
 * counts and amounts, cash-up markers, last document, express and relief settings, and audit
 * stamps. equals and hashCode identify a till by CO, Branch and TILLNO, and toString shows it as
 * TILLNO and NAME.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class POSTillMaster implements Serializable, Cloneable {

	public int RecID;
	public String  CO="";
	public String   Branch="";
	public String    TILLNO="";
	public String   NAME="";
	public float    OPENFLOAT;
	public float   CLOSEFLOAT;
	public float     DEFAULTFLOAT;
	public String  STATUS="";
	public String  DOCPREFIX="";
	/**
	 * The four TENDERCODE strings share a number suffix with TENDERnCOUNT, TENDERAMOUNTn and
	 * TENDERFORMn. Nothing here ties them together, so callers must update each numbered set in
	 * step.
	 */
	public String      TENDERCODE1="";
	public String  TENDERCODE2="";
	public String  TENDERCODE3="";
	public String  TENDERCODE4="";
	public float    TENDER1COUNT;
	public float  TENDER2COUNT;
	public float  TENDER3COUNT;
	public float  TENDER4COUNT;
	public float   TENDERAMOUNT1;
	public float  TENDERAMOUNT2;
	public float  TENDERAMOUNT3;
	public float  TENDERAMOUNT4;
	public float   CHEQUES;
	public float  CHEQUESCOUNT;
	public float   CREDITCARDS;
	public float   CREDITCARDSCOUNT;
	public float   VOUCHERS;
	public float   VOUCHERSCOUNT;
	public float   TRANSFERS;
	public float   TRANSFERSCOUNT;
	public float    CASH;
	public float   CASHCOUNT;
	public float CASHCOUNTGROSS;
	public float   PAYOUTS;
	public int   VOIDCOUNT;
	public float  MANTOTAL;
	public float  MANDISCOUNT;
	public float    ROUNDINGUP;
	public float  ROUNDINGDOWN;
	public String LASTCASHUPDATE="";
	public String LASTCASHUPTIME="";
	public float  PICKUPS;
	public String LASTTXTP="";
	public String LASTDOCNO ="";
	public int CASHUPNO;
	public float Wallets;
	public float WalletsCount;
	public String DTODATE = "";
	public String DTOTIME = "";
	public String DTOUSER = "";
	public String DTOMACID = "";
	public String TILLMESSAGE = "";
	public float UnderOver;
	public String SEALNO = "";
	public String SEALSECURITY = "";
	public String UNLOCKKEY = "";
    public String RELIEFTILL ="";
    public String TENDERFORM1 ="";
    public String TENDERFORM2 ="";
    public String TENDERFORM3 ="";
    public String TENDERFORM4 ="";
    public String RETURNTILL ="";
    public String RETURNVOUCHERS ="";
    public String AdminTill ="";
    public String DefaultName="";
	public String SysLock = "";
	public String ParkSalesOnly = "";
	public String ExpressTill = "";
	public String ExpressStatus = "";
	public int ExpressCallTime = 0;
	public String ExpressCallTill = "";
	public String TellerTill = "";
	public String WalletKey = "";
	public String WalletPin = "";

	/**
	 * Two tills are equal when CO, Branch and TILLNO match, whatever their amounts or status; all
	 * three must be non-null, as equals is called on them.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		POSTillMaster tillMaster = (POSTillMaster) o;
		if (! CO.equals(tillMaster.CO)) return false;
		if (! Branch.equals(tillMaster.Branch)) return false;
		return TILLNO.equals(tillMaster.TILLNO);
	}

	/**
	 * Computes 31*(31*h(CO)+h(Branch))+h(TILLNO), matching equals; with CO "A", Branch "B" and
	 * TILLNO "C" this gives 31*(2015+66)+67 = 64578.
	 */
	@Override
	public int hashCode() {
		int result = CO.hashCode();
		result = 31 * result + Branch.hashCode();
		result = 31 * result + TILLNO.hashCode();
		return result;
	}

	/**
	 * TILLNO "03" with NAME "Front" gives "03 - Front"; a null field prints as "null".
	 */
	@Override
	public String toString() {
		return  TILLNO + " - " + NAME;
	}

}
