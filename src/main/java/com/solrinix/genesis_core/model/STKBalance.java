package com.solrinix.genesis_core.model;

import java.io.Serializable;

/** A stock item's on-hand quantity in one warehouse. Serializable because StkMaster holds these. */
public class STKBalance implements Serializable {

    public String CO = "";
    public String Branch = "";
    public String WH = "";
    public String WHName = "";
    public float OnHand = 0;
}
