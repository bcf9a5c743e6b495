package com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import me.add1.iris.Callback;

/**
 * Media store look-ups.
 */
public class FileUtils {

    /**
     * Finds the audio file at path in the media store and hands back {display name, duration in
     * ms, size in bytes}, or an empty array when the store does not know the file.
     */
    public static void searchAudio(ContentResolver resolver, String path, Callback<String[]> callback) {
        String[] projection = {MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE};
        String[] found = new String[0];
        try (Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Media.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                found = new String[]{cursor.getString(0), String.valueOf(cursor.getLong(1)), String.valueOf(cursor.getLong(2))};
            }
        } catch (RuntimeException e) {
            found = new String[0];
        }
        callback.callback(found);
    }
}
