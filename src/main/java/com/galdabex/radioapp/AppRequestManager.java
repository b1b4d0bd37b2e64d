/*
 * Declares the RequestManager subclass that Glide builds for this app; it adds no behavior of its
 * own and hands each constructor argument unchanged to RequestManager.
 */
package com.galdabex.radioapp;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The app's RequestManager type, which Glide builds through GeneratedAppGlideModuleImpl.
 */
public final class AppRequestManager extends RequestManager {
   public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
      super(glide, lifecycle, treeNode, context);
   }
}
