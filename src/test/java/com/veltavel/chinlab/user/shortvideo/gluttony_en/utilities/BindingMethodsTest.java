package com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** The url binding of the remote image views. */
@RunWith(RobolectricTestRunner.class)
public class BindingMethodsTest {

    @Test
    public void aRowBoundWithNoUrlWhileItsLastPictureLoadsStaysEmpty() throws Exception {
        File picture = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AsyncImageView row = newImageView();
        AsyncImageView other = newImageView();

        BindingMethods.loadUrl(row, picture.getAbsolutePath());
        BindingMethods.loadUrl(row, "");
        BindingMethods.loadUrl(other, picture.getAbsolutePath());
        for (int i = 0; i < 500 && other.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(other.getDrawable());
        assertNull(row.getDrawable());
    }

    private static AsyncImageView newImageView() {
        AsyncImageView view = new AsyncImageView(BaseApplication.getInstance());
        view.setLayoutParams(new ViewGroup.LayoutParams(8, 8));
        return view;
    }
}
