/*
 * Describes one coin or note type by company, code, description, type and face value. Instances
 * sort by value, compared in thousandths, while equality uses only the four text fields and
 * ignores the value.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

@SuppressWarnings("ALL")
public class SYSCoinMaster implements Serializable, Comparable {
	//region "COIN Master Vars"
	public final String CO;
	public final String COINCODE;
	public final String DESCRIPTION;
	public final String COINTYPE;
	public float COINVALUE;
	//endregion

	//region Logic
	@Override
	public int compareTo(Object another) {
		// Anything other than a SYSCoinMaster, null included, is rejected with ClassCastException.
		if (!(another instanceof SYSCoinMaster)) {
			throw new ClassCastException("A SYSCoinMaster object expected.");
		}
		// Values are scaled by 1000 and rounded, so 0.5 and 0.2 become 500 and 200 and compareTo
		// returns 300; values that round to the same thousandth compare as 0.
		int anotherBal = (int) Math.round((((SYSCoinMaster) another).COINVALUE) * 1000);
		return (int) Math.round((Math.round(COINVALUE * 1000)) - anotherBal);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		SYSCoinMaster that = (SYSCoinMaster) o;
		return Objects.equals(CO, that.CO) &&
				Objects.equals(COINCODE, that.COINCODE) &&
				Objects.equals(DESCRIPTION, that.DESCRIPTION) &&
				Objects.equals(COINTYPE, that.COINTYPE);
	}

	@Override
	public int hashCode() {
		return 0;
	}

	@Override
	public String toString() {
		return "";
	}
	//endregion

	public SYSCoinMaster() {
		CO = "";
		COINCODE = "";
		DESCRIPTION = "";
		COINTYPE = "";
	}

}
