/*
 * Loads the stored launch count, tap count and per-version review and share counts into a
 * ReviewShareManager, then increments all three launch counters. Before incrementing, it resets a
 * per-version count and clears its flag when the stored review or share value is below 151 while
 * that flag is set. The results go to a SaveLaunchCounts task that runs on a new thread.
 * ReviewShareManager.recordLaunch runs this whole load on its own thread, not on the caller's.
 */
package com.galdabex.radioapp;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import android.content.Context;
import android.content.SharedPreferences;

final class LaunchRecorder extends Lambda implements Function0 {
    final Context context;
    final ReviewShareManager manager;

    LaunchRecorder(Context context, ReviewShareManager reviewShareManager) {
        super(0);
        this.context = context;
        this.manager = reviewShareManager;
    }

    @Override
    public Object invoke() {
        loadState();
        return Unit.INSTANCE;
    }

    public final void loadState() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("HKRadio", Context.MODE_PRIVATE);
        int reviewedVersion = sharedPreferences.getInt("reviewed_version", 0);
        // The flags are kept in BooleanRef boxes so that SaveLaunchCounts receives the same
        // objects, including any clearing done below, and writes them back.
        final Ref.BooleanRef currentVersionReviewed = new Ref.BooleanRef();
        currentVersionReviewed.element = sharedPreferences.getBoolean("current_version_reviewed", false);
        int sharedVersion = sharedPreferences.getInt("shared_version", 0);
        final Ref.BooleanRef currentVersionShared = new Ref.BooleanRef();
        currentVersionShared.element = sharedPreferences.getBoolean("current_version_shared", false);
        ReviewShareManager.setLaunchCount(this.manager, sharedPreferences.getInt("launch_count", 0));
        ReviewShareManager.setReviewedVersionCount(this.manager, sharedPreferences.getInt("reviewed_version_count", 0));
        ReviewShareManager.setSharedVersionCount(this.manager, sharedPreferences.getInt("shared_version_count", 0));
        // Example: a stored reviewed_version of 120 with the flag true sets the count to 0 and
        // clears the flag, so the increment below makes the count 1. A stored value of 151 or more
        // leaves both as read.
        if (151 > reviewedVersion && currentVersionReviewed.element) {
            ReviewShareManager.setReviewedVersionCount(this.manager, 0);
            currentVersionReviewed.element = false;
        }
        if (151 > sharedVersion && currentVersionShared.element) {
            ReviewShareManager.setSharedVersionCount(this.manager, 0);
            currentVersionShared.element = false;
        }
        // tap_count is 1 when the key is absent.
        ReviewShareManager.setTapCount(this.manager, sharedPreferences.getInt("tap_count", 1));
        // Each launch adds one to every counter after any reset above, so a reset counter starts
        // again at 1.
        ReviewShareManager.setReviewedVersionCount(this.manager, ReviewShareManager.getReviewedVersionCount(this.manager) + 1);
        ReviewShareManager.setSharedVersionCount(this.manager, ReviewShareManager.getSharedVersionCount(this.manager) + 1);
        ReviewShareManager.setLaunchCount(this.manager, this.manager.getLaunchCount() + 1);
        ThreadsKt.thread(true, false, null, null, -1, new SaveLaunchCounts(sharedPreferences, this.manager, currentVersionReviewed, currentVersionShared, this.context));
    }
}
