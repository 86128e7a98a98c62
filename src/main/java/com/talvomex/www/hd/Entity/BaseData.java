/*
 * Groups three code and description pairs, for decoration type, suitable crowd and decoration
 * requirement, as plain string fields with a getter and setter for each. Nothing checks that a
 * code matches its description, so callers must keep each pair consistent.
 */
package com.talvomex.www.hd.Entity;

public class BaseData {


	/**
	 * Each Code field pairs with the Des field below it; all six are package-private, so
	 * same-package code can set them without the setters.
	 */
	String DecorationTypeCode;
	String DecorationTypeDes;
	String SuitCrowdCode;
	String SuitCrowdDes;
	String DecorationRequireCode;
	String DecorationRequireDes;
	
	
	public BaseData() {
		
		
	}


	/**
	 * Arguments follow field order: type pair, then crowd pair, then requirement pair. Swapping
	 * two adjacent strings still compiles, because every parameter is a String.
	 */
	public BaseData(String decorationTypeCode, String decorationTypeDes,
			String suitCrowdCode, String suitCrowdDes,
			String decorationRequireCode, String decorationRequireDes) {
		super();
		DecorationTypeCode = decorationTypeCode;
		DecorationTypeDes = decorationTypeDes;
		SuitCrowdCode = suitCrowdCode;
		SuitCrowdDes = suitCrowdDes;
		DecorationRequireCode = decorationRequireCode;
		DecorationRequireDes = decorationRequireDes;
	}


	public String getDecorationRequireCode() {
		return DecorationRequireCode;
	}


	public String getDecorationRequireDes() {
		return DecorationRequireDes;
	}


	public String getDecorationTypeCode() {
		return DecorationTypeCode;
	}


	public String getDecorationTypeDes() {
		return DecorationTypeDes;
	}


	public String getSuitCrowdCode() {
		return SuitCrowdCode;
	}


	public String getSuitCrowdDes() {
		return SuitCrowdDes;
	}


	public void setDecorationRequireCode(String decorationRequireCode) {
		DecorationRequireCode = decorationRequireCode;
	}


	public void setDecorationRequireDes(String decorationRequireDes) {
		DecorationRequireDes = decorationRequireDes;
	}


	public void setDecorationTypeCode(String decorationTypeCode) {
		DecorationTypeCode = decorationTypeCode;
	}


	public void setDecorationTypeDes(String decorationTypeDes) {
		DecorationTypeDes = decorationTypeDes;
	}


	public void setSuitCrowdCode(String suitCrowdCode) {
		SuitCrowdCode = suitCrowdCode;
	}


	public void setSuitCrowdDes(String suitCrowdDes) {
		SuitCrowdDes = suitCrowdDes;
	}
	
	
}
