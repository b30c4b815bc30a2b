package androidx.media3.exoplayer.source;

import java.util.Arrays;
import java.util.Random;

/**
 * A random shuffle order of a playlist: b lists the playlist indices in play order, a is the
 * random source later orders are drawn from.
 */
public final class q1_2 implements ShuffleOrder {
    public final Random a;
    public final int[] b;
    private final int[] indexInShuffled;

    public q1_2(int[] shuffledIndices, Random random) {
        this.a = random;
        this.b = shuffledIndices;
        this.indexInShuffled = new int[shuffledIndices.length];
        for (int i = 0; i < shuffledIndices.length; i++) {
            indexInShuffled[shuffledIndices[i]] = i;
        }
    }

    @Override
    public int getLength() {
        return b.length;
    }

    @Override
    public int getNextIndex(int index) {
        int shuffledIndex = indexInShuffled[index] + 1;
        return shuffledIndex < b.length ? b[shuffledIndex] : -1;
    }

    @Override
    public int getPreviousIndex(int index) {
        int shuffledIndex = indexInShuffled[index] - 1;
        return shuffledIndex >= 0 ? b[shuffledIndex] : -1;
    }

    @Override
    public int getLastIndex() {
        return b.length > 0 ? b[b.length - 1] : -1;
    }

    @Override
    public int getFirstIndex() {
        return b.length > 0 ? b[0] : -1;
    }

    /** Inserts insertionCount new indices at insertionIndex, each at a random place in the order. */
    @Override
    public ShuffleOrder cloneAndInsert(int insertionIndex, int insertionCount) {
        int[] insertionPoints = new int[insertionCount];
        int[] insertionValues = new int[insertionCount];
        for (int i = 0; i < insertionCount; i++) {
            insertionPoints[i] = a.nextInt(b.length + 1);
            int swapIndex = a.nextInt(i + 1);
            insertionValues[i] = insertionValues[swapIndex];
            insertionValues[swapIndex] = i + insertionIndex;
        }
        Arrays.sort(insertionPoints);
        int[] newShuffled = new int[b.length + insertionCount];
        int indexInOldShuffled = 0;
        int indexInInsertionList = 0;
        for (int i = 0; i < b.length + insertionCount; i++) {
            if (indexInInsertionList < insertionCount && indexInOldShuffled == insertionPoints[indexInInsertionList]) {
                newShuffled[i] = insertionValues[indexInInsertionList++];
            } else {
                newShuffled[i] = b[indexInOldShuffled++];
                if (newShuffled[i] >= insertionIndex) {
                    newShuffled[i] += insertionCount;
                }
            }
        }
        return new q1_2(newShuffled, new Random(a.nextLong()));
    }

    /** Drops the indices from indexFrom to indexToExclusive; later ones move down. */
    @Override
    public ShuffleOrder cloneAndRemove(int indexFrom, int indexToExclusive) {
        int numberOfElementsToRemove = indexToExclusive - indexFrom;
        int[] newShuffled = new int[b.length - numberOfElementsToRemove];
        int foundElementsCount = 0;
        for (int i = 0; i < b.length; i++) {
            if (b[i] >= indexFrom && b[i] < indexToExclusive) {
                foundElementsCount++;
            } else {
                newShuffled[i - foundElementsCount] = b[i] >= indexFrom ? b[i] - numberOfElementsToRemove : b[i];
            }
        }
        return new q1_2(newShuffled, new Random(a.nextLong()));
    }

    @Override
    public ShuffleOrder cloneAndClear() {
        return new q1_2(new int[0], new Random(a.nextLong()));
    }
}
