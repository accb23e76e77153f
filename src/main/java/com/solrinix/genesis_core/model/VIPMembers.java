package com.solrinix.genesis_core.model;

/** A VIP member, found by member code, VIP number or card number. */
public class VIPMembers {

    public String CO = "";
    public String Branch = "";
    public String Code = "";
    public String VIPNum = "";
    public String CardNo = "";
}
