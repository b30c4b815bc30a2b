/*
 * Adapts one block's drama list to the cache interfaces. Each call looks up the shared
 * DramaCacheController for the owner's context, then reads, writes or checks expiry of that
 * block's entries.
 */
package app.core7;

import java.util.ArrayList;
import java.util.List;

import app.model.BlockType;

public final class BlockCache
   implements CacheReader, CacheWriter, CacheSource {

   public final DramaDataController owner;
   public final BlockType block;

   public BlockCache(DramaDataController controller, BlockType blockType) {
      this.owner = controller;
      this.block = blockType;
   }

   @Override
    public boolean isExpired() {
      DramaCacheController cacheController = DramaCacheController.getInstance(this.owner.context);
      // The expiry key is the block value with a "block-" prefix, so each block type is tracked on
      // its own.
      return cacheController.isCacheExpired("block-" + this.block.value);
    }

   @Override
    public void saveCache(List items) {
      DramaCacheController.getInstance(this.owner.context).cacheBlockDramas(this.block, items);
    }

   @Override
    public ArrayList getCache() {
      return DramaCacheController.getInstance(owner.context)
          .getDramasByBlock(block);
   }
}
