package com.cyleren.mahapurushderbani.model;

/**
 * One list item: a quote source on the home screen, or one quote with its owner in a source's list.
 */
public class Quets {
    private int id;
    private String name;
    private int imgDrawable;
    private String searchTxt;
    private String birth;
    private String tagName;
    /**
     * This starts as "" so a home-screen source never returns null as its owner.
     */
    private String quotesOwner = "";

    /**
     * This builds a home-screen source. tagName picks its entry in assets/quotes.json. The quote
     * constructor leaves these fields 0 or null.
     */
    public Quets(int id, String name, int imgDrawable, String searchTxt, String birth, String tagName) {
        this.id = id;
        this.name = name;
        this.imgDrawable = imgDrawable;
        this.searchTxt = searchTxt;
        this.birth = birth;
        this.tagName = tagName;
    }

    /**
     * A quote: its text is read back with getName; the owner is blank for a person's own quotes.
     */
    public Quets(String name, String quotesOwner) {
        this.name = name;
        this.quotesOwner = quotesOwner;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImgDrawable() {
        return imgDrawable;
    }

    public String getSearchTxt() {
        return searchTxt;
    }

    public String getBirth() {
        return birth;
    }

    public String getTagName() {
        return tagName;
    }

    public String getQuotesOwner() {
        return quotesOwner;
    }
}
