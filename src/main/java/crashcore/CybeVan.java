package crashcore;

import java.io.File;

/** One crash being recorded: what failed, where and when, and the directory it is saved in. */
public class CybeVan {
    public final int kind;
    public Object owner;
    public Throwable throwable;
    public boolean outOfMemory;
    public long startTime;
    public String message;
    public boolean flag;
    public Thread thread;
    public String dirName;
    public File dir;

    public CybeVan(int kind) {
        this.kind = kind;
    }
}
