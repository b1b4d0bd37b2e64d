/*
 * Persists the state set when ReviewShareManager.resolvePrompt repeats a review prompt for a user
 * who has reviewed before: the current flag, the 151 marker, the date and the campaign number. All
 * four are applied together on a new thread.
 */
package com.galdabex.radioapp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import android.content.SharedPreferences;

final class SaveReviewVersion extends Lambda implements Function0 {
    final Ref.BooleanRef currentVersionReviewed;
    final SharedPreferences.Editor editor;
    final Ref.LongRef reviewDate;
    final Ref.IntRef reviewVersion;
    final Ref.IntRef campaignNumber;

    SaveReviewVersion(SharedPreferences.Editor editor, Ref.BooleanRef currentVersionReviewed, Ref.IntRef reviewVersion, Ref.LongRef reviewDate, Ref.IntRef campaignNumber) {
        super(0);
        this.editor = editor;
        this.currentVersionReviewed = currentVersionReviewed;
        this.reviewVersion = reviewVersion;
        this.reviewDate = reviewDate;
        this.campaignNumber = campaignNumber;
    }

    @Override
    public Object invoke() {
        saveReviewVersion();
        return Unit.INSTANCE;
    }

    public final void saveReviewVersion() {
        // has_reviewed_once is not written, because this path runs only when it is already true;
        // the other four keys match those SaveReviewPrompt writes.
        this.editor.putBoolean("current_version_reviewed", this.currentVersionReviewed.element).putInt("reviewed_version", this.reviewVersion.element).putLong("date_of_review", this.reviewDate.element).putInt("review_campaign_number", this.campaignNumber.element).apply();
    }
}
