/*
 * Describes a warehouse with its code, name and address lines. Identity rests on the warehouse
 * code alone, and toString returns the name, so string conversion shows the name rather than the
 * code.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

/** SYSWH model */
@SuppressWarnings("ALL")
public class SYSWH implements Serializable, Cloneable {

	//region "Vars"
	public int RecID;
	public String CO;
	public String Branch;
	public String WH;
	public String WHNAME;
	public String ADDRESS1 = "";
	public String ADDRESS2 = "";
	public String ADDRESS3 = "";
	public String ADDRESS4 = "";
	public String POSTCODE = "";
	public String TELEPHONE = "";
	public String FAX = "";
	//endregion

	public SYSWH() {
		CO = "";
		Branch = "";
		WH = "";
		WHNAME = "";
		ADDRESS1 = "";
		ADDRESS2 = "";
		ADDRESS3 = "";
		ADDRESS4 = "";
		POSTCODE = "";
		TELEPHONE = "";
		FAX = "";
	}

	/**
	 * Address, postcode and phone fields keep their declared initial values here; WH must not be
	 * null, since equals and hashCode call methods on it.
	 */
	public SYSWH(String WH, String WHNAME) {
		this.CO = "";
		this.Branch = "";
		this.WH = WH;
		this.WHNAME = WHNAME;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		SYSWH syswh = (SYSWH) o;
		return WH.equals(syswh.WH);
	}

	@Override
	public int hashCode() {
		return WH.hashCode();
	}

	@Override
	public String toString() {
		return WHNAME;
	}
}
