// Stand-in for an obfuscated media/ads library interface (not served here): called members only.
package purchase;

/** A payload reader of a transport stream: c sets it up, j takes one packet's data. */
public interface f_2 {
    void c(rj.v_2 timestampAdjuster, di.m_2 extractorOutput, c7.h0_2 idGenerator);

    void j(rj.q_2 data);
}
