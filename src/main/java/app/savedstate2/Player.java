package app.savedstate2;

// A media player, as its listeners see it.
public interface Player {
}
