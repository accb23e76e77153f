package com.solrinix.genesis_core.model;

/** A database choice shown in the settings spinner; an empty DBDBase marks it as not set up. */
public class DBSettings {

    public String DisplayName = "";
    public String DBDBase = "";
}
