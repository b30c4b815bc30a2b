package pangle.shortplay;

import java.util.List;

import app.core7.DramaApiController;
import app.core7.Requester;
import app.model.BlockType;

/** Requests the dramas of one block from the drama provider. */
public final class RequestByBlockAction implements Requester {
    public final BlockType blockType;

    public RequestByBlockAction(BlockType blockType) {
        this.blockType = blockType;
    }

    @Override
    public List request() {
        DramaApiController controller = DramaApiController.getInstance();
        DramaApiController.logger.debug("requestDramaByBlock, blockType: " + blockType);
        controller.ensureInitialized();
        return controller.provider.getDramasByBlock(blockType);
    }
}
