/*
 * Holds one price line of a variant promotion: the quantity band FromQty to ToQty, a price code,
 * exclusive and inclusive prices and a VAT code. Two lines are equal when company, branch,
 * promotion number, variant code and both band limits match; the price fields play no part, so a
 * changed price does not change identity.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

@SuppressWarnings("ALL")
public class STKVarPromDet implements Serializable, Cloneable {
	public int RecID;
	public String CO = "";
	public String Branch = "";
	public int VarPromNo = 0;
	public String VariantCode = "";
	public float FromQty = 0;
	public float ToQty = 0;
	public String PriceCode = "";
	public float Excl = 0;
	public float Incl = 0;
	public String VATCode = "";
	public String VarPromType = "";

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		STKVarPromDet that = (STKVarPromDet) o;
		return VarPromNo == that.VarPromNo &&
				Float.compare(that.FromQty, FromQty) == 0 &&
				Float.compare(that.ToQty, ToQty) == 0 &&
				Objects.equals(CO, that.CO) &&
				Objects.equals(Branch, that.Branch) &&
				Objects.equals(VariantCode, that.VariantCode);
	}

	@Override
	public int hashCode() {
		int result = CO != null ? CO.hashCode() : 0;
		result = 31 * result + (Branch != null ? Branch.hashCode() : 0);
		result = 31 * result + VarPromNo;
		result = 31 * result + (VariantCode != null ? VariantCode.hashCode() : 0);
		// A zero band limit adds 0 directly; any other limit adds its bit pattern, so 5.0f adds
		// 0x40A00000.
		result = 31 * result + (FromQty != +0.0f ? Float.floatToIntBits(FromQty) : 0);
		result = 31 * result + (ToQty != +0.0f ? Float.floatToIntBits(ToQty) : 0);
		return result;
	}

	@Override
	public String toString() {
		return "STKVarPromDet{" +
				"VarPromNo=" + VarPromNo +
				'}';
	}
}
