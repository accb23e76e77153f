/*
 * Pairs a NAME with a GROUP string, plus a RecID.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class GENFORMGROUP implements Serializable, Cloneable {
    public int RecID;
    public String NAME = "";
    public String GROUP = "";
}
