/*
 * Looks up one audio entry in the Android media store by its row id and returns its file path and
 * title in a map under the keys "path" and "bellName". The two query methods differ only in the
 * collection they search: the internal-storage audio table or the external-storage one. Both build
 * the map the same way and close their cursor before returning. The single instance comes from
 * getInstance and holds no state.
 */
package com.talvomex.www.hd.Help;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.HashMap;

/**
 * 用于查询系统媒体库中音频文件信息的类
 */
public class MediaBellLookup {

    private static MediaBellLookup instance = null;

    public static synchronized MediaBellLookup getInstance(){
        if (instance==null){
            synchronized (MediaBellLookup.class){
                if (instance==null){
                    instance=new MediaBellLookup();
                }
            }
        }
        return instance;
    }

    private MediaBellLookup() {
    }

    /**
     * 查询手机内部存储中铃声信息
     */
    public HashMap<String, String> queryInternalBell(Context context,int id) {
        // This empty map is what the caller gets when no row has the given id, so callers should
        // check for missing keys.
        HashMap<String, String> mMusicMap = new HashMap<String, String>();
        ContentResolver resolver = context.getContentResolver();

        // The id is bound as a string argument to the "_id=?" selection. Because _id is the media
        // store's row key, at most one row comes back, so the sort order has no effect in
        // practice.
        Cursor mCursor = resolver.query(
                MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
                null, "_id=?", new String[]{String.valueOf(id)}, MediaStore.Audio.Media.TITLE_KEY);

        while (mCursor.moveToNext()) {
            // Each row gets a fresh map, so if several rows ever matched, only the last row's
            // values would be returned.
            mMusicMap = new HashMap<String, String>();
            // The DATA column holds the file's absolute path.
            String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.DATA));
            String title = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
            mMusicMap.put("path", path);
            mMusicMap.put("bellName", title);
        }
        mCursor.close();
        return mMusicMap;
    }


    /**
     * 查询外部存储的铃声信息
     */
    public HashMap<String, String> queryExternalBell(Context context,int id) {
        // Mirrors queryInternalBell line for line except for the external content URI.
        HashMap<String, String> mMusicMap = new HashMap<String, String>();
        ContentResolver resolver = context.getContentResolver();

        Cursor mCursor = resolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, "_id=?", new String[]{String.valueOf(id)}, MediaStore.Audio.Media.TITLE_KEY);

        while (mCursor.moveToNext()) {
            mMusicMap = new HashMap<String, String>();
            String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.DATA)); //绝对路径
            String title = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.TITLE)); //音频标题
            mMusicMap.put("path", path);
            mMusicMap.put("bellName", title);
        }
        mCursor.close();
        return mMusicMap;
    }

}
