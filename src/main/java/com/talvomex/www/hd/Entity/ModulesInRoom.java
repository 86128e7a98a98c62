/*
 * Holds two house model codes, a category code and name, and an order room number as strings.
 * Being Serializable, instances can pass through Java serialization, and the five fields make up
 * the default serialized form.
 */
package com.talvomex.www.hd.Entity;

import java.io.Serializable;

public class ModulesInRoom implements Serializable {

	/**
	 * The two model codes are separate values, stored in the order the constructor receives them.
	 */
	String HouseModelCode_1;
	String HouseModelCode_2;
	String Category;
	String CategoryName;
	String OrderRoomNo;
	
	
	public ModulesInRoom() {
		
		
	}


	/**
	 * Parameter order matches field order; all are String, so a swap is not caught.
	 */
	public ModulesInRoom(String houseModelCode_1, String houseModelCode_2,
			String category, String categoryName, String orderRoomNo) {
		super();
		HouseModelCode_1 = houseModelCode_1;
		HouseModelCode_2 = houseModelCode_2;
		Category = category;
		CategoryName = categoryName;
		OrderRoomNo = orderRoomNo;
	}


	public String getCategory() {
		return Category;
	}


	public String getCategoryName() {
		return CategoryName;
	}


	public String getHouseModelCode_1() {
		return HouseModelCode_1;
	}


	public String getHouseModelCode_2() {
		return HouseModelCode_2;
	}


	public String getOrderRoomNo() {
		return OrderRoomNo;
	}


	public void setCategory(String category) {
		Category = category;
	}


	public void setCategoryName(String categoryName) {
		CategoryName = categoryName;
	}


	public void setHouseModelCode_1(String houseModelCode_1) {
		HouseModelCode_1 = houseModelCode_1;
	}


	public void setHouseModelCode_2(String houseModelCode_2) {
		HouseModelCode_2 = houseModelCode_2;
	}


	public void setOrderRoomNo(String orderRoomNo) {
		OrderRoomNo = orderRoomNo;
	}
	
	
}
