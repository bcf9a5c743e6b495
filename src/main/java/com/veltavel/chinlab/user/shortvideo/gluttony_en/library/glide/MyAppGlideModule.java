package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor generates {@link GlideApp} from it.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
