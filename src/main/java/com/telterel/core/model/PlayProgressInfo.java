package com.telterel.core.model;

/**
 * One row of the play_progress table: the drama and the episode last played (ep_number).
 */
public class PlayProgressInfo {
    public String dramaId;
    public int epNumber;

    public PlayProgressInfo() {
    }
}
