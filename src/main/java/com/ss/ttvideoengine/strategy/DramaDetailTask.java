package com.ss.ttvideoengine.strategy;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.drama3.DramaRepository;
import app.drama3.SdkConfig;
import app.drama3.VideoDatabase;

import j.drama.play.jowosdk.entity.DramaPlay;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

/**
 * Looks up one episode of a drama in the play records stored by earlier detail answers. A record
 * whose play signature has not expired is reported with code 0; anything else (no context, no
 * record, an expired one, a read error) is reported with 1002, and the callback then asks the
 * server.
 */
public final class DramaDetailTask implements Runnable {
    public final DramaRepository repository;
    public final int vid;
    public final int dramaNum;
    public final Callback callback;

    public DramaDetailTask(DramaRepository repository, int vid, int dramaNum, Callback callback) {
        this.repository = repository;
        this.vid = vid;
        this.dramaNum = dramaNum;
        this.callback = callback;
    }

    @Override
    public void run() {
        DramaPlay play = null;
        if (SdkConfig.appContext != null) {
            try {
                play = readStoredPlay();
            } catch (RuntimeException e) {
                play = null;
            }
        }
        callback.result(play != null
                ? new Result<>(0, "OK", play)
                : new Result<DramaPlay>(1002, "no stored play record"));
    }

    // dramaNum 0 or below means episode 1, as for the server request.
    private DramaPlay readStoredPlay() {
        int episode = dramaNum > 0 ? dramaNum : 1;
        SQLiteDatabase db = VideoDatabase.getInstance(SdkConfig.appContext).getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT p.dramanum, p.fileid, p.playersign, p.expiretime, p.savetime, i.name, "
                            + "i.description, i.language, i.dramaCount, i.cover, i.extra1, i.isDubbing "
                            + "FROM videoplay p JOIN videoinfo i ON i.vid = p.vid WHERE p.id = ?",
                    new String[]{vid + "_" + episode});
            if (!cursor.moveToFirst() || cursor.getLong(3) <= System.currentTimeMillis()) {
                return null;
            }
            DramaPlay play = new DramaPlay();
            play.setVid(vid);
            play.setDramaNum(cursor.getInt(0));
            play.setFileId(cursor.getString(1));
            play.setPlayerSign(cursor.getString(2));
            play.setExpireTime(cursor.getLong(3));
            play.setSaveTime(cursor.getLong(4));
            play.setName(cursor.getString(5));
            play.setDescription(cursor.getString(6));
            play.setLanguage(cursor.getString(7));
            play.setDramaCount(cursor.getInt(8));
            play.setCover(cursor.getString(9));
            play.setCoverHor(cursor.getString(10));
            play.setIsDubbing(cursor.getInt(11));
            return play;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
