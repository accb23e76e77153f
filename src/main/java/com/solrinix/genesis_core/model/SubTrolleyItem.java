/*
 * Holds one sub-item of a trolley entry: a parent number, item codes, a title, and five free text
 * and five free number slots. Strings start empty and numbers at zero; PARENT and recID default to
 * 0.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class SubTrolleyItem implements Serializable, Cloneable {

	//region Declarations
	public int recID;
	public int PARENT ;
	public String Code = "";
	public String StockCode = "";
	public String LinkCode = "";
	public String Barcode = "";
	public String Title = "";
	public String TEXT1 = "";
	public String TEXT2 = "";
	public String TEXT3 = "";
	public String TEXT4 = "";
	public String TEXT5 = "";
	public float NUM1 = 0;
	public float NUM2 = 0;
	public float NUM3 = 0;
	public float NUM4 = 0;
	public float NUM5 = 0;

	//endregion

}
