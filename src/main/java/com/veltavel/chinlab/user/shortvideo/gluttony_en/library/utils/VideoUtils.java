/*
 * Finds video files on the device and computes MD5 fingerprints of files. Two discovery paths fill
 * lists of VideoLocationInfo. One is a recursive folder walk that keeps only .mp4 files and
 * measures each with MediaPlayer. The other is a MediaStore query that keeps rows whose display
 * name contains a known video suffix, and fills in a missing duration through
 * getLocalVideoDuration. Separately, getFileMD5 hashes one file in streamed chunks, and getDirMD5
 * applies it across a folder, optionally recursing, to build a path-to-hash map. All methods are
 * static and share only the VIDEO_TYPE table.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.provider.MediaStore;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VideoLocationInfo;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class VideoUtils {

    /**
     * Used only by getAllVideo, which upper-cases both sides before matching, so the case of these
     * entries makes no difference.
     */
    private static final String[] VIDEO_TYPE = {".mp4", ".MP4", ".AVI", ".WMV", ".RM",
            ".RMVB", ".3GP", ".ASF", ".SWF", ".VOB", ".DAT", ".MOV", ".M4V",
            ".FLV", ".F4V", ".MKV", ".MTS",".TS",
            ".MPEG1", ".MPEG2", ".MPEG2"};



    /**
     * 读取某个文件夹下的所有视频文件
     * @param files
     *            文件列表
     * @param file
     *            需要查找的文件夹路径
     */
    public static void getVideoFile(final List<VideoLocationInfo> files, final File file) {// 获得视频文件
        // The filter is used for its side effects: matching files are appended to files during the
        // walk, and the array that listFiles returns is not used. Entries arrive in whatever order
        // the file system lists them.
        file.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                // sdCard找到视频文件的路径
                String name = file.getName();
                // The suffix is taken from the last dot, so "clip.final.mp4" gives ".mp4"
                // and is matched. A name without any dot is only checked as a directory.
                int i = name.lastIndexOf('.');
                if (i != -1) {
                    name = name.substring(i);
                    if (name.equalsIgnoreCase(".mp4")) {// 判断是否为MP4结尾
                        VideoLocationInfo videoLocationInfo = new VideoLocationInfo();
                        videoLocationInfo.setFilePath(file.getAbsolutePath());
                        videoLocationInfo.setVideo_name(file.getName());
                        // A new player is made for each file and released on both the failure path
                        // and the success path below.
                        MediaPlayer mediaPlayer = new MediaPlayer();
                        try {
                            mediaPlayer.setDataSource(videoLocationInfo.getFilePath());
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            mediaPlayer.release();
                            return false;
                        }
                        // A file whose prepare failed has already been skipped, so the duration
                        // comes from a prepared player.
                        videoLocationInfo.setVideo_time(mediaPlayer.getDuration());
                        mediaPlayer.release();
                        files.add(videoLocationInfo);
                        Logs.e("文件名:" + videoLocationInfo.getVideo_name() + ",路径:" + videoLocationInfo.getFilePath());
                        return true;
                    }
                } else if (file.isDirectory()) {
                    // The recursive call gets the same list, so videos from every nested folder
                    // end up in one flat list.
                    getVideoFile(files, file);
                }
                return false;

            }
        });
    }


    /**
     * Lists videos from the MediaStore, newest first. A row is kept only when its display name
     * contains one of the VIDEO_TYPE suffixes, which is a substring match that ignores case.
     */
    public static ArrayList<VideoLocationInfo> getAllVideo(Context mContext) {
        ArrayList<VideoLocationInfo> videoLocationInfos=new ArrayList<>();
        String[] mediaColumns = {
                MediaStore.Video.Media._ID, //1
                MediaStore.Video.Media.DATA, //2
                MediaStore.Video.Media.DISPLAY_NAME, //3
                MediaStore.Video.Media.DURATION, //4
                MediaStore.Video.Media.DATE_ADDED //5
        };
        ContentResolver contentResolver = mContext.getContentResolver();
        // The query has no selection, so every video row is read and the suffix check happens per
        // row below.
        Cursor cursor = contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                mediaColumns,
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");

        try {
        if (cursor.moveToFirst()) {
            do {
                VideoLocationInfo videoLocationInfo = new VideoLocationInfo();

                videoLocationInfo.setFilePath(cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));

                File file = new File(videoLocationInfo.getFilePath());


                videoLocationInfo.setVideo_name(cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));


                long duration = cursor.getLong(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                Logs.e("duration:"+duration);
                // A row duration of zero or less triggers a direct read of the file; if that read
                // fails too, 0 is stored.
                if ( duration <= 0){
                    duration = getLocalVideoDuration(cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                }
                videoLocationInfo.setVideo_time( duration);


                if (videoLocationInfo.getVideo_name() != null) {
                    // The first matching suffix ends the scan, so a name that matches several
                    // entries is still added only once.
                    for(int i=0;i<VIDEO_TYPE.length;i++) {
                        // Because contains is used, "a.mp4.txt" also matches; case is ignored.
                        if (videoLocationInfo.getVideo_name().toUpperCase(Locale.ROOT).contains(VIDEO_TYPE[i].toUpperCase(Locale.ROOT))) {
                            videoLocationInfos.add(videoLocationInfo);
                            break;
                        }
                    }
                }
            } while (cursor.moveToNext());
        }
        } finally {
            // The cursor is closed on the normal path and when the loop throws.
            cursor.close();
        }
        return videoLocationInfos;
    }

    /**
     * 获取本地视频时长
     * @param path
     * @return int
     */
    public static int getLocalVideoDuration(String path) {
        // Stays 0 when setting the source fails or the duration key is absent, since parseInt of
        // null throws and the catch keeps the 0.
        int duration = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch(Exception e) {
            e.printStackTrace();
        }
        // Release has its own try, so a failure there is only printed and a duration already read
        // is still returned.
        try {
            mmr.release();
        } catch(Exception e) {
            e.printStackTrace();
        }
        return duration ;
    }

    /**
     * 获取一个文件的md5值(可处理大文件)
     * @return md5 value
     */
    public static String getFileMD5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        // Reading 1024 bytes at a time keeps memory use fixed however large the file is.
        byte[] buffer = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // read may return fewer bytes than asked for, so only len bytes go into the digest; -1
            // ends the loop, and an empty file yields the digest of no input.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
            // BigInteger drops leading zeros, so the hex text is padded back to 32 characters.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            return String.format("%032x", bigInt);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取指定目录内所有文件的md5值（可包含子目录）
     * @return 文件路径到md5值的映射
     */
    public static Map<String, String> getDirMD5(File dir, boolean listChild) {
        // null means the argument is not a directory, while an empty map means a directory with
        // nothing hashable or one whose listing failed.
        if (!dir.isDirectory()) {
            return null;
        }
        Map<String, String> md5Map = new HashMap<String, String>();
        File[] files = dir.listFiles();
        if (files == null) {
            return md5Map;
        }
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            // With listChild false, a subdirectory falls to the else branch, where getFileMD5
            // returns null for it, so it is left out of the map.
            if (file.isDirectory() && listChild) {
                md5Map.putAll(getDirMD5(file, listChild));
            } else {
                String md5 = getFileMD5(file);
                if (md5 != null) {
                    // Keys come from getPath, so they are absolute only if dir was given as an
                    // absolute path.
                    md5Map.put(file.getPath(), md5);
                }
            }
        }
        return md5Map;
    }
}
