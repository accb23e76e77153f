/*
 * Holds one CoinCode line for a voucher with CoinValue, CoinCount and CoinTotal. CoinTotal is a
 * separate field and is not derived here from value and count. equals and hashCode use only the
 * identifying strings, and toString shows Description.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * The identifying strings start as "" here and are set by the code that fills in the record.
 */
public class POSVouchCoins implements Serializable, Cloneable {
    public String CO = "";
    public String VoucherBranch = "";
    public String VoucherNo = "";
    public String VoucherType = "";
    public String CoinCode = "";
    public String Description = "";
    public float     CoinValue = 0;
    public float     CoinCount = 0;
    public float    CoinTotal = 0;

    /**
     * Equal when CO, VoucherBranch, VoucherNo, VoucherType and CoinCode all match; counts, totals
     * and Description are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        POSVouchCoins that = (POSVouchCoins) o;
        return CO.equals(that.CO) &&
                VoucherBranch.equals(that.VoucherBranch) &&
                VoucherNo.equals(that.VoucherNo) &&
                VoucherType.equals(that.VoucherType) &&
                CoinCode.equals(that.CoinCode);
    }

    /**
     * Returns 0 for every instance, which agrees with equals for any key.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return Description;
    }
}
