/*
 * Describes one accounting period of a company: period number, date range, ledger year and status
 * flags. Two periods are equal when the period number and company match.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class SysAP implements Serializable {

	//region "Declarations"
	public int recID;

	public final String CO;
	public int AP;
	public String FROMDATE;
	public String TODATE;
	public int GLYear;
	public String YEAREND;
	public String YEARENDRUN;
	public String APACTIVE;

	public String APOPEN;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		SysAP sysAP = (SysAP) o;
		return AP == sysAP.AP &&
				Objects.equals(CO, sysAP.CO);
	}

	/**
	 * Hashes by AP alone, which equal objects always share; the same period number in different
	 * companies gives the same hash.
	 */
	@Override
	public int hashCode() {
		return  0 + AP  ;
	}
	//endregion

	public SysAP() {
		CO = "";
		FROMDATE = "";
		TODATE = "";
		YEAREND = "";
		YEARENDRUN = "";
		APACTIVE = "";

		APOPEN = "";
	}
}
