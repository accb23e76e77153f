/*
 * Holds a display title, ten subtext strings, a count, a record id and three JSON arrays as public
 * fields. toString returns the title, while equals and hashCode use only subtext1 to subtext4.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONArray;

public class ComboItem implements Serializable {

    public String title;
    public String subtext1;
    public String subtext2;
    public String subtext3;
    public String subtext4;

    public String subtext5;
    public String DTO;

    public int count;
    public JSONArray list1;
    public JSONArray list2;
    public JSONArray list3;
    public int recid;
    public String subtext6;
    public String subtext7;
    public String subtext8;
    public String subtext9;
    public String subtext10;



    /**
     * Sets title and subtext1 to subtext5 to empty strings; subtext6 to subtext10 and DTO stay
     * null, and count and recid stay 0.
     */
    public ComboItem() {
        title = "";
        subtext1 = ""; subtext2 = ""; subtext3 = "";
        subtext4 = "";
        subtext5 = "";

        list1 = null; list2 = null; list3 = null;
    }

    /**
     * Sets only title and leaves every subtext null.
     */
    public ComboItem(String title) { this.title = title; }

    public ComboItem(String title, String subtext) {
        this.title = title;
        this.subtext1 = subtext;

        subtext2 = "";
        subtext3 = "";
        subtext4 = "";

        subtext5 = "";
        list1 = null; list2 = null; list3 = null;
    }

    public String toString() {
        return title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // getClass is compared exactly, so a subclass instance never equals a plain ComboItem;
        // title, DTO, count, recid and the lists take no part in the comparison.
        if (obj == null || getClass() != obj.getClass()) return false;
        ComboItem comboItem = (ComboItem) obj;
        if (!Objects.equals(subtext1, comboItem.subtext1)) return false;
        if (!Objects.equals(subtext2, comboItem.subtext2)) return false;
        if (!Objects.equals(subtext3, comboItem.subtext3)) return false;
        return Objects.equals(subtext4, comboItem.subtext4);
    }

    @Override
    public int hashCode() {
        // Hashes the same four subtexts that equals compares, with null counting as 0, so equal
        // items always hash alike.
        int result = subtext1 != null ? subtext1.hashCode() : 0;
        result = 31 * result + (subtext2 != null ? subtext2.hashCode() : 0);
        result = 31 * result + (subtext3 != null ? subtext3.hashCode() : 0);
        result = 31 * result + (subtext4 != null ? subtext4.hashCode() : 0);
        return result;
    }

    public String getSubtext10() {
        return subtext10;
    }

    public void setSubtext10(String subtext10) {
        this.subtext10 = subtext10;
    }
}
