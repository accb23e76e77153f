/*
 * Holds the header of a stock count batch as public string fields, with equality keyed on batch
 * number, company, branch and batch date. Batch numbers match regardless of letter case, and the
 * hash is built to agree with that.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

/** Used object as header for Stock count items */
public class STKTakeHead implements Serializable, Cloneable {

    public String BatchNo, BatchDate, CO, Branch, Details,Status
            ,ExtractSelection,LocalNumber,CounterName,CounterID,WH;

    /**
     * On the receiving object, BatchNo, CO, Branch and BatchDate must be non-null, or a
     * NullPointerException follows; nulls on the other object just give false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        STKTakeHead that = (STKTakeHead) o;
        return
               BatchNo.equalsIgnoreCase( that.BatchNo)
                 && CO.equals( that.CO)
                && Branch.equals( that.Branch)
                && BatchDate.equals( that.BatchDate);
    }

    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        // BatchNo goes through the case-folding hash so that values equal under equalsIgnoreCase,
        // such as "b7" and "B7", add the same term.
        result = 31 * result + caseInsensitiveHash(BatchNo);
        result = 31 * result + BatchDate.hashCode();
        return result;
    }

    private static int caseInsensitiveHash(String s) {
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            // Folding each char to upper and then lower case gives one form per letter, so 'A' and
            // 'a' both add 'a' (97).
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }
}
