/*
 * Plain data holder with public fields; strings start empty.
 */
package com.solrinix.genesis_core.model;

/** A notes template. */
public class WKSNotesTemplates {

    public int RecID = 0;
    public String NoteType = "";
    public String Notes = "";
}
