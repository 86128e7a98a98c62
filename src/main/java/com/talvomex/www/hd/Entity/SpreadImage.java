/*
 * Describes one image entry by four Strings: a URL, a type, a description and an ordering value.
 */
package com.talvomex.www.hd.Entity;

public class SpreadImage {
    /**
     * These fields are public, so callers can read or change them directly and bypass the setters.
     * The getters and setters add no checks either way.
     */
    public String ImgUrl;
    public String ImgType;
    public String Description;
    /**
     * OrderBy is a String, so compared as text "10" sorts before "2".
     */
    public String OrderBy;

    public SpreadImage(String imgUrl, String imgType, String description, String orderBy) {
        ImgUrl = imgUrl;
        ImgType = imgType;
        Description = description;
        OrderBy = orderBy;
    }

    public SpreadImage(){}

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getImgType() {
        return ImgType;
    }

    public void setImgType(String imgType) {
        ImgType = imgType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getOrderBy() {
        return OrderBy;
    }

    public void setOrderBy(String orderBy) {
        OrderBy = orderBy;
    }

}
