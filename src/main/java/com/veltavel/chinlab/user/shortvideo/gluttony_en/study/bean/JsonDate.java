/*
 * Reads a text file from the app's assets into one string, decoding it as UTF-8.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class JsonDate {


    public static String getJson(Context context, String file){

        StringBuilder stringBuilder = new StringBuilder();

        AssetManager assetManager = context.getAssets();

        try (BufferedReader bf  = new BufferedReader(new InputStreamReader(
                    assetManager.open(file), "utf-8"))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine drops each line ending and none is added back, so a file with the two
                // lines {"a": and 1} returns {"a":1}.
                stringBuilder.append(line);
            }
        } catch (IOException e1) {
            // A missing file or read error is only printed. The method still returns what was read
            // before it, which is empty if open itself failed.
            e1.printStackTrace();
        }

        return stringBuilder.toString();

    }
}
