package hls;

import manifest.ManifestParser;

/** Makes the parser of HLS playlists, either plain or for a media playlist of a multivariant one. */
public interface PlaylistParserFactory {
    ManifestParser createPlaylistParser();

    ManifestParser createPlaylistParser(MultivariantPlaylist multivariantPlaylist, MediaPlaylist mediaPlaylist);
}
