package model;

/** The two ranking lists. */
public enum RankingType {
    MOST_TRENDING,
    TOP_RATED
}
