package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * The identifying strings are final and set to "" here, so they keep that value for the object's
 * lifetime.
 */
public class POSVouchCoins implements Serializable, Cloneable {
    public final String CO = "";
    public final String VoucherBranch = "";
    public final String VoucherNo = "";
    public final String VoucherType = "";
    public final String CoinCode = "";
    public final String Description = "";
    public float     CoinValue = 0;
    public float     CoinCount = 0;
    public float    CoinTotal = 0;

    /**
     * Compares CO, VoucherBranch, VoucherNo, VoucherType and CoinCode. Description and the coin
     * amounts are ignored.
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

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Description is what shows wherever the object is rendered as text.
     */
    @Override
    public String toString() {
        return Description;
    }
}
