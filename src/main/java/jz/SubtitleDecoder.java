package jz;

/** Decodes subtitle samples into cues. */
public interface SubtitleDecoder {
}
