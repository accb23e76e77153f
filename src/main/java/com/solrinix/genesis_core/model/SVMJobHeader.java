/*
 * Carries one service job header as public fields; text starts empty and numbers start at zero.
 */
package com.solrinix.genesis_core.model;

/** A service job. */
public class SVMJobHeader {

    public int JobNo = 0;
    public String Account = "";
    public String Name = "";
    public String TechCode = "";
    public String LOBCODE = "";
    public String JobType = "";
    public String Status = "";
    public String Contact = "";
    public String ContactPhone = "";
    public String Description = "";
    public String NOTES = "";
    public String LogMethod = "";
    public String Reference = "";
    /**
     * Priority defaults to 0, and SCHEDULEDATE and SCHEDULETIME are separate text fields.
     */
    public int Priority = 0;
    public String SCHEDULEDATE = "";
    public String SCHEDULETIME = "";
}
