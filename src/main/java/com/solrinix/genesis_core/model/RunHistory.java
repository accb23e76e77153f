/*
 * Carries one history row as public fields; text starts empty and numbers start at zero.
 */
package com.solrinix.genesis_core.model;

/** One device history record; the fields follow the RUN_HISTORY table. */
public class RunHistory {

    public int recID = 0;
    public String CO = "";
    public String BRANCH = "";
    public String MODCODE = "";
    public String TXTP = "";
    public String STOCKCODE = "";
    public String LINKCODE = "";
    public String Description1 = "";
    public String Description2 = "";
    public String Account = "";
    public String PriceCode = "";
    public String STATUS = "";
    public String ACTION = "";
    /**
     * VALUE1 to VALUE5 and TEXT1 to TEXT5 are general slots whose meaning this class does not fix.
     */
    public float VALUE1 = 0;
    public float VALUE2 = 0;
    public float VALUE3 = 0;
    public float VALUE4 = 0;
    public float VALUE5 = 0;
    public String TEXT1 = "";
    public String TEXT2 = "";
    public String TEXT3 = "";
    public String TEXT4 = "";
    public String TEXT5 = "";
    public String DTOUSER = "";
    /**
     * DTO is a single text field, unlike the DTODATE and DTOTIME pair carried by other records.
     */
    public String DTO = "";
}
