package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * A connection profile, one row of the Profiles table. ClientID is stored as COLUMN_CUSTID,
 * LocalServer as COLUMN_LocalSRV and ServerType ("LOCAL" or "CLOUD") as COLUMN_SrvType.
 */
public class AppProfile implements Serializable {

    public int RecID = 0;
    public String CO = "";
    public String BRANCH = "";
    public String AppID = "";
    public String ClientID = "";
    public String Account = "";
    public String AppType = "";
    public String CompanyName = "";
    public String LocalServer = "";
    public String ServerType = "";

    public String Common_DB_HOST = "";
    public String Common_DB_PORT = "";
    public String Common_DB_USER = "";
    public String Common_DB_PWD = "";
    public String Common_DB_NAME = "";

    public String Primary_DB_HOST = "";
    public String Primary_DB_PORT = "";
    public String Primary_DB_USER = "";
    public String Primary_DB_PWD = "";
    public String Primary_DB_NAME = "";

    public String Secondary_DB_HOST = "";
    public String Secondary_DB_PORT = "";
    public String Secondary_DB_USER = "";
    public String Secondary_DB_PWD = "";
    public String Secondary_DB_NAME = "";

    public String DTODATE = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public String DTOMACID = "";

    /**
     * The profile spinner renders this as HTML on one line: the company name in bold, then the
     * client, company and branch codes, e.g. "<b>Acme</b> [C1/01/001]".
     */
    @Override
    public String toString() {
        return "<b>" + CompanyName + "</b> [" + ClientID + "/" + CO + "/" + BRANCH + "]";
    }
}
