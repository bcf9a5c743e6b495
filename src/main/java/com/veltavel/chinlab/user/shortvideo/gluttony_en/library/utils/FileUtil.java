/*
 * Manages the app's storage folders and file copies. makeAppDir resolves the root through
 * getLocalPath, stores it in the shared Config.LOCAL_PATH and creates the temp, download,
 * shoot-cache, audio and shoot-save folders beneath it. getDownloadPath and the asset copies in
 * CreatePath read that value, so makeAppDir has to run first. getPath and getPathInPackage cache a
 * second folder in static fields, falling back to the private files folder. Other helpers copy
 * files, export images and videos into MediaStore, delete files by path fragment, and join audio
 * files into one, reporting through a success or error callback.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.ConcatSuccessInterfaces;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Description 文件保存相关
 */
public class FileUtil {
    /**
     * Folder name used both for the shared folder under external storage (getPath) and for the
     * private fallback under the files folder (getPathInPackage).
     */
    private static String mDefaultFolder = "littleMVer";

    // 存放对外公共文件的基础目录
    public static final File externalStorageDirectory = Environment.getExternalStorageDirectory();
    // 存放私有文件的基础目录
    public static String packageFilesDirectory = null;
    // 对外公共文件的路径
    public static String storagePath = null;


    /**
     * Walks f recursively and deletes each regular file whose absolute path contains str, leaving
     * every folder in place. Because the whole path is matched, a str that occurs in a folder
     * name, such as "cache" in ".../cache/a.mp4", deletes every file below that folder. A null or
     * missing f does nothing.
     */
    public static void deleteFileWhihStr(File f, String str) {
        if (f != null) {
            if (f.exists()) {// 判断是否存在
                if (f.isDirectory()) {// 是文件夹
                    File fs[] = f.listFiles();// 列出所有子目录路径
                    for (File file : fs) {
                        if (file.isFile() && file.getAbsolutePath().contains(str)) {
                            file.delete();
                        } else if (file.isDirectory()) {
                            deleteFileWhihStr(file, str);
                        }
                    }
                }
            }
        }
    }

    /**
     * Up to Android 9 the result is the external storage path plus "/gluttony/", ending in a slash
     * and not created here. On later versions it is the app-specific external "gluttony" folder,
     * or the internal files folder plus "/gluttony" when storage is not mounted or that lookup
     * fails; it has no trailing slash, and the folder is created.
     */
    public static String getLocalPath(Context context) {
        context = context.getApplicationContext();
        String mRootDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gluttony/";
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            return mRootDirPath;
        }

