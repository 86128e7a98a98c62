/*
 * Holds one offer's company code, name, price, time and ID as strings, set by the five-argument
 * constructor or the setters.
 */
package com.talvomex.www.hd.Entity;

public class Offers {

	   String CompanyCode;
	   String CName;
	   /**
	    * Price and OfferTime are kept as text, so sorting or comparing offers by them needs
	    * parsing first.
	    */
	   String Price;
	   String OfferTime;
	   String OfferID;
	   
	   
	   public Offers() {
		
		
	}


	/**
	 * Parameters follow field order; a swapped pair of Strings still compiles.
	 */
	public Offers(String companyCode, String cName, String price,
			String offerTime, String offerID) {
		super();
		CompanyCode = companyCode;
		CName = cName;
		Price = price;
		OfferTime = offerTime;
		OfferID = offerID;
	}


	public String getCName() {
		return CName;
	}


	public String getCompanyCode() {
		return CompanyCode;
	}


	public String getOfferID() {
		return OfferID;
	}


	public String getOfferTime() {
		return OfferTime;
	}


	public String getPrice() {
		return Price;
	}


	public void setCName(String cName) {
		CName = cName;
	}


	public void setCompanyCode(String companyCode) {
		CompanyCode = companyCode;
	}


	public void setOfferID(String offerID) {
		OfferID = offerID;
	}


	public void setOfferTime(String offerTime) {
		OfferTime = offerTime;
	}


	public void setPrice(String price) {
		Price = price;
	}
	   
	   
}
