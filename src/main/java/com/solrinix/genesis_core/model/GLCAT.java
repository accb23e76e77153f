package com.solrinix.genesis_core.model;

/** A GL category: its code filters the GL transactions, its description is shown in the spinner. */
public class GLCAT {

    public String GLCategory = "";
    public String Description = "";
}
