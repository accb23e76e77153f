/*
 * Holds one debtor contact record as public fields. toString builds a display name from TITLE,
 * NAME and SURNAME, and equals compares contacts by ACCOUNT, NAME, CO and Branch.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Debtor Contact - the object that represents the table record DEBCONTACT
 */
public class DEBContact implements Serializable {

    public int recID;

    public String CO;
    public String Branch;
    public String DEBTORTYPE;
    public String ACCOUNT;
    public String DEPARTMENT;
    public String DESIGNATION;
    public String TELPHONE;
    public String FAX;
    public String EMAIL;
    public String RESTELPHONE1;
    public String RESTELPHONE2;
    public String RESTELCODE1;
    public String RESTELCODE2;
    public String BIZTELPHONE1;
    public String BIZFAX;
    public String BIZTELCODE1;
    public String BIZFAXCODE1;
    public String CELLPHONE;
    public String WEBSITE;
    public String BIRTHDAY;
    public String TITLE;
    public String SURNAME;
    public String NAME;

    @Override
    public String toString() {
        // Appends each of TITLE, NAME and SURNAME only when it is non-null and non-empty, and puts
        // a single space before it unless nothing came earlier; for example, TITLE "Dr", an empty
        // NAME and SURNAME "X" give "Dr X", and three empty fields give "".
        String Title = "";
        if (this.TITLE != null && !this.TITLE.isEmpty()) {
            Title = Title + this.TITLE;
        }
        if (this.NAME != null && !this.NAME.isEmpty()) {
            if (Title.isEmpty())
                Title = Title + this.NAME;
            else
                Title = Title + ' ' + this.NAME;
        }
        if (this.SURNAME != null && !this.SURNAME.isEmpty()) {
            if (Title.isEmpty())
                Title = Title + this.SURNAME;
            else
                Title = Title + ' ' + this.SURNAME;
        }
        return Title;
    }

    @Override
    public boolean equals(Object obj) { // Determine if DEBContacts are the same
        boolean bRet = false;
        if (obj == null) {
            bRet = false;
        } else if (!DEBContact.class.isAssignableFrom(obj.getClass())) {
            bRet = false;
        } else {
            DEBContact objDebContactComp = (DEBContact) obj;
            // The isAssignableFrom test above lets subclass instances through. When this ACCOUNT
            // is null, the first test is only whether the other ACCOUNT is also null, and NAME is
            // not compared. Because the ACCOUNT match below then also holds, two contacts with
            // null ACCOUNT are equal whatever their NAME, CO or Branch. Otherwise the NAMEs must
            // match.
            if (this.ACCOUNT == null)
                bRet = objDebContactComp.ACCOUNT == null;
            else
                bRet = Objects.equals(this.NAME, objDebContactComp.NAME);
            // At least one of account, company or branch has to match
            bRet = bRet && (Objects.equals(this.ACCOUNT, objDebContactComp.ACCOUNT) | Objects.equals(this.CO, objDebContactComp.CO) |
                    Objects.equals(this.Branch, objDebContactComp.Branch));
        }
        return bRet;
    }

    @Override
    public int hashCode() {
        // The hash is built from NAME: NAME null hashes to 0.
        int hash = 0;
        if (this.NAME != null)
            hash = 53 * hash + this.NAME.hashCode();
        return hash;
    }
}
