package com.facebook.internal;

// A player session offered back from the fullscreen player: the page key (a), when it was
// offered (b), whether it is for adding (c), the session (d) and the item it plays (e).
public final class c_2 {
    public String a;
    public long b;
    public boolean c;
    public Object d;
    public Object e;
}
