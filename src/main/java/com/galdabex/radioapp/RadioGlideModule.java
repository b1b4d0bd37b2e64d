/*
 * Sets Glide's default options once, when Glide initialises: cache all data on disk and sign
 * requests with a key taken from the clock.
 */
package com.galdabex.radioapp;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

public final class RadioGlideModule extends AppGlideModule {
   @Override
   public void applyOptions(Context context, GlideBuilder builder) {
      super.applyOptions(context, builder);
      RequestOptions defaultOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
      // The cast keeps only the low 16 bits of the millisecond clock, so the key is one of 65,536
      // values.
      defaultOptions.signature(new ObjectKey((short) System.currentTimeMillis()));
      builder.setDefaultRequestOptions(defaultOptions);
   }
}
