// Stand-in for the ByteDance NPTH crash SDK (not served here): called members only.
package t20;

import java.io.File;


import nb.d_2;

/** The files of one native crash: c the crash data, d the crash info, e the crash directory. */
public class c_2 {
    public final d_2 c;
    public final gb.c_2 d;
    public final File e;

    public c_2(File e, d_2 c, gb.c_2 d) {
        this.e = e;
        this.c = c;
        this.d = d;
    }
}
