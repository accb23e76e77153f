package com.solrinix.genesis_core.model;

/** A timesheet category of a line of business. */
public class SVMTIMESHEETCATS {

    public String LOBCODE = "";
    public String Category = "";
}
