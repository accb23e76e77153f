/*
 * Holds one GL transaction row with account, trace, debit, credit, amount and descriptive names;
 * toString returns NAME, so any display that calls it shows only the name.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class GLTXAN   implements Serializable, Cloneable {

    public String GLACCNO = "";
    public String GLTRACE = "";
    public float    DEBIT = 0;
    public float    CREDIT = 0;
    public float    AMOUNT = 0;
    public String CAT_DESC = "";
    public String NAME = "";
    public String GROUPDESCRIPTION = "";

    @Override
    public String toString() {
        return NAME;
    }
}
