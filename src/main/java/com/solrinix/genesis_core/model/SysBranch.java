/*
 * Carries one branch row as public fields, all text except RecID, with toString giving the name
 * for display.
 */
package com.solrinix.genesis_core.model;

/** A branch, one row of the SysBranch table. */
public class SysBranch {

    public int RecID = 0;
    public String CO = "";
    public String Branch = "";
    public String Name = "";
    public String Address1 = "";
    public String Address2 = "";
    public String Address3 = "";
    public String Address4 = "";
    public String PostAddress1 = "";
    public String PostAddress2 = "";
    public String PostAddress3 = "";
    public String PostAddress4 = "";
    public String Phone = "";
    public String Fax = "";
    public String Email = "";
    public String Online = "";
    public String TradingBranch = "";
    public String BranchCategory = "";
    public String BranchType = "";
    public String ShortName = "";
    public String Licence = "";
    public String Website = "";

    /** The branch spinner shows the name as plain text. */
    @Override
    public String toString() {
        // Returns Name unchanged, so a branch with no name shows as an empty string, and one whose
        // Name was set to null returns null.
        return Name;
    }
}
