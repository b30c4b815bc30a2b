/*
 * Turns a block-list HTTP response into a Result and delivers it to the wrapped Callback.
 * onSuccess branches on k_2.N(data): when it is true, it parses data.list into BlockInfo objects;
 * otherwise it forwards the server's own code and message. Every path ends in exactly one
 * callback.result call, and code 1002 marks parse errors and transport failures.
 */
package app.drama3;

import app.util.LogUtils;

import j.drama.play.jowosdk.entity.response.BlockInfo;
import j.drama.play.jowosdk.entity.response.BlockInfoResponse;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BlockListCallback extends StringResponseCallback {
    public final Callback callback;

    public BlockListCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object o) {
        String data = (String) o;
        if (com.facebook.appevents.k_2.N(data)) {
            try {
                ArrayList<BlockInfo> blockInfoList = new ArrayList<>();
                // The response wraps the same list that the loop below fills, so every added block
                // appears in it.
                BlockInfoResponse toonListResponse = new BlockInfoResponse(blockInfoList);
                JSONObject jsonObject = new JSONObject(data);
                JSONObject listObject = jsonObject.getJSONObject("data");
                JSONArray blockArray = listObject.getJSONArray("list");
                for (int i = 0; i < blockArray.length(); ++i) {
                    JSONObject block = blockArray.getJSONObject(i);
                    // A missing blockId defaults to 0, and each missing text field becomes an
                    // empty string.
                    int blockId = block.optInt("blockId", 0);
                    BlockInfo blockInfo = new BlockInfo();
                    blockInfo.setBlockId(blockId);
                    blockInfo.setBlockName(block.optString("blockName"));
                    blockInfo.setName(block.optString("name"));
                    blockInfo.setLanguage(block.optString("language"));
                    blockInfoList.add(blockInfo);
                }

                Result<BlockInfoResponse> result = new Result<>(0, "OK", toonListResponse);
                callback.result(result);
            } catch (Exception e) {
                Result result = new Result(1002, LogUtils.appendMessage(e, new StringBuilder("request fail ")));
                callback.result(result);
            }
        } else {
            try {
                // In this branch the body is still read as JSON to pull out the server's code and
                // message, which default to 0 and an empty string. Only a body that is not JSON
                // falls back to 1002.
                JSONObject jsonObject = new JSONObject(data);
                String message = jsonObject.optString("message", "");
                int code = jsonObject.optInt("code", 0);
                Result result = new Result(code, message);
                callback.result(result);
            } catch (JSONException e) {
                Result result = new Result(1002, "request fail " + e.getMessage());
                callback.result(result);
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        com.facebook.appevents.k_2.J();
        // A transport failure is also reported as 1002, so the caller always receives a result.
        Result result = new Result(1002, LogUtils.appendMessage(e, new StringBuilder("request fail ")));
        callback.result(result);
    }
}
