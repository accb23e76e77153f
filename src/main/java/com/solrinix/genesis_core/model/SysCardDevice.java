/*
 * Carries one card payment device row as public fields; RecID is the only number, and every other
 * field is text that starts empty.
 */
package com.solrinix.genesis_core.model;

/** A card payment device, one row of the SysCardDevices table. */
public class SysCardDevice {

    public int RecID = 0;
    public String CO = "";
    public String Branch = "";
    public String DeviceID = "";
    public String BankName = "";
    public String DeviceType = "";
    public String ReferenceID = "";
    public String DefaultMACID = "";
    public String DefaultTill = "";
    /**
     * HostAddress is plain text with no format check here.
     */
    public String HostAddress = "";
    public String UniqueID = "";
    public String Issuer = "";
    public String Status = "";
    public String SerialNo = "";
}
