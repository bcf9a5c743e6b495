/*
 * Downloads a named video with FileDownloader, first fetching preVideoName when one is given, then
 * reads the video's size and passes it to videoEdit. videoEdit renders the nickname and avatar to
 * PNG files, lays them out with the logo and any word-wrapped captions, and runs EpEditor.
 * addEndVideo then merges the result with the tail clip. Progress goes to DownloadInterface in
 * three stages tagged 1, 2 and 3, covering 0 to 10, 10 to 55 and 55 to 100. Download errors, a
 * missing avatar file, a failed nickname render and editor failures call onFailure, and onFinish
 * comes only after the merge.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpText;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.DownloadInterface;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Downloads a video, stamps logo, avatar, nickname and optional captions onto it, appends a tail
 * clip, then registers the result with the gallery. Width, height, scale and the nickname size are
 * shared statics, set and read on the main thread as each download completes; the merge, which
 * starts later on the editor's thread, gets its own job's width and height.
 */
public class VideoDownloadUtil {

    /**
     * Source dimensions as the decimal strings MediaMetadataRetriever returns. Each completed
     * download overwrites them, and videoEdit parses them again.
     */
    private static String width;
    private static String height;
    /**
     * Measured pixel size of the nickname TextView. textToBitmap writes it and videoEdit reads it
     * to size the nickname box; it is 200 by 50 until the first render.
     */
    private static int autherNameWidth = 200;
    private static int autherNameHeight = 50;
    /**
     * Overlay size factor: 0.65 for sources narrower than 720 pixels, otherwise 1.
     */
    private static float scale=1;
    /**
     * Context kept for addEndVideo's merge callback, which has no context parameter; each call to
     * startDownloadVideo replaces it.
     */
    private static Context contexts;

