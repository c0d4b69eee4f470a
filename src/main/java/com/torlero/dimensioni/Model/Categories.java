package com.torlero.dimensioni.Model;

/**
 * One dimension of an event or organizer: natura, corpo, mente or spirito.
 */
public class Categories {
    private String category;

    public String getCategory() {
        return category;
    }
}
