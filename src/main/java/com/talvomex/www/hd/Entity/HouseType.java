/*
 * Holds three code and text pairs for a house: type code and description, area code and
 * description, and model code and name, each with a getter and setter. Values are plain strings,
 * with no check that codes and texts agree.
 */
package com.talvomex.www.hd.Entity;

public class HouseType {

	String HouseTypeCode;
	String HouseTypeDes;
	String HouseAreaCode;
	String HouseAreaDes;
	/**
	 * The model pair ends in Name rather than Des, unlike the type and area pairs.
	 */
	String  HouseModelCode;
	String HouseModelName;
	
	
	
	public HouseType() {
		
		
	}



	/**
	 * Parameters follow field order, type, then area, then model, with the code before the text in
	 * each pair.
	 */
	public HouseType(String houseTypeCode, String houseTypeDes,
			String houseAreaCode, String houseAreaDes, String houseModelCode,
			String houseModelName) {
		super();
		HouseTypeCode = houseTypeCode;
		HouseTypeDes = houseTypeDes;
		HouseAreaCode = houseAreaCode;
		HouseAreaDes = houseAreaDes;
		HouseModelCode = houseModelCode;
		HouseModelName = houseModelName;
	}



	public String getHouseAreaCode() {
		return HouseAreaCode;
	}



	public String getHouseAreaDes() {
		return HouseAreaDes;
	}



	public String getHouseModelCode() {
		return HouseModelCode;
	}



	public String getHouseModelName() {
		return HouseModelName;
	}



	public String getHouseTypeCode() {
		return HouseTypeCode;
	}



	public String getHouseTypeDes() {
		return HouseTypeDes;
	}



	public void setHouseAreaCode(String houseAreaCode) {
		HouseAreaCode = houseAreaCode;
	}



	public void setHouseAreaDes(String houseAreaDes) {
		HouseAreaDes = houseAreaDes;
	}



	public void setHouseModelCode(String houseModelCode) {
		HouseModelCode = houseModelCode;
	}



	public void setHouseModelName(String houseModelName) {
		HouseModelName = houseModelName;
	}



	public void setHouseTypeCode(String houseTypeCode) {
		HouseTypeCode = houseTypeCode;
	}



	public void setHouseTypeDes(String houseTypeDes) {
		HouseTypeDes = houseTypeDes;
	}
	

	
	
}
