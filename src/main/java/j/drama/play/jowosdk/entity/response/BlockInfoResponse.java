package j.drama.play.jowosdk.entity.response;

import java.util.List;

// The catalogue's blocks.
public class BlockInfoResponse {
    private final List<BlockInfo> blockInfoList;

    public BlockInfoResponse(List<BlockInfo> blockInfoList) {
        this.blockInfoList = blockInfoList;
    }

    public List<BlockInfo> getBlockInfoList() {
        return blockInfoList;
    }
}
