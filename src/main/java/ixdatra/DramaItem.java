package ixdatra;

// A drama as the list screens see it.
public interface DramaItem {
    String getDramaId();

    int getEpisodeCount();
}
