/*
 * Represents one region row as a mutable bean with no logic: an id, a parent id, a name and a type
 * code.
 */
package com.talvomex.www.hd.Entity;

public class Regions {

    public Regions(){

    }

    public Regions(int region_id, int parent_id, String region_name, int region_type) {
        this.region_id = region_id;
        this.parent_id = parent_id;
        this.region_name = region_name;
        this.region_type = region_type;
    }

    int region_id;
    /**
     * parent_id is a plain int with no reference to another Regions object. Nothing here checks
     * that it matches any region_id, and the no-arg constructor leaves it and the other ints at 0.
     */
    int parent_id;
    String region_name;
    int region_type;

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getRegion_id() {
        return region_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public int getRegion_type() {
        return region_type;
    }

    public void setRegion_type(int region_type) {
        this.region_type = region_type;
    }
}
