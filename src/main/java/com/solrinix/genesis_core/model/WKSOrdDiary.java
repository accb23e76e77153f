/*
 * Plain data holder; the five dates are strings, so their format and order depend on the text
 * callers store.
 */
package com.solrinix.genesis_core.model;

/** A diary entry of a workshop order. */
public class WKSOrdDiary {

    public int RecID = 0;
    public String WKSNo = "";
    public String ONLAccount = "";
    public String TranDate = "";
    public String EntryDate = "";
    public String DueDate = "";
    public String CompleteDate = "";
    public String Title = "";
    public String Notes = "";
}
