/*
 * Carries an online customer's contact and delivery details as public text fields, each starting
 * empty rather than null.
 */
package com.solrinix.genesis_core.model;

/** An online customer. */
public class DEBOnlineCustMst {

    public String Account = "";
    public String Name = "";
    public String CellPhone = "";
    public String Telephone = "";
    public String Email = "";
    public String Gender = "";
    public String Title = "";
    public String Area = "";
    public String Suburb = "";
    public String Region = "";
    public String DelAddress1 = "";
    public String DelAddress2 = "";
    public String DelAddress3 = "";
    public String DelAddress4 = "";
    public String DelPostCode = "";
    public String Fax = "";
    public String GenesisAccount = "";
    /**
     * BirthDate and IDNo are plain text, so any date or number format check falls to the code that
     * fills them.
     */
    public String BirthDate = "";
    public String IDNo = "";
}
