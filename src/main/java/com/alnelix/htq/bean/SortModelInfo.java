/*
 * Mutable row of a letter-indexed list whose name, id and sortLetters are set through setters by
 * the code that builds the list. Nothing here derives sortLetters from name, and id stays 0 until
 * it is set.
 */
package com.alnelix.htq.bean;

/**
 * A row of the letter-indexed pick list; built locally, never parsed.
 */
public class SortModelInfo {
    private String name;
    private int id;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
