/*
 * Carries one timesheet entry as public fields; text starts empty and numbers start at zero.
 */
package com.solrinix.genesis_core.model;

/** One timesheet entry. */
public class SVMTimeSheet {

    public int RecID = 0;
    public int JobNo = 0;
    public String JobType = "";
    public String TechCode = "";
    public String LOBCODE = "";
    public String BillCode = "";
    /**
     * Hours is a float while TotalHours is text, and nothing here keeps the two in step.
     */
    public float Hours = 0;
    public String TotalHours = "";
    public String DateStarted = "";
    public String TimeStarted = "";
    public String DateComplete = "";
    public String TimeComplete = "";
    public String DateLogged = "";
    public String TimeLogged = "";
    public String Account = "";
    public String Name = "";
    public String Category = "";
    public String Contact = "";
    public String Cellphone = "";
    public String Notes = "";
}
