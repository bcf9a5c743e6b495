/*
 * Measures and deletes the app's cached files. getTotalCacheSize and clearAllCache cover the same
 * four places: the internal cache directory, the folder from VideoCache.getMediaCacheFile, the
 * Config.SHOOTCACHEPATH folder under Config.LOCAL_PATH and, when external storage is mounted, the
 * external cache directory. getFolderSize sums sizes recursively and getFormatSize turns them into
 * text. deleteDir removes whole trees, while deleteFilesByDirectory, used by the clean* methods,
 * only empties one level.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.VideoCache;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

import java.io.File;
import java.math.BigDecimal;

/**
 * 获取总的缓存大小
 * 清理各种缓存
 */
public class FileSizeUtil {

    // 获取内部存储、视频缓存、拍摄缓存、外部存储的总大小
    public static String getTotalCacheSize(Context context) throws Exception{
        Context applicationContext = context.getApplicationContext();
        long cacheSize = 0;
        try {
            // The folders are added one at a time. If one throws, the catch below keeps the
            // partial sum, which is still formatted and returned.
            cacheSize += getFolderSize(applicationContext.getCacheDir());
            cacheSize += getFolderSize(VideoCache.getMediaCacheFile(applicationContext));
            cacheSize += getFolderSize(new File(Config.LOCAL_PATH+ File.separator+Config.SHOOTCACHEPATH));
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                cacheSize += getFolderSize(applicationContext.getExternalCacheDir());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getFormatSize(cacheSize);
    }

    // 清除全部的缓存
    public static void clearAllCache(Context context) {
        Context applicationContext = context.getApplicationContext();
        try {
            // deleteDir also removes each folder itself. Its false result is ignored, so the next
            // folder is still tried; only an exception, such as a null folder reaching
            // dir.delete(), skips the remaining ones.
            deleteDir(applicationContext.getCacheDir());
            deleteDir(VideoCache.getMediaCacheFile(applicationContext));
            deleteDir(new File(Config.LOCAL_PATH+File.separator+Config.SHOOTCACHEPATH));
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                deleteDir(applicationContext.getExternalCacheDir());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Deletes depth-first so each directory is empty before its own delete. The first child that
     * fails stops the walk and returns false, leaving its later siblings in place. A null dir
     * skips the loop and throws NullPointerException at dir.delete().
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * 清除内部缓存(/data/data/com.xxx.xxx/cache)
     *
     * @param
     */
    public static void cleanInternalCache(Context context) {
        Context applicationContext = context.getApplicationContext();
        deleteFilesByDirectory(applicationContext.getCacheDir());
    }

    /**
     * 清除数据库缓存(/data/data/com.xxx.xxx/databases)
     *
     * @param
     */
    public static void cleanDatabases(Context context) {
        Context mContext = context.getApplicationContext();
        // The path is taken from the data directory that the Context reports.
        deleteFilesByDirectory(new File(mContext.getApplicationInfo().dataDir, "databases"));
    }

    /**
     * 清除SharedPreference(/data/data/com.xxx.xxx/shared_prefs)
     *
     * @param
     */
    public static void cleanSharedPreference(Context context) {
        Context applicationContext = context.getApplicationContext();
        deleteFilesByDirectory(new File(applicationContext.getApplicationInfo().dataDir, "shared_prefs"));
    }

    /**
     * 按名字清除本应用数据库
     *
     * @param
     */
    public static void cleanDatabaseByName(Context context, String dbName) {
        context.getApplicationContext().deleteDatabase(dbName);
    }

    /**
     * 清除/data/data/com.xxx.xxx/files下的内容
     *
     * @param
     */
    public static void cleanFiles(Context context) {
        Context applicationContext = context.getApplicationContext();
        deleteFilesByDirectory(applicationContext.getFilesDir());
    }

    /**
     * 清除外部cache下的内容(/mnt/sdcard/android/data/com.xxx.xxx/cache
     *
     * @param
     */
    public static void cleanExternalCache(Context context) {
        Context mContext = context.getApplicationContext();
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            deleteFilesByDirectory(mContext.getExternalCacheDir());
        }
    }

    /**
     * 清除自定义路径下的缓存
     *
     * @param filePath
     */
    public static void cleanCustomCache(String filePath) {
        deleteFilesByDirectory(new File(filePath));
    }

    /**
     * 清除本应用所有数据及自定义路径下的缓存
     *
     * @param
     */
    public static void cleanApplicationData(Context context, String... filePath) {
        // Clears internal cache, external cache, databases, shared preferences and files in that
        // order, then each custom path. A null varargs array stops after the built-in locations,
        // and calling with no paths passes an empty array, so the loop does nothing.
        Context applicationContext = context.getApplicationContext();
        cleanInternalCache(applicationContext);
        cleanExternalCache(applicationContext);
        cleanDatabases(applicationContext);
        cleanSharedPreference(applicationContext);
        cleanFiles(applicationContext);
        if (filePath == null)
            return;
        for (String string : filePath) {
            cleanCustomCache(string);
        }
    }

    /**
     * 删除方法 这里只会删除某个文件夹下的文件 如果传入的directory是个文件
     * 方法不会处理
     *
     */
    private static void deleteFilesByDirectory(File directory) {
        // Deletes only direct children. File.delete fails on a non-empty subfolder, so such
        // folders stay, and failures are not reported. The directory itself is kept.
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                item.delete();
            }
        }
    }

    //获取文件夹大小
    public static long getFolderSize(File f) throws Exception {
        // Recurses into subfolders and adds file lengths. A null f, a plain file or an unreadable
        // folder makes listFiles return null or throw, which is caught here, so those cases count
        // as 0. A plain file therefore adds 0, not its length, and an unreadable subfolder adds 0
        // while its siblings are still counted.
        long size = 0;
        try {
            File flist[] = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFolderSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    //计算文件大小
    private static final int KB = 1024;

    /**
     * Divides by 1024 for each step up and shows K whenever the size is under 1 MB: 512 bytes
     * gives "0.50K", 1536 gives "1.50K" and 1572864 gives "1.50M". Rounding is half-up to two
     * decimals of the double's decimal string, and zero prints "0.00K".
     */
    public static String getFormatSize(double size) {

        double kiloByte = size / KB;
        double megaByte = kiloByte / KB;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }

        double gigaByte = megaByte / KB;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }

        double teraBytes = gigaByte / KB;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
        }

        BigDecimal result3 = new BigDecimal(teraBytes);
        return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";
    }

    /**
     * 删除指定的文件或文件夹
     * 可以判断传入参数的类型 并清除传入参数的父类或自身
     *
     * @param filePath1       要删除的文件或文件夹的路径
     * @param deleteThisPath 是否删除当前文件夹 true or false
     */
    public static void deleteFolderFile(String filePath1, boolean deleteThisPath) {
        // Recurses into every child with deleteThisPath true, then deletes the given path only if
        // asked: a file is deleted, and a directory only if it is empty afterwards. With false,
        // the contents are removed but the top folder or file stays. A null or empty path does
        // nothing, and an exception is printed and skips that call's remaining children.
        if (!TextUtils.isEmpty(filePath1)) {
            try {
                File file = new File(filePath1);
                // 如果下面还有文件
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {// 如果是文件删除
                        file.delete();
                    } else {// 目录
                        if (file.listFiles().length == 0) {// 目录下没有文件或者目录删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //获取文件夹大小并格式化单位
    public static String getCacheSize(File file) throws Exception {
        return getFormatSize(getFolderSize(file));
    }
}
