/*
 * Stores the share date and campaign number set by the share campaign rule in
 * ReviewShareManager.resolvePrompt. It is applied on its own thread using the editor created
 * there.
 */
package com.galdabex.radioapp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import android.content.SharedPreferences;

final class SaveShareCampaign extends Lambda implements Function0 {
    final SharedPreferences.Editor editor;
    final Ref.LongRef shareDate;
    final Ref.IntRef campaignNumber;

    SaveShareCampaign(SharedPreferences.Editor editor, Ref.LongRef shareDate, Ref.IntRef campaignNumber) {
        super(0);
        this.editor = editor;
        this.shareDate = shareDate;
        this.campaignNumber = campaignNumber;
    }

    @Override
    public Object invoke() {
        saveShareCampaign();
        return Unit.INSTANCE;
    }

    public final void saveShareCampaign() {
        // Only these two keys change. The next share campaign check compares against this number,
        // and against this date plus DaysAfterLastShare days.
        this.editor.putLong("date_of_share", this.shareDate.element).putInt("share_campaign_number", this.campaignNumber.element).apply();
    }
}
