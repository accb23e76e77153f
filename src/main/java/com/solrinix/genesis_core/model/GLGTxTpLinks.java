/*
 * Holds one GL account link with its DrCr side, AmountType, ParamNo and an ItemGroup that defaults
 * to "DEFAULT"; clone gives an independent copy because every field is a primitive or a String.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class GLGTxTpLinks
    implements Serializable, Cloneable
{
    /**
     * CO, GLAccNo and GLSubAccNo are set when the link is loaded and identify it.
     */
    public String CO = "";
    public int recID;
    public String DrCr ="";
    public String AmountType ="";
    public int GLAccNo = 0;
    public int GLSubAccNo = 0;
    public String ItemGroup = "DEFAULT";
    public String ParamNo ="";

    @Override
    public Object clone()
        throws CloneNotSupportedException
    {
        return super.clone();
    }

    /**
     * CO must be non-null here, since CO.equals is called on it; DrCr, AmountType and ItemGroup
     * play no part in equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GLGTxTpLinks that = (GLGTxTpLinks) o;
        return GLAccNo == that.GLAccNo && GLSubAccNo == that.GLSubAccNo && CO.equals(that.CO);
    }

    /**
     * Returns the same value for every instance, which agrees with equals whatever it compares.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
