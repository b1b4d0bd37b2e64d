/*
 * Persists the state set when ReviewShareManager.resolvePrompt chooses a first review prompt: the
 * reviewed-once and current flags, the 151 marker, the date and the campaign number. It runs on a
 * new thread and reads each Ref box at that time.
 */
package com.galdabex.radioapp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import android.content.SharedPreferences;

final class SaveReviewPrompt extends Lambda implements Function0 {
    final Ref.BooleanRef currentVersionReviewed;
    final SharedPreferences.Editor editor;
    final Ref.BooleanRef hasReviewedOnce;
    final Ref.LongRef reviewDate;
    final Ref.IntRef reviewVersion;
    final Ref.IntRef campaignNumber;

    SaveReviewPrompt(SharedPreferences.Editor editor, Ref.BooleanRef hasReviewedOnce, Ref.BooleanRef currentVersionReviewed, Ref.IntRef reviewVersion, Ref.LongRef reviewDate, Ref.IntRef campaignNumber) {
        super(0);
        this.editor = editor;
        this.hasReviewedOnce = hasReviewedOnce;
        this.currentVersionReviewed = currentVersionReviewed;
        this.reviewVersion = reviewVersion;
        this.reviewDate = reviewDate;
        this.campaignNumber = campaignNumber;
    }

    @Override
    public Object invoke() {
        saveReviewPrompt();
        return Unit.INSTANCE;
    }

    public final void saveReviewPrompt() {
        // Storing has_reviewed_once as true makes later calls skip the first-review rule. The
        // stored 151 keeps LaunchRecorder from resetting the per-version review count while the
        // current flag is set.
        this.editor.putBoolean("has_reviewed_once", this.hasReviewedOnce.element).putBoolean("current_version_reviewed", this.currentVersionReviewed.element).putInt("reviewed_version", this.reviewVersion.element).putLong("date_of_review", this.reviewDate.element).putInt("review_campaign_number", this.campaignNumber.element).apply();
    }
}
