/*
 * Picks or takes a photo in two or three steps: selectPhoto or takePhoto starts another app with
 * its own request code, the screen passes each result to attachToActivityForResult, and that
 * method either hands the file to the listener or, when crop is set, starts the crop step, whose
 * result comes back the same way. cameraFile and cropFile are kept between a start and its result,
 * so the result must reach the same instance.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a photo from the album or takes one with the camera, optionally crops it to a set size,
 * and hands the resulting file to the listener. The screen forwards its onActivityResult here.
 */
public class TakePhoneUtils {

    /**
     * Distinct codes let attachToActivityForResult tell the three steps apart; results with any
     * other code are ignored.
     */
    private static final int REQUEST_ALBUM = 0x1101;
    private static final int REQUEST_CAMERA = 0x1102;
    private static final int REQUEST_CROP = 0x1103;
    private static final String AUTHORITY = "com.veltavel.chinlab.user.shortvideo.gluttony_en.fileProviderInstallApk";

    public interface PhotoSelectListener {
        void onFinish(File outputFile, Uri outputUri);
    }

    private final Activity activity;
    private final PhotoSelectListener listener;
    private final boolean crop;
    /**
     * Default crop size of 300 by 300 px, used unless setWithAndHeight is called before the crop
     * starts.
     */
    private int cropWidth = 300;
    private int cropHeight = 300;
    private File cameraFile;
    private File cropFile;

    public TakePhoneUtils(Activity activity, PhotoSelectListener listener, boolean crop) {
        this.activity = activity;
        this.listener = listener;
        this.crop = crop;
    }

    /** Size of the cropped picture in px. */
    public void setWithAndHeight(int width, int height) {
        cropWidth = width;
        cropHeight = height;
    }

    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void takePhoto() {
        cameraFile = newFile("camera");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes into cameraFile through a FileProvider address, since a plain file
        // address cannot be handed to another app on newer systems.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, AUTHORITY, cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed step ends the flow quietly, leaving the listener uncalled.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ALBUM) {
            Uri uri = data == null ? null : data.getData();
            if (uri == null) {
                return;
            }
            if (crop) {
                startCrop(uri);
            } else {
                // The picked item is a content address, not a file, so its bytes are copied into a
                // cache file first; the listener gets that file together with the original
                // address.
                File file = newFile("album");
                if (copy(uri, file)) {
                    listener.onFinish(file, uri);
                }
            }
        } else if (requestCode == REQUEST_CAMERA) {
            if (cameraFile == null || !cameraFile.exists()) {
                return;
            }
            if (crop) {
                startCrop(FileProvider.getUriForFile(activity, AUTHORITY, cameraFile));
            } else {
                listener.onFinish(cameraFile, Uri.fromFile(cameraFile));
            }
        } else if (requestCode == REQUEST_CROP) {
            if (cropFile != null && cropFile.exists()) {
                listener.onFinish(cropFile, Uri.fromFile(cropFile));
            }
        }
    }

    private void startCrop(Uri source) {
        cropFile = newFile("crop");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        // The same numbers set both the ratio and the output size, so 600 by 300 asks for a 2:1
        // crop delivered at 600 by 300 px.
        intent.putExtra("aspectX", cropWidth);
        intent.putExtra("aspectY", cropHeight);
        intent.putExtra("outputX", cropWidth);
        intent.putExtra("outputY", cropHeight);
        // With return-data false the cropper writes to the output address instead of putting the
        // picture in the result intent.
        intent.putExtra("return-data", false);
        Uri outputUri = FileProvider.getUriForFile(activity, AUTHORITY, cropFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // The grant flags cover the intent's data and ClipData addresses, so putting the output in
        // ClipData lets the cropper write to it.
        intent.setClipData(ClipData.newRawUri("", outputUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    private File newFile(String prefix) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        // Names look like "crop_" plus the current milliseconds plus ".png"; the external cache is
        // preferred and the internal one used when it is missing.
        return new File(dir, prefix + "_" + System.currentTimeMillis() + ".png");
    }

    private boolean copy(Uri uri, File target) {
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            // openInputStream may return null when the provider gives no stream, which counts as a
            // failed copy.
            if (in == null) {
                return false;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            Logs.e("TakePhoneUtils copy failed: " + e.getMessage());
            return false;
        }
    }
}
