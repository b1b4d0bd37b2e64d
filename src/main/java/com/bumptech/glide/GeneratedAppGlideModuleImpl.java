package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.galdabex.radioapp.AppRequestManager;
import com.galdabex.radioapp.RadioGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in place of the class that Glide's annotation processor generates: Glide loads it
 * by name, applies the app's RadioGlideModule through it and builds AppRequestManagers.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
   private final RadioGlideModule appGlideModule = new RadioGlideModule();

   public GeneratedAppGlideModuleImpl(Context context) {
   }

   @Override
   public void applyOptions(Context context, GlideBuilder builder) {
      appGlideModule.applyOptions(context, builder);
   }

   @Override
   public void registerComponents(Context context, Glide glide, Registry registry) {
      appGlideModule.registerComponents(context, glide, registry);
   }

   @Override
   public boolean isManifestParsingEnabled() {
      return appGlideModule.isManifestParsingEnabled();
   }

   @Override
   Set<Class<?>> getExcludedModuleClasses() {
      return Collections.emptySet();
   }

   @Override
   RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
      return AppRequestManager::new;
   }
}
