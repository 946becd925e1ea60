/*
 * Plain holder of one entry's four strings, unchecked; Constants stores lists of it through Gson.
 */
package com.NorriRen.model;

public class ListModel {
    public String id;
    public String name;
    public String url;
    public String description;

    public ListModel(String id, String name, String url, String description) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.description = description;
    }
}
