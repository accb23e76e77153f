/*
 * Identifies one cashier by CO, Branch and EmplNo for equality and hashing, and displays it by
 * Name through toString.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class POSCashier implements Serializable, Cloneable {
    public String CO;
    public String Branch;
    public String EmplNo;
    public String Name;

    /**
     * All three key fields start null, so they must be set before equals or hashCode runs, since
     * both call methods on them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        POSCashier cashier = (POSCashier) o;
        if (! CO.equals(cashier.CO)) return false;
        if (! Branch.equals(cashier.Branch)) return false;
        return EmplNo.equals(cashier.EmplNo);
    }

    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + EmplNo.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return Name;
    }
}