        String mRootPath;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                // getExternalFilesDir can return null; the exception from using it is caught below
                // and the internal files folder is used instead.
                File file = context.getExternalFilesDir("gluttony");
                mRootPath = File.separator + file.getAbsolutePath();
            } catch (Exception e) {
                mRootPath = File.separator + context.getFilesDir().getAbsolutePath() + File.separator + "gluttony";
                e.printStackTrace();
            }
        } else {
            mRootPath = File.separator + context.getFilesDir().getAbsolutePath() + File.separator + "gluttony";
        }
        File file = new File(mRootPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return mRootPath;
    }


    /**
     * Reads Config.LOCAL_PATH, so it depends on makeAppDir having set that value first.
     */
    public String getDownloadPath() {
        return Config.LOCAL_PATH + "/video_download/";
    }

    /**
     * Registers srcFile as a JPEG row in the shared images collection, then copies its bytes into
     * that row; returns false for a null file or when either step fails.
     */
    public static boolean SavePictureFile(Context context, File srcFile) {
        if (srcFile == null) {
            return false;
        }
        Uri insertedUri = insertFileIntoMediaStore(context, srcFile, true);

        // SAVE FILE
        return SaveFile(context, srcFile, insertedUri);
    }

    /**
     * Same as SavePictureFile, but the file is registered as an MP4 in the shared video
     * collection.
     */
    public static boolean SaveVideoFile(Context context, File srcFile) {
        context = context.getApplicationContext();
        if (srcFile == null) {
            return false;
        }
        Uri insertedUri = insertFileIntoMediaStore(context, srcFile, false);

        // SAVE FILE
        return SaveFile(context, srcFile, insertedUri);
    }

    /**
     * Returns false when the Uri is null, the write descriptor cannot be opened, srcFile cannot be
     * read or the copy throws; the streams are closed before every return after the output is
     * opened.
     */
    public static boolean SaveFile(Context context, File srcFile, Uri insertedUri) {
        context = context.getApplicationContext();
        if (insertedUri == null) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        ParcelFileDescriptor pfd = null;
        try {
            pfd = resolver.openFileDescriptor(insertedUri, "w");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        boolean bResult = false;
        FileOutputStream fout = null;
        if (pfd != null) {
            fout = new FileOutputStream(pfd.getFileDescriptor());
        } else {
            return false;
        }
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(srcFile);
        } catch (FileNotFoundException e) {
            try {
                if (fout != null) {
                    fout.close();
                }
            } catch (IOException ee) {
            }

            return false;
        }

        try {
            copy(fin, fout);
            bResult = true;
        } catch (IOException e) {
            bResult = false;
        } finally {
            try {
                if (fout != null) {
                    fout.close();
                }
            } catch (IOException e) {

            }

            try {
                if (fin != null) {
                    fin.close();
                }
            } catch (IOException e) {

            }
        }
        return bResult;
    }

    /**
     * Copies in 4096-byte chunks until end of stream and flushes; neither stream is closed, so
     * callers own them.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int count = 0;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        out.flush();
    }

    /**
     * The MIME type is chosen only by bIsImage, not by the file's content. Returns the new row's
     * Uri, or null when the insert throws or returns null.
     */
    private static Uri insertFileIntoMediaStore(Context context, File targetFile, boolean bIsImage) {
        Uri uri = null;
        context = context.getApplicationContext();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, targetFile.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, bIsImage ? "image/jpeg" : "video/mp4");

        // DATE_TAKEN is set only on Android 10 and later, from the file's last-modified time in
        // milliseconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.DATE_TAKEN, targetFile.lastModified());
        }

        try {
            ContentResolver contentResolver = context.getContentResolver();
            uri = contentResolver.insert(bIsImage ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }


    /**
     * 从一个路径复制文件到另一个路径
     */
    public static boolean copyFile(String copyPathOne, String moveToPath) {
        // Copies one regular, readable file in 1024-byte chunks, replacing any file at moveToPath.
        // Returns false when the source is missing, is a folder, cannot be read or any exception
        // occurs.
        try {
            int byteRead;
            File file = new File(copyPathOne);
            if (!file.exists()) { //文件不存在时
                return false;
            } else {
                if (file.isFile()) { //文件存在，是否是文件
                    if (file.canRead()) { //是否可读
                        try (InputStream inStream = new FileInputStream(copyPathOne); //读入原文件
                             FileOutputStream fs = new FileOutputStream(moveToPath)) { // 复制目标路径
                        byte[] buffer = new byte[1024];
                        while ((byteRead = inStream.read(buffer)) != -1) {
                            fs.write(buffer, 0, byteRead);
                        }
                        inStream.close(); //关闭流
                        fs.flush();
                        fs.close();
                        }
                        return true;
                    } else { //文件存在，但不可读
                        return false;
                    }
                } else { //文件存在，不是文件
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes every file below file but keeps the folders, which callers write into again (the
     * recorder clears shoot_cache and then records into shoot_cache/audio).
     *
     * @param file 删除该目录下的文件及文件夹
     */
    public static void deleteFile(File file) {
        if (file.isDirectory()) { //判断是否是文件夹
            File[] files = file.listFiles(); //装载该路径下的所有文件和文件夹
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
        } else {
            if (file.exists()) {
                file.delete(); //删除该文件
            }
        }
    }

    /**
     * Copies an asset to outFilePath once; an existing file is never replaced, and a failed copy
     * removes its partial output.
     */
    public static void doCopy(Context context, final String assetName, final
    String outFilePath) {
        context = context.getApplicationContext();
        try {
            // 目标文件已存在就不需要拷贝了
            File tempfile = new File(outFilePath);
            if (tempfile.exists()) {
                return;
            }

            InputStream in = context.getApplicationContext().getAssets().open(assetName);
            File outFile = new File(outFilePath);
            FileOutputStream out = new FileOutputStream(outFile);
            // copyAndClose closes both streams whether or not the copy succeeds.
            copyAndClose(in, out);
        } catch (IOException e) {
            // Also reached when the asset cannot be opened; no output exists yet then, so this
            // delete does nothing.
            new File(outFilePath).delete();
            e.printStackTrace();
        }
    }

    /**
     * Both streams are closed even when copy throws, and the copy's IOException still reaches the
     * caller.
     */
    private static void copyAndClose(InputStream in, OutputStream out)
            throws IOException {
        try {
            copy(in, out);
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Null is ignored and a close failure is only printed, so a finally block calling this never
     * throws a second exception.
     */
    private static void closeQuietly(OutputStream closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    private static void closeQuietly(InputStream closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }


    /**
     * 将多个音频文件拼接成一个文件
     *
     * @param voices   资源路径
     * @param savePath 拼接后的保存路径
     */
    public static void connectMp3(final Context context, List<String> voices, String savePath, ConcatSuccessInterfaces interfaces) {
        context.getApplicationContext();
        // Files are written to savePath in list order, replacing any file there, and concatSuccess
        // runs only after all are written; any exception calls concatError instead. An empty list
        // returns without calling either callback.
        List<File> songs = new ArrayList<>();
        for (int i = 0; i < voices.size(); i++) {
            songs.add(new File(voices.get(i)));
        }

        if (songs.isEmpty())
            return;
        File videoFile = new File(savePath);
        FileOutputStream fos = null;
        FileInputStream fis = null;
        try {
            fos = new FileOutputStream(videoFile);
            int byteLen;
            byte[] buffer;

            // Each iteration opens, copies and closes one input, so fis holds only the current
            // file.
            for (int i = 0, l = songs.size(); i < l; i++) {
                fis = new FileInputStream(songs.get(i));
                // available() is taken as the whole file size, so each file is read in one buffer.
                // For an empty file the buffer has length 0, read returns 0 and nothing is written.
                byteLen = fis.available();
                buffer = new byte[byteLen];
                byteLen = buffer.length;

                if (i == 0) {
                    while ((fis.read(buffer)) > 0) {
                        fos.write(buffer, 0, byteLen);
                    }
                } else {//从第2个文件开始去掉前面6个字节
                    // Every file after the first has its first 6 bytes dropped, e.g. a 100-byte
                    // file adds 94 bytes. A non-empty file shorter than 6 bytes makes write throw
                    // and ends in concatError.
                    while ((fis.read(buffer)) > 0) {
                        fos.write(buffer, 6, byteLen - 6);
                    }
                }
                fos.flush();
                fis.close();
            }
            fos.close();

            interfaces.concatSuccess();
        } catch (Exception e) {
            e.printStackTrace();

            interfaces.concatError();
        } finally {
            // Streams already closed in the try are closed again here, which has no effect; after
            // an exception this is what releases them.
            closeQuietly(fis);
            closeQuietly(fos);
        }
    }

    /**
     * Creates the app folders on the calling thread, then copies bundled assets on a new
     * background thread, so the caller returns before the copies finish. Each asset goes to the
     * temp folder under Config.LOCAL_PATH, some also to the folder from getPath; doCopy skips
     * files that already exist, so later calls copy only what is missing. A failure in makeAppDir
     * is printed and the thread still starts.
     */
    public static void CreatePath(final Context context) {
        Context application = context.getApplicationContext();
        try {
            makeAppDir(application);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Thread(() -> {
            doCopy(application, "video_logo.png",
                    Config.LOCAL_PATH + Config.TEMP_PATH + "video_logo.png");

            // If the shared folder cannot be created, getPath falls back to the app's private
            // folder.
            doCopy(application, "video_logo.png",
                    getPath(application) + "/video_logo.png");

            doCopy(application, "android_default.png", Config.LOCAL_PATH +
                    Config.TEMP_PATH + "android_default.png");

            doCopy(application, "head_default.png", Config.LOCAL_PATH +
                    Config.TEMP_PATH + "head_default.png");

            doCopy(application, "simsun.ttc", Config.LOCAL_PATH +
                    Config.TEMP_PATH + "simsun.ttc");

            doCopy(application, "simsun.ttc", getPath(application) +
                    "/simsun.ttc");

            doCopy(application, "untiltheend.mp4", Config.LOCAL_PATH +
                    Config.TEMP_PATH + "untiltheend.mp4");

            doCopy(application, "untiltheend.mp4", getPath(application) +
                    "/untiltheend.mp4");

            // Resolves the root again through getLocalPath rather than Config.LOCAL_PATH before
            // ensuring the shoot-save folder exists.
            String mCachePath = FileUtil.getLocalPath(application.getApplicationContext());
            File cacheFile = new File(mCachePath, Config.SHOOTSAVEPATH);
            if (!cacheFile.exists()) {
                cacheFile.mkdirs();
            }
        }).start();

    }


    //以下路径如果SD不可用，将会在data/data/package name下面创建
    public static void makeAppDir(Context context) {
        // Sets the shared Config.LOCAL_PATH that every folder below, getDownloadPath and the asset
        // copies in CreatePath build on.
        Config.LOCAL_PATH = FileUtil.getLocalPath(context.getApplicationContext());

        String dir = Config.LOCAL_PATH;
        File picdir = new File(dir);
        if (!picdir.exists()) {
            // mkdir creates only the last level, so the temp and download folders rely on this
            // root existing; on Android 9 and lower this is where the root is created, since
            // getLocalPath does not create it there.
            picdir.mkdir();
        }

        dir = Config.LOCAL_PATH + Config.TEMP_PATH ;
        File tmpdir = new File(dir);
        if (!tmpdir.exists()) {
            tmpdir.mkdir();
        }


        //下载路径
        FileUtil mFileUtil = new FileUtil();
        Config.VIDEO_DOWNLOAD = mFileUtil.getDownloadPath();
        dir = Config.VIDEO_DOWNLOAD;
        File downDir = new File(dir);
        if (!downDir.exists()) {
            downDir.mkdir();
        }

        File cacheFile = new File(Config.LOCAL_PATH + File.separator + Config.SHOOTCACHEPATH);
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }

        //合成音频中间缓存路径
        File dirFile = new File(Config.LOCAL_PATH + File.separator + Config.SHOOTCACHEPATH + "/audio/");
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        cacheFile  = new File(Config.LOCAL_PATH + File.separator + Config.SHOOTSAVEPATH);
        if(!cacheFile.exists()){
            cacheFile.mkdirs();
        }

    }




    /**
     * With no context, a failed shared folder can fall back only to an already cached private
     * path, or null.
     */
    public static String getPath() {
        return getPath(null);
    }

    /**
     * 获取文件夹路径，如果文件夹不存在，会尝试自动创建文件夹
     */
    public static String getPath(Context context) {
        // Once cached, storagePath is returned without checking that the folder still exists. The
        // first call builds external storage plus "/" and mDefaultFolder; if that folder is
        // missing and mkdirs fails, getPathInPackage supplies the path, and a null result leaves
        // storagePath null so the next call tries again.
        if (storagePath != null) {
            return storagePath;
        } else {
            storagePath = externalStorageDirectory.getAbsolutePath() + "/" + mDefaultFolder;
            File file = new File(storagePath);
            //判断文件是否存在
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    //创建文件夹失败时，在应用的私有目录创建文件夹作为后备方案
                    storagePath = getPathInPackage(context, true);
                    return storagePath;
                }
            }
            return storagePath;
        }
    }

    /**
     * 获取应用私有目录下的文件夹路径，如果文件夹不存在，会尝试自动创建文件夹
     */
    public static String getPathInPackage(Context context, boolean forAllAccess) {
        // Only the first call with a non-null context builds the path; after that, or with a null
        // context, the cached value is returned, which is null if nothing was cached. When mkdirs
        // fails, null is returned and nothing is cached.
        if (context != null && (packageFilesDirectory == null)) {
            String publicDirectory = context.getFilesDir() + "/" + mDefaultFolder;
            File file = new File(publicDirectory);
            //判断文件是否存在
            if (!file.exists()) {
                //创建文件夹失败，返回null
                if (file.mkdirs() == false) {
                    return null;
                }
                // The read, write and execute bits for all users are set only on a folder created
                // here, not on one that already existed.
                if (forAllAccess) {
                    file.setExecutable(true, false);
                    file.setReadable(true, false);
                    file.setWritable(true, false);
                }
            }
            packageFilesDirectory = publicDirectory;
            return packageFilesDirectory;
        } else {
            return packageFilesDirectory;
        }
    }

}
