/*
 * Holds one fleet vehicle master record: registration, make and model, VIN, engine, tracking and
 * toll tag IDs, cost center, last kilometre reading, licence and insurance renewal data, asset
 * value and audit stamps. Dates and Year are kept as strings, so their ordering and validation
 * depend on the code that fills them.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class FLTMaster  implements Serializable, Cloneable {
    public String CO="";
    public String RegNo = "";
    public String Description = "";
    public String VehType = "";
    public String Make = "";
    public String Model = "";
    public String Year = "";
    public String VINNo = "";
    public String EnginNo= "";
    public String TrackingID= "";
    public String TollTagID= "";
    public String CostCenter = "";
    public float LastKM = 0;
    public String RegisterNo = "";
    public String LicenseRenewal = "";
    public float AssetValue = 0;
    public String AssetValueDate = "";
    public String InsuredBy = "";
    public String InsurePolNo = "";
    public String InsurePolRenewal = "";
    public String Status = "";
    public String DTODate = "";
    public String DTOTime = "";
    public String DTOUser = "";
    public String DTOMacID = "";
    public int RecID;
}
