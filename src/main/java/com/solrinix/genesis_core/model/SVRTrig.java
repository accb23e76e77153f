/*
 * Carries a server trigger record: a transaction type and status, stock, price and account codes,
 * three free text fields, creation and processing stamps, a return message and further return and
 * key fields. All fields except Status and AllBranches are final and set by the constructor, so
 * after construction only those two can change. Equality compares every final field and ignores
 * Status and AllBranches, so changing the status does not change identity.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

@SuppressWarnings("ALL")
public class SVRTrig implements Serializable {
	public final String CO;
	public final String Branch;
	public final String TxTp;
	public String Status;
	public final String StockCode;
	public final String LinkCode;
	public final String Description1;
	public final String PriceCode;
	public final String Account;
	public final String SubAccount;
	public final String DocNo;
	public final String Text1;
	public final String Text2;
	public final String Text3;
	public final String CreateDate;
	public final String CreateTime;
	public final String CreateUser;
	public final String CreateMacID;
	public final String ProcessDate;
	public final String ProcessTime;
	public final String ProcessUser;
	public final String ProcessMacID;
	public final String ReturnMsg;
	public final String SAPRetnCode;
	public final String SAPRetnMsg;
	public final String SAPKey;

	/**
	 * Compares each final field with Objects.equals, which counts two nulls as a match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		SVRTrig svrTrig = (SVRTrig) o;
		return Objects.equals(CO, svrTrig.CO) &&
				Objects.equals(Branch, svrTrig.Branch) &&
				Objects.equals(TxTp, svrTrig.TxTp) &&
				Objects.equals(StockCode, svrTrig.StockCode) &&
				Objects.equals(LinkCode, svrTrig.LinkCode) &&
				Objects.equals(Description1, svrTrig.Description1) &&
				Objects.equals(PriceCode, svrTrig.PriceCode) &&
				Objects.equals(Account, svrTrig.Account) &&
				Objects.equals(SubAccount, svrTrig.SubAccount) &&
				Objects.equals(DocNo, svrTrig.DocNo) &&
				Objects.equals(Text1, svrTrig.Text1) &&
				Objects.equals(Text2, svrTrig.Text2) &&
				Objects.equals(Text3, svrTrig.Text3) &&
				Objects.equals(CreateDate, svrTrig.CreateDate) &&
				Objects.equals(CreateTime, svrTrig.CreateTime) &&
				Objects.equals(CreateUser, svrTrig.CreateUser) &&
				Objects.equals(CreateMacID, svrTrig.CreateMacID) &&
				Objects.equals(ProcessDate, svrTrig.ProcessDate) &&
				Objects.equals(ProcessTime, svrTrig.ProcessTime) &&
				Objects.equals(ProcessUser, svrTrig.ProcessUser) &&
				Objects.equals(ProcessMacID, svrTrig.ProcessMacID) &&
				Objects.equals(ReturnMsg, svrTrig.ReturnMsg) &&
				Objects.equals(SAPRetnCode, svrTrig.SAPRetnCode) &&
				Objects.equals(SAPRetnMsg, svrTrig.SAPRetnMsg) &&
				Objects.equals(SAPKey, svrTrig.SAPKey);
	}

	/**
	 * Returns the same value for every instance, so hashed collections rely on equals alone to
	 * tell records apart; this stays consistent with equals.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	@Override
	public String toString() {
		return "";
	}

	/**
	 * Not final and not compared by equals; it is read and written through getAllBranches and
	 * setAllBranches.
	 */
	public String AllBranches;

	public String getAllBranches() {
		return AllBranches;
	}

	public void setAllBranches(String allBranches) {
		AllBranches = allBranches;
	}

	/**
	 * Sets every field to an empty string; the final fields keep that value for the life of the
	 * object.
	 */
	public SVRTrig() {
		CO = "";
		Branch = "";
		TxTp = "";
		Status = "";
		StockCode = "" ;
		LinkCode = "";
		Description1 ="";
		PriceCode = "";
		Account = "";
		SubAccount = "";
		DocNo = "";
		Text1 = "";
		Text2 = "";
		Text3 = "";
		CreateDate = "";
		CreateTime = "";
		CreateUser = "";
		CreateMacID = "";
		ProcessDate = "";
		ProcessTime = "";
		ProcessUser = "";
		ProcessMacID = "";
		ReturnMsg = "";
		SAPRetnCode = "";
		SAPRetnMsg = "";
		SAPKey = "";
		AllBranches = "";
	}

}
