/*
 * Turns a video's caption list into SRT-style text and writes it to zumu.srt under
 * Config.LOCAL_PATH. gsonToSrt builds the whole text, deletes the old file and hands the text to
 * writeTxtToFile, which first creates the folder and file through makeFilePath and
 * makeRootDirectory and then appends the text.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * 用于将字幕json 转换为srt字幕文件
 */
public class GsonToSrtUtils  {
   // 00:07:40,212 --> 00:07:41,964
    public static void gsonToSrt(VideoDetailBean.ResultBean.SrtResultsBean srtBean){
        // Each caption becomes three lines ending in "\t\n": its 1-based number, its st and et
        // values each prefixed with "00:00:", and its tx text; for example st "07,212" is written
        // as "00:00:07,212".
        String str = "";
        for (int i = 0; i < srtBean.getCaptions().size(); i++) {
            str = str+(i+1)+"\t\n";
            str = str +"00:00:"+srtBean.getCaptions().get(i).getSt()+" --> 00:00:"+srtBean.getCaptions().get(i).getEt()+"\t\n";
            str =str+srtBean.getCaptions().get(i).getTx()+"\t\n";
        }
        // writeTxtToFile appends, so the previous zumu.srt is removed before writing.
        new File(Config.LOCAL_PATH + "zumu.srt").delete();
        writeTxtToFile(str, Config.LOCAL_PATH, "zumu.srt");
    }

    /**
     * 将字符串写入到文本文件中
     */
    public static void writeTxtToFile(String strcontent, String filePath, String fileName) {
        //生成文件夹之后，再生成文件，不然会出错
        makeFilePath(filePath, fileName);

        String strFilePath = filePath + fileName;
        // 每次写入时，都换行写
        String strContent = strcontent + "\r\n";
        try {
            File file = new File(strFilePath);
            if (!file.exists()) {
                File parent = file.getParentFile();
                parent.mkdirs();
                file.createNewFile();
            }
            // Opened in "rwd" mode and positioned at the current length, so the text goes after
            // existing content and each write reaches the device before returning; getBytes uses
            // the platform default charset.
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            raf.seek(file.length());
            raf.write(strContent.getBytes());
            raf.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成文件
     */
    public static File makeFilePath(String filePath, String fileName) {
        File file = null;
        makeRootDirectory(filePath);
        try {
            file = new File(filePath + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 生成文件夹
     */
    public static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                // mkdir creates only the last folder level, so filePath's parent must already
                // exist.
                file.mkdir();
            }
        } catch (Exception e) {

        }
    }


}
