/*
 * Reads and writes int cells spread over a list of 768-cell arrays, so one flat index reaches any
 * block.
 */
package grid;

import java.util.ArrayList;

public final class IntBlockStore {
    public ArrayList blocks;

    public final int readCell(int index) {
        // Index 1000 maps to block 1, offset 232; that block must already be in the list.
        int blockIndex = index / 768;
        int offset = index % 768;

        return ((int[]) this.blocks.get(blockIndex))[offset];
    }

    public final void writeCell(int index, int value) {
        int blockIndex = index / 768;
        int offset = index % 768;

        ((int[]) this.blocks.get(blockIndex))[offset] = value;
    }
}
