package sa;

// Names the presenter class (b_4) that the fragment delegate creates for a screen.
public final class d_2 {
    public final Object b_4;

    public d_2(Class<?> presenterClass) {
        this.b_4 = presenterClass;
    }
}
