/*
 * Wraps the default FirebaseRemoteConfig behind a lazily created shared RemoteConfigManager and
 * reads typed values by ConfigKey. init stores a Context, sets a two-hour minimum fetch interval,
 * installs defaults from DefaultSettingsLoader and starts fetchAndActivate. When the fetch
 * finishes, onFetchComplete either broadcasts an intent carrying NEW_VALUES_EXTRA and logs a
 * success event, or logs the failure with its exception. It does neither if no context has been
 * stored.
 */
package com.galdabex.radioapp;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class RemoteConfigManager {
    public static final Companion Companion = new Companion(null);
    /**
     * Extra key, set to true, on the broadcast sent after a successful fetch.
     */
    private static final String NEW_VALUES_EXTRA = "new_rc_values";
    private static RemoteConfigManager sharedInstance;
    /**
     * Null until init runs; onFetchComplete skips the broadcast and all logging while it is null.
     */
    private Context context;
    private final FirebaseRemoteConfig remoteConfig;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final String getNewValuesExtra() {
            return RemoteConfigManager.getNewValuesExtra();
        }

        /**
         * Creates the shared instance on the first call and returns that same instance on every
         * later call.
         */
        public final RemoteConfigManager getInstance() {
            if (RemoteConfigManager.getSharedInstance() == null) {
                RemoteConfigManager.setSharedInstance(new RemoteConfigManager());
            }
            RemoteConfigManager remoteConfigManager = RemoteConfigManager.getSharedInstance();
            if (remoteConfigManager != null) {
                return remoteConfigManager;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sharedInstance");
            return null;
        }
    }

    public static final String getNewValuesExtra() {
        return NEW_VALUES_EXTRA;
    }

    public static final RemoteConfigManager getSharedInstance() {
        return sharedInstance;
    }

    public static final void setSharedInstance(RemoteConfigManager instance) {
        sharedInstance = instance;
    }

    private final void initRemoteConfig(Context context) {
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // 7200 seconds is two hours, the shortest gap the client allows between fetches that reach
        // the server.
        builder.setMinimumFetchIntervalInSeconds(7200L);
        this.remoteConfig.setConfigSettingsAsync(builder.build());
        this.remoteConfig.setDefaultsAsync(new DefaultSettingsLoader().loadDefaults(context));
        // The fetch starts right after the settings and defaults calls are issued; their
        // asynchronous tasks are not awaited here.
        fetchRemoteConfig();
    }

    private static final void onFetchComplete(RemoteConfigManager remoteConfigManager, Task task) {
        Intrinsics.checkNotNullParameter(remoteConfigManager, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            Intent extra = new Intent("messenger").putExtra(NEW_VALUES_EXTRA, true);
            Intrinsics.checkNotNullExpressionValue(extra, "putExtra(...)");
            Context context = remoteConfigManager.context;
            if (context != null) {
                context.sendBroadcast(extra);
                FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(context);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalyticsInstance, "getInstance(...)");
                firebaseAnalyticsInstance.logEvent("remoteconfig_fetched", null);
            }
            return;
        }
        Context context = remoteConfigManager.context;
        if (context != null) {
            FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(context);
            Intrinsics.checkNotNullExpressionValue(firebaseAnalyticsInstance, "getInstance(...)");
            Bundle bundle = new Bundle();
            // String.valueOf turns a null exception into the text "null" instead of throwing.
            bundle.putString("error", String.valueOf(task.getException()));
            firebaseAnalyticsInstance.logEvent("remoteconfig_failed", bundle);
        }
    }

    public final double getDouble(ConfigKey configKey) {
        Intrinsics.checkNotNullParameter(configKey, "key");
        return this.remoteConfig.getDouble(configKey.getKey());
    }

    public final int getInt(ConfigKey configKey) {
        Intrinsics.checkNotNullParameter(configKey, "key");
        // The value is read as a double and truncated toward zero, so 2.9 becomes 2 and -2.9
        // becomes -2.
        return (int) this.remoteConfig.getDouble(configKey.getKey());
    }

    public final String getString(ConfigKey configKey) {
        Intrinsics.checkNotNullParameter(configKey, "key");
        String value = this.remoteConfig.getString(configKey.getKey());
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    /**
     * Needed before fetch results can be broadcast, because the completion listener uses the
     * stored context. Calling it again replaces the context and starts another fetch.
     */
    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "c");
        this.context = context;
        initRemoteConfig(context);
    }

    public final boolean isEnabled(ConfigKey configKey) {
        Intrinsics.checkNotNullParameter(configKey, "key");
        return this.remoteConfig.getBoolean(configKey.getKey());
    }

    public RemoteConfigManager() {
        // Every RemoteConfigManager uses the default FirebaseRemoteConfig instance, so separate
        // managers read the same values.
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseRemoteConfig, "getInstance(...)");
        this.remoteConfig = firebaseRemoteConfig;
    }

    public final void fetchRemoteConfig() {
        // The listener calls onFetchComplete with this manager once the task finishes, whether it
        // succeeded or failed.
        this.remoteConfig.fetchAndActivate().addOnCompleteListener(task -> onFetchComplete(this, task));
    }
}
