/*
 * GZip-compresses a string and returns the result as single-line Base64 text, or null for empty
 * input or an I/O failure.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPOutputStream;

public class StringGZipUtils {

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String compressForGzip(String srcStr) {
        if (TextUtils.isEmpty(srcStr)) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            GZIPOutputStream gzipOut = new GZIPOutputStream(out);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            gzipOut.write(srcStr.getBytes());
            // Closing the GZIP stream writes its trailer, so it must come before toByteArray or
            // the output would be truncated.
            gzipOut.close();

            byte[] output = out.toByteArray();
            out.flush();
            out.close();

            // Base64.DEFAULT breaks lines every 76 characters; removing the newlines gives one
            // continuous string.
            return Base64.encodeToString(output,Base64.DEFAULT).replace("\n", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
