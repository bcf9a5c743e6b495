// Stand-in for the SingSound speech evaluation SDK (not served): where the engine keeps its files.
package com.xs.utils;

import android.content.Context;

import java.io.File;

public class AiUtil {

    public static File getFilesDir(Context context) {
        return context.getFilesDir();
    }
}