    /**
     * With an empty preVideoName it downloads video_name at once. Otherwise it downloads
     * preVideoName first and starts video_name only from that task's completed callback, so the
     * two never run together. Both files land in the temp folder, named by the part after the
     * first slash.
     */
    public static void startDownloadVideo(final Context context, final boolean add_sutitle, final VideoDetailBean.ResultBean.SrtResultsBean srt_results, String preVideoName, final String video_name, final String user_head, final String name, final String time, final DownloadInterface downloadInterface) {

        contexts = context;
        FileDownloader.setup(context);
        // Position just after the first slash. With no slash, indexOf gives -1, so index is 0 and
        // the whole name is kept; for example "clips/a.mp4" is saved as "a.mp4".
        final int index =video_name.indexOf("/")+1;
        if (preVideoName.isEmpty()){
            FileDownloader.getImpl().create(Config.DOWNLOAD_BASE_URL + video_name)
                    .setPath(Config.LOCAL_PATH+ Config.TEMP_PATH+ video_name.substring(index))
                    .setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // Download progress is scaled down to 0..10, the first slice of a
                            // 0..100 bar; 50% gives 50/10 = 5. Nothing is reported while
                            // totalBytes is unknown.
                            if (totalBytes > 0) {
                            int progressText = (int) ((float)soFarBytes / totalBytes * 100);
                            progressText=progressText/10;
                            downloadInterface.onProgress(progressText,1);
                            }
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                            mmr.setDataSource(Config.LOCAL_PATH+ Config.TEMP_PATH+ video_name.substring(index));
                            // Height and width are stored in the shared statics that videoEdit
                            // reads after this call.
                            height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                            width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                            try { mmr.release(); } catch (Exception e) { e.printStackTrace(); }
                            // Example: a 540-wide source gets scale 0.65, so the 270 by 40 logo
                            // box becomes 175.5 by 26.
                            if (Float.parseFloat(width)<720){
                                scale = (float) 0.65;
                            }else {
                                scale=1;
                            }
                            // Passes the downloaded file as input and an "s"-prefixed temp path.
                            // The output goes to Config.VIDEO_DOWNLOAD, prefixed "sub_" when
                            // captions are burned in, so captioned and plain exports of one video
                            // get different names.
                            videoEdit(context,add_sutitle,srt_results,user_head,name,Config.LOCAL_PATH+ Config.TEMP_PATH+ video_name.substring(index),Config.LOCAL_PATH+ Config.TEMP_PATH+ "s"+video_name.substring(index),Config.VIDEO_DOWNLOAD+ (add_sutitle?"sub_":"")+video_name.substring(index),time,downloadInterface);
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            // 下载失败 显示下载失败
                            downloadInterface.onFailure();
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                            // 下载失败 同一个任务已经在运行
                        }
                    }).start();
        }else {
            final int preIndex =preVideoName.indexOf("/")+1;
            FileDownloader.getImpl().create(Config.DOWNLOAD_BASE_URL + preVideoName)
                    .setPath(Config.LOCAL_PATH+ Config.TEMP_PATH+ preVideoName.substring(preIndex))
                    .setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        // No progress is reported for this first download; stage 1 starts counting
                        // only with the second file.
                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            FileDownloader.getImpl().create(Config.DOWNLOAD_BASE_URL + video_name)
                                    .setPath(Config.LOCAL_PATH+ Config.TEMP_PATH+ video_name.substring(index))
                                    .setListener(new FileDownloadListener() {
                                        @Override
                                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                        }

                                        @Override
                                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                            if (totalBytes > 0) {
                                            int progressText = (int) ((float)soFarBytes / totalBytes * 100);
                                            progressText=progressText/10;
                                            downloadInterface.onProgress(progressText,1);
                                            }
                                        }

                                        @Override
                                        protected void completed(BaseDownloadTask task) {
                                            // Same metadata read and scale choice as the
                                            // single-download path.
                                            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                                            mmr.setDataSource(Config.LOCAL_PATH+ Config.TEMP_PATH+ video_name.substring(index));
                                            height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                                            width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                                            try { mmr.release(); } catch (Exception e) { e.printStackTrace(); }
                                            if (Float.parseFloat(width)<720){
                                                scale = (float) 0.65;
                                            }else {
                                                scale=1;
                                            }
                                            videoEdit(context,add_sutitle,srt_results,user_head,name,Config.LOCAL_PATH+ Config.TEMP_PATH+ video_name.substring(index),Config.LOCAL_PATH+ Config.TEMP_PATH+ "s"+video_name.substring(index),Config.VIDEO_DOWNLOAD+ (add_sutitle?"sub_":"")+video_name.substring(index),time,downloadInterface);
                                        }

                                        @Override
                                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                        }

                                        @Override
                                        protected void error(BaseDownloadTask task, Throwable e) {
                                            // 下载失败 显示下载失败
                                            downloadInterface.onFailure();
                                        }

                                        @Override
                                        protected void warn(BaseDownloadTask task) {
                                            // 下载失败 同一个任务已经在运行
                                        }
                                    }).start();
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            // 下载失败 显示下载失败
                            downloadInterface.onFailure();
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                            // 下载失败 同一个任务已经在运行
                        }
                    }).start();
        }
    }

    /**
     * Burns the overlays into videopath and writes videoOutPath. On success it goes on to
     * addEndVideo. It reports a failure to downloadInterface when the nickname image cannot be
     * produced.
     */
    private static void videoEdit(Context context, boolean add_sutitle,VideoDetailBean.ResultBean.SrtResultsBean srt_results, String user_head, String name, String videopath, String uniTextPath, final String videoOutPath, String time, final DownloadInterface downloadInterface) {
        EpVideo epVideo = new EpVideo(videopath);

        boolean isRead = false;

        // This must run before epDraw3 is built, because textToBitmap sets autherNameWidth and
        // autherNameHeight, which size the nickname box. Slashes are removed from the nickname so
        // it stays a single file name in the temp folder.
        isRead = textToPicture(Config.LOCAL_PATH+ Config.TEMP_PATH+name.replace("/","")+".png",name,context);//用户昵称文字转成图片

        if (!isRead){
            downloadInterface.onFailure();
            return;
        }

        // Writes the avatar as round.png in the temp folder, from user_head when one is given,
        // else from head_default.png. A missing input file throws FileNotFoundException, which
        // ends the job with onFailure before any editing starts.
        try {
            if (!user_head.isEmpty()){
                toRoundBitmap(user_head,"round.png");
            }else if (!toRoundBitmap(Config.LOCAL_PATH+ Config.TEMP_PATH+"head_default.png","round.png")){
                toRoundBitmap(user_head,"round.png");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            downloadInterface.onFailure();
            return;
        }

        // Overlays sit at the top left: the logo at (10,10), the avatar at (10,60) and the
        // nickname at (70*scale,60). Sizes shrink with scale, but of the positions only the
        // nickname's x does.
        EpDraw epDraw1 = new EpDraw(Config.LOCAL_PATH+ Config.TEMP_PATH+"video_logo.png", 10, 10, 270*scale, 40*scale, false);
        EpDraw epDraw2 = new EpDraw(Config.LOCAL_PATH+ Config.TEMP_PATH+"round.png", 10, 60, 50*scale, 50*scale, false);//用户头像圆角

        // The box is 40*scale high, and its width keeps the measured text ratio; a 200 by 50
        // nickname at scale 1 gives 40*200/50 = 160 wide.
        EpDraw epDraw3 = new EpDraw(Config.LOCAL_PATH+ Config.TEMP_PATH+name.replace("/","")+".png", (int)(70*scale), 60, 40*autherNameWidth*scale/autherNameHeight, 40*scale, false);//用户昵称

        epVideo.addDraw(epDraw1);
        epVideo.addDraw(epDraw2);
        epVideo.addDraw(epDraw3);

        // The caption font is read from the temp folder, so it has to be there before captions are
        // drawn.
        File font = new File(Config.LOCAL_PATH+ Config.TEMP_PATH+"simsun.ttc");
        // Captions are added only when requested and present; otherwise the video gets just the
        // three images.
        if (add_sutitle&&srt_results!=null&&srt_results.getCaptions()!=null){
            for (int i = 0; i < srt_results.getCaptions().size(); i++) {
                String text = srt_results.getCaptions().get(i).getTx();
                String st = srt_results.getCaptions().get(i).getSt();
                String et = srt_results.getCaptions().get(i).getEt();
                // Start times are normalised. The first caption starts at 0, and values longer
                // than 4 characters are cut to 5 ("12.3456" to "12.34"). A 3-character value gets
                // a trailing 0 ("1.5" to "1.50"), and a 2-character value becomes "1.00" from "1."
                // or "12.0" from "12". Lengths 1 and 4 pass unchanged.
                if (i==0){
                    st="0";
                }else {
                    if (st.length()>4){
                        st=st.substring(0,5);
                    }else if (st.length()==3){
                        st= st +"0";
                    }else if (st.length()==2){
                        if (st.contains(".")){
                            st= st +"00";
                        }else {
                            st= st +".0";
                        }
                    }
                }
                // End times are only cut to 5 characters; they are never padded.
                if (et.length()>4){
                    et=et.substring(0,5);
                }
                // Text size is 30 at scale 1 and 19 at scale 0.65.
                int size=(int)(30*scale);
                 // The first caption row sits 250 pixels above the bottom edge; each later row
                 // moves down by limit pixels.
                 int rightPokeY = Integer.parseInt(height)-250;
                // Characters per row before wrapping: 20 when the source is under 600 pixels high,
                // 25 under 960, otherwise 35.
                int lenght=35;
                if (Integer.parseInt(height)<600){
                    lenght=20;
                }else if (Integer.parseInt(height)<960){
                    lenght=25;
                }
                String[] textList = text.split(" ");
                // Row spacing is 30 pixels when the source is at least 500 wide, else 25.
                int limit = Integer.parseInt(width)>=500?30:25;
                String temp = "";
                int row=0;
                // Greedy wrap: words are appended with a trailing space, and a row is emitted as
                // soon as it reaches lenght characters. Any leftover words go out at the last
                // word. With lenght 25, words totalling 26 characters emit row 0 and the rest
                // becomes row 1. Every row shows for the caption's whole st to et span.
                for (int j = 0; j < textList.length; j++) {
                        if (j==0){
                            temp="";
                            row=0;
                        }
                        temp+=textList[j]+" ";


                    if (temp.length()>=lenght){
                        // Apostrophes are removed from each row before it is handed to EpText.
                        String d = temp.replace("'","");
                        epVideo.addText(new EpText(40, rightPokeY +(limit*row++),size, EpText.Color.White,font.getAbsolutePath(),d,new EpText.Time(st,et)));
                        temp="";
                    }else {
                        if (j == (textList.length-1)){
                            String d = temp.replace("'","");
                            epVideo.addText(new EpText(40, rightPokeY +(limit*row),size, EpText.Color.White,font.getAbsolutePath(),d,new EpText.Time(st,et)));
                            temp="";
                            row=0;
                        }
                    }
                }
            }
        }

        // The output keeps the source size at 30 frames per second.
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(videoOutPath);
        outputOption.setWidth(Integer.valueOf(width));
        outputOption.setHeight(Integer.valueOf(height));
        outputOption.frameRate = 30;
        outputOption.bitRate = 10;
        final String outWidth = width, outHeight = height;

        EpEditor.exec(epVideo,outputOption,new OnEditorListener(){

            @Override
            public void onSuccess() {
                // 加尾巴
                addEndVideo(videoOutPath,outWidth,outHeight,downloadInterface);
            }

            @Override
            public void onFailure() {
                downloadInterface.onFailure();
                Log.e("throwableb","dd");
            }

            @Override
            public void onProgress(float progress) {
                // Editing fills 10 to 55: progress is scaled to 0 to 45 and offset by 10. For
                // example, 0.5 gives (int)(0.5*100*45)/100 = 22, plus 10 = 32. Any value above 100
                // is dropped.
                int progressText = (int)(progress * 100 * 45) / 100;
                progressText=+progressText+10;
                if (progressText>100){
                    return;
                }
                downloadInterface.onProgress(progressText,2);
            }
        });
    }

    /**
     * Concatenates the edited video with the bundled tail clip into a new timestamped file under
     * Config.VIDEO_DOWNLOAD, at the width and height of the edited video. It uses the shared
     * contexts set by startDownloadVideo.
     */
    private static void addEndVideo(String videoPath, String width, String height, final DownloadInterface downloadInterface) {

        EpVideo epVideo = new EpVideo(videoPath);
        // The tail clip is read from the temp folder and placed after the edited video, in list
        // order.
        EpVideo epVideo1 = new EpVideo(Config.LOCAL_PATH+ Config.TEMP_PATH+"untiltheend.mp4");
        ArrayList<EpVideo> epVideos = new ArrayList<>();
        epVideos.add(epVideo);
        epVideos.add(epVideo1);
        // A millisecond timestamp names the output, so exports made at different times do not
        // overwrite each other.
        final String outputUrl = Config.VIDEO_DOWNLOAD + System.currentTimeMillis()+".mp4";


        EpEditor.OutputOption option = new EpEditor.OutputOption(outputUrl);
        option.setWidth(Integer.valueOf(width));
        option.setHeight(Integer.valueOf(height));
        option.frameRate = 30;
        option.bitRate = 10;
        EpEditor.merge(epVideos, option, new OnEditorListener() {
            @Override
            public void onSuccess() {

                // 系统图库
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    File videoFile = new File(outputUrl);

                    FileUtil.SaveVideoFile(contexts, videoFile);
                } else {
                    //保存视频成功后通知系统扫描该文件,这样系统图库可以找到这个文件
                    ContentResolver resolver = contexts.getContentResolver();
                    File file = new File(outputUrl);

                    ContentValues values = getVideoContentValues(contexts,file, System.currentTimeMillis());
                    Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    contexts.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                }
                // A scan request for the file's own URI is then sent on every version, before
                // onFinish.
                Uri uri = Uri.fromFile(new File(outputUrl));
                contexts.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",uri));

                downloadInterface.onFinish();
            }

            @Override
            public void onFailure() {
                downloadInterface.onFailure();
                Log.e("throwableb","ee");
            }

            @Override
            public void onProgress(float progress) {
                // Merging fills 55 to 100: 0.5 gives 22 plus 55 = 77, and 1.0 gives exactly 100.
                int progressText = (int)(progress * 100 * 45) / 100;
                progressText=+progressText+55;

                if (progressText>100){
                    return;
                }
                downloadInterface.onProgress(progressText,3);
            }
        });
    }

    /**
     * Builds the MediaStore row for the saved video, using the same time for the taken date (in
     * milliseconds) and the modified and added dates (in seconds). The size is read from the file
     * at call time.
     */
    public static ContentValues getVideoContentValues(Context context, File file, long time)
    {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, Long.valueOf(time));
        values.put(MediaStore.Video.Media.DATE_MODIFIED, Long.valueOf(time / 1000));
        values.put(MediaStore.Video.Media.DATE_ADDED, Long.valueOf(time / 1000));
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.SIZE, Long.valueOf(file.length()));
        return values;
    }

    /**
     * 将图片转换成圆角
     *
     * @param path__100  原始图片路径
     */
    public static boolean toRoundBitmap(String path__100,String name) throws FileNotFoundException {
        // A missing or unreadable path throws FileNotFoundException to the caller instead of
        // returning false.
        FileInputStream in = new FileInputStream(path__100);
        Bitmap decodeStream = BitmapFactory.decodeStream(in);
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap output = AdjustBitmap.getCircleBitmap(AdjustBitmap.scaleBitmap(decodeStream,0.4f));

        try {
            // Writes the circle as PNG to the temp folder under name; the quality value has no
            // effect on lossless PNG. The method returns false only when this write fails.
            File file = new File(Config.LOCAL_PATH+ Config.TEMP_PATH+name);
            FileOutputStream out = new FileOutputStream(file);
            output.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Renders text with textToBitmap and writes it as PNG to filePath. It returns false when no
     * bitmap is produced or the file cannot be written, and true otherwise; the stream is closed
     * in finally on both paths.
     */
    public static boolean textToPicture(String filePath, String text, Context context) {
        Bitmap bitmap = textToBitmap(text,context);
        if (bitmap == null) {
            return false;
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.PNG,100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    private static Bitmap textToBitmap(String text, Context context) {
        // The 16 is multiplied by scaledDensity before setTextSize, so the drawn size follows the
        // device's density and font scale.
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        TextView textView = new TextView(context);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setText(text);
        textView.setTextSize(16 * scale);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);  // 居中显示
        textView.setDrawingCacheEnabled(true);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(context.getResources().getColor(R.color.trans));//在这个地方更改字体的背景颜色

        // Measured with UNSPECIFIED in both directions, so the view takes the size of its text
        // without wrapping. layout must follow so the drawing cache is built at that size.
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        // Stored for videoEdit's nickname box; the values are the view's size before the rescale
        // below.
        autherNameWidth = textView.getMeasuredWidth();
        autherNameHeight = textView.getMeasuredHeight();

        textView.buildDrawingCache();
        Bitmap bitmap = textView.getDrawingCache();
        // A null cache makes textToPicture return false, and videoEdit then reports onFailure.
        if (bitmap==null){
            return null;
        }
        // This rescales the image to a 30-pixel height. A rendered height below 30 uses
        // compress 1; for example, a height of 90 gives
        // compress = 3.
        int compress = Math.max(1, bitmap.getHeight()/30);
        bitmap = bitmap.createScaledBitmap(bitmap, bitmap.getWidth()/compress, 30, false);
        return bitmap;
    }
}
