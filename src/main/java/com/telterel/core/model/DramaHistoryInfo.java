package com.telterel.core.model;

/**
 * One row of the drama_history table: the drama watched, when (add_time) and at which episode.
 */
public class DramaHistoryInfo {
    public String dramaId;
    public long watchedAt;
    public int episodeNumber;

    public DramaHistoryInfo() {
    }
}
