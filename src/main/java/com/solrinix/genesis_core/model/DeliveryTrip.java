/*
 * Holds one delivery trip sheet record with vehicle, crew, start and end kilometre readings and
 * status. It identifies the trip by CO, BRANCH and SHEETNO alone for equality and hashing.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class DeliveryTrip implements Serializable, Cloneable {
    public int recID;
    public String CO="";
    public String BRANCH="";
    public String SHEETNO="";
    public String REGNO ="";
    public String DRIVER ="";
    public String ASSISTANT1 ="";
    public String ASSISTANT2 ="";
    public int StartKM;
    public int EndKM;
    public String STATUS ="";
    public String COMMENTS ="";
    public String TRANSDATE="";
    public String TRANSTIME="";
    @Override
    public Object clone() throws
            CloneNotSupportedException
    {
        return super.clone();
    }

    /**
     * Two trips with the same CO, BRANCH and SHEETNO are equal even if DRIVER or EndKM differ, so
     * adding both to a HashSet keeps only the first; Objects.equals lets null keys match each
     * other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeliveryTrip that = (DeliveryTrip) o;
        return
                Objects.equals(CO, that.CO) &&
                Objects.equals(BRANCH, that.BRANCH) &&
                Objects.equals(SHEETNO, that.SHEETNO);
    }

    @Override
    public int hashCode() {

        return Objects.hash(CO, BRANCH, SHEETNO);
    }


}
