/*
 * Holds one application entry: its AppID, description, link and AppVersion string, all starting
 * empty.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class GenApps implements Serializable, Cloneable {
    public int RecID;
    public String AppID = "";
    public String AppDescription = "";
    public String AppLink = "";
    public String AppVersion = "";


}
