/*
 * Returns Glide request managers for a context or a view, cast to AppRequestManager; the cast
 * throws ClassCastException if Glide returns a different type.
 */
package com.galdabex.radioapp;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

public abstract class GlideUtils {
   public static AppRequestManager getRequestManager(Context context) {
      return (AppRequestManager) Glide.with(context);
   }

   public static AppRequestManager getViewRequestManager(View view) {
      return (AppRequestManager) Glide.with(view);
   }
}
