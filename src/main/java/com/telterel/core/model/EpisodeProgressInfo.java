package com.telterel.core.model;

/**
 * One row of the episode_progress table: the drama, the episode (play_progress), the position
 * reached in it (episode_progress) and whether it was watched to the end (finished, 1 or 0).
 */
public class EpisodeProgressInfo {
    public long id;
    public String dramaId;
    public int playProgress;
    public long episodeProgress;
    public int finished;

    public EpisodeProgressInfo() {
    }
}
