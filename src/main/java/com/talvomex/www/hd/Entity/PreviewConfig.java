/*
 * Holds four text values as a plain mutable bean: two house model names, a category name and a
 * brand name. It implements Serializable, and every field is a String, so Java object
 * serialization can write an instance whole.
 */
package com.talvomex.www.hd.Entity;

import java.io.Serializable;

public class PreviewConfig implements Serializable {
    String HouseModelName_1;
    String HouseModelName_2;
    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    String CategoryName;

    public String getHouseModelName_2() {
        return HouseModelName_2;
    }

    public void setHouseModelName_2(String houseModelName_2) {
        HouseModelName_2 = houseModelName_2;
    }

    public String getHouseModelName_1() {
        return HouseModelName_1;
    }

    public void setHouseModelName_1(String houseModelName_1) {
        HouseModelName_1 = houseModelName_1;
    }

    /**
     * All four arguments are positional Strings, so swapping two of them still compiles. None of
     * them is checked, and a null is stored as given.
     */
    public PreviewConfig(String houseModelName_1, String houseModelName_2, String categoryName, String brandName) {
        HouseModelName_1 = houseModelName_1;
        HouseModelName_2 = houseModelName_2;
        CategoryName = categoryName;
        BrandName = brandName;
    }

    public PreviewConfig(){}

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    String BrandName;
}
