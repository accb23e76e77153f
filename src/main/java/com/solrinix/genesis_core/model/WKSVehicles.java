/*
 * Plain data holder with public fields and no methods; strings start empty and numbers start at 0.
 * Dates and Year are strings, and nothing here works out the next service from the last.
 */
package com.solrinix.genesis_core.model;

/** A vehicle booked into the workshop. */
public class WKSVehicles {

    public String RegNo = "";
    public String Make = "";
    public String Model = "";
    /**
     * A string, so no numeric range is checked.
     */
    public String Year = "";
    public String VINNo = "";
    public String Status = "";
    public String EngineNo = "";
    public String FuelType = "";
    public String Description = "";
    public String Gearbox = "";
    public String VehicleUsage = "";
    public String MaintPlanBy = "";
    public String MaintPlanNo = "";
    public String MaintPlanExpDate = "";
    public float FuelCapacity = 0;
    public float EngineCapacity = 0;
    /**
     * Ints from 0; nothing checks that CurrentKM lies between LastServiceKM and NextServiceKM.
     */
    public int CurrentKM = 0;
    public int LastServiceKM = 0;
    public int NextServiceKM = 0;
    public String LastServiceDate = "";
    public String NextServiceDate = "";
}
