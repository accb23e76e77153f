/*
 * Holds one URL with its TITLE, DESCRIPTION, GROUP and an int LINENO; every String starts as
 * empty.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class GENFORMURL implements Serializable, Cloneable {
    public int RecID;
    public int LINENO;
    public String TITLE = "";
    public String DESCRIPTION ="";
    public String URL = "";
    public String GROUP = "";
}
