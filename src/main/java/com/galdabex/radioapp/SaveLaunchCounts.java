/*
 * Writes the counters produced by LaunchRecorder back to shared preferences in one apply, then
 * sets the v4launchCount analytics user property to the launch count. It runs on its own thread.
 * The counts come from the ReviewShareManager as they stand when it runs, and the two flags come
 * from the Ref boxes that LaunchRecorder may have cleared.
 */
package com.galdabex.radioapp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

final class SaveLaunchCounts extends Lambda implements Function0 {
    final Context context;
    final Ref.BooleanRef currentVersionReviewed;
    final Ref.BooleanRef currentVersionShared;
    final SharedPreferences preferences;
    final ReviewShareManager manager;

    SaveLaunchCounts(SharedPreferences sharedPreferences, ReviewShareManager reviewShareManager, Ref.BooleanRef currentVersionReviewed, Ref.BooleanRef currentVersionShared, Context context) {
        super(0);
        this.preferences = sharedPreferences;
        this.manager = reviewShareManager;
        this.currentVersionReviewed = currentVersionReviewed;
        this.currentVersionShared = currentVersionShared;
        this.context = context;
    }

    @Override
    public Object invoke() {
        saveAndLog();
        return Unit.INSTANCE;
    }

    public final void saveAndLog() {
        // All five values go on one editor and are applied once, so they are stored together.
        // apply updates the in-memory preferences immediately and writes to disk in the
        // background.
        this.preferences.edit().putInt("reviewed_version_count", ReviewShareManager.getReviewedVersionCount(this.manager)).putBoolean("current_version_reviewed", this.currentVersionReviewed.element).putInt("shared_version_count", ReviewShareManager.getSharedVersionCount(this.manager)).putBoolean("current_version_shared", this.currentVersionShared.element).putInt("launch_count", this.manager.getLaunchCount()).apply();
        FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(this.context);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalyticsInstance, "getInstance(...)");
        // User properties take strings, so a count of 12 is stored as "12".
        firebaseAnalyticsInstance.setUserProperty("v4launchCount", String.valueOf(this.manager.getLaunchCount()));
    }
}
