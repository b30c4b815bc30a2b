package lookup;

public interface IndexedProvider {
    Item get(int index);
}
