/*
 * Holds one code master record as public fields: toString shows Description, while equals and
 * hashCode depend on Code alone.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Code Master - the object that represents the table record CODEMASTER
 */
public class CodeMaster implements Serializable {

    /**
     * Object constructor
     */
    public CodeMaster() {

    }

    public int RecID = 0;

    public String CO;
    public String CodeType;
    public String Code;

    public String Description;
    public String AllowVAT;
    public String UserFld1;
    public String UserFld2;
    public String UserFld3;

    public int GLAccNo = 0;
    public int GLSubAccNo = 0;

    public String TxTp;
    public String SystemField;

    /**
     * Represent the object CodeMaster as a String
     *
     * @return description as String
     */
    @Override
    public String toString() {
        // Returns Description unchanged, so a record whose Description was never set renders as
        // null.
        return this.Description;
    }

    @Override
    public boolean equals(Object obj) { // Determine if CodeMasters are the same
        if (obj == null) {
            return false;
        } else if (!CodeMaster.class.isAssignableFrom(obj.getClass())) {
            return false;
        } else {
            CodeMaster objCompare = (CodeMaster) obj;
            // Once Objects.equals on Code passes, Code is either null or equal to the other Code,
            // so the second clause always holds; CO and CodeType never affect the result, and
            // Codes that differ only in case are unequal.
            return Objects.equals(Code, objCompare.Code) &&
                    (Code == null || Code.equalsIgnoreCase(objCompare.Code) || CO.equalsIgnoreCase(objCompare.CO) ||
                            CodeType.equalsIgnoreCase(objCompare.CodeType));

        }
    }

    @Override
    public int hashCode() {
        int hash = 53;
        // With Code null the hash is 3 * 53 = 159; otherwise it is 159 plus Code.hashCode(), which
        // matches equals.
        hash = 3 * hash + (this.Code != null ? this.Code.hashCode() : 0);
        return hash;
    }
}
