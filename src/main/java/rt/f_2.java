package rt;

// A view that a presenter attaches to through the fragment delegate.
public interface f_2 {
}
