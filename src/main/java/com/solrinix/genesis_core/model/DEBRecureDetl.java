package com.solrinix.genesis_core.model;

/** One line of a recurring invoice. */
public class DEBRecureDetl {

    public String DOCNO = "";
}
