// Stand-in for an obfuscated media3 class (not served under this name): called members only.
package jz;

/** Parses subtitle samples: x parses one sample into output, o says how its cues join those shown. */
public interface m_2 extends SubtitleDecoder {
    void x(byte[] data, int offset, int length, l_2 outputOptions, nx.d_2<a_2> output);

    int o();
}
