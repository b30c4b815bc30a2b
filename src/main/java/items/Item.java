package items;

// An entry of a list screen.
public interface Item {
}
