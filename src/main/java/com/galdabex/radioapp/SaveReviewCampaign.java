/*
 * Stores the review date and campaign number set by the review campaign rule in
 * ReviewShareManager.resolvePrompt. It runs on its own thread and uses the editor created there.
 */
package com.galdabex.radioapp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import android.content.SharedPreferences;

final class SaveReviewCampaign extends Lambda implements Function0 {
    final SharedPreferences.Editor editor;
    final Ref.LongRef reviewDate;
    final Ref.IntRef campaignNumber;

    SaveReviewCampaign(SharedPreferences.Editor editor, Ref.LongRef reviewDate, Ref.IntRef campaignNumber) {
        super(0);
        this.editor = editor;
        this.reviewDate = reviewDate;
        this.campaignNumber = campaignNumber;
    }

    @Override
    public Object invoke() {
        saveReviewCampaign();
        return Unit.INSTANCE;
    }

    public final void saveReviewCampaign() {
        // Only these two keys change, so the reviewed-once and per-version flags keep their stored
        // values. The next campaign check compares against this number and this date.
        this.editor.putLong("date_of_review", this.reviewDate.element).putInt("review_campaign_number", this.campaignNumber.element).apply();
    }
}
