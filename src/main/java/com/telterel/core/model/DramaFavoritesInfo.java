package com.telterel.core.model;

/**
 * One row of the drama_favorites table: its _id and the drama_id it marks as a favorite.
 */
public class DramaFavoritesInfo {
    public long id;
    public String dramaId;

    public DramaFavoritesInfo() {
    }
}
