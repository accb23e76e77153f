/*
 * Maps one VehType code to its Description under a given CO.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class FLTVehTypes  implements Serializable, Cloneable {
    public String CO="";
    public String VehType = "";
    public String Description = "";

    public int RecID;
}
