/*
 * Holds a brand's code and name, plus a name-letter value that is set separately; the two-argument
 * constructor leaves that value null.
 */
package com.talvomex.www.hd.Entity;

public class Brands {

	String BrandCode;
	String BrandName;
	private String brend_name_letter;
	
	public Brands() {
		
		
	}

	/**
	 * Only code and name are taken here, so brend_name_letter must be filled through its setter.
	 */
	public Brands(String brandCode, String brandName) {
		super();
		BrandCode = brandCode;
		BrandName = brandName;
	}

	public String getBrandCode() {
		return BrandCode;
	}

	public String getBrandName() {
		return BrandName;
	}

	public String getBrend_name_letter() {
		return brend_name_letter;
	}

	public void setBrandCode(String brandCode) {
		BrandCode = brandCode;
	}

	public void setBrandName(String brandName) {
		BrandName = brandName;
	}

	public void setBrend_name_letter(String brend_name_letter) {
		this.brend_name_letter = brend_name_letter;
	}

	
}
