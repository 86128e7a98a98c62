/*
 * Holds one priced line as strings: name, unit, quantity, single price, total price and a room
 * marker.
 */
package com.talvomex.www.hd.Entity;

public class OfferDetail {

	String Name;
	String Unit;
	String Quantity;
	String SinglePrice;
	/**
	 * TotalPrice is stored as given, not computed from Quantity and SinglePrice, so callers keep
	 * them consistent. As strings, none of the three supports arithmetic without parsing.
	 */
	String TotalPrice;
	/**
	 * IsRoom is a String, not a boolean.
	 */
	String IsRoom;
	
	
	public OfferDetail() {
		
		
	}


	public OfferDetail(String name, String unit, String quantity,
			String singlePrice, String totalPrice, String isRoom) {
		super();
		Name = name;
		Unit = unit;
		Quantity = quantity;
		SinglePrice = singlePrice;
		TotalPrice = totalPrice;
		IsRoom = isRoom;
	}


	public String getIsRoom() {
		return IsRoom;
	}


	public String getName() {
		return Name;
	}


	public String getQuantity() {
		return Quantity;
	}


	public String getSinglePrice() {
		return SinglePrice;
	}


	public String getTotalPrice() {
		return TotalPrice;
	}


	public String getUnit() {
		return Unit;
	}


	public void setIsRoom(String isRoom) {
		IsRoom = isRoom;
	}


	public void setName(String name) {
		Name = name;
	}


	public void setQuantity(String quantity) {
		Quantity = quantity;
	}


	public void setSinglePrice(String singlePrice) {
		SinglePrice = singlePrice;
	}


	public void setTotalPrice(String totalPrice) {
		TotalPrice = totalPrice;
	}


	public void setUnit(String unit) {
		Unit = unit;
	}
	
	
	
}
