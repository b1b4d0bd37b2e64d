/*
 * Persists a repeat share prompt chosen by ReviewShareManager.resolvePrompt: the current flag, the
 * 151 marker, the date and the campaign number, applied together on a new thread.
 */
package com.galdabex.radioapp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import android.content.SharedPreferences;

final class SaveShareVersion extends Lambda implements Function0 {
    final Ref.BooleanRef currentVersionShared;
    final SharedPreferences.Editor editor;
    final Ref.LongRef shareDate;
    final Ref.IntRef shareVersion;
    final Ref.IntRef campaignNumber;

    SaveShareVersion(SharedPreferences.Editor editor, Ref.BooleanRef currentVersionShared, Ref.IntRef shareVersion, Ref.LongRef shareDate, Ref.IntRef campaignNumber) {
        super(0);
        this.editor = editor;
        this.currentVersionShared = currentVersionShared;
        this.shareVersion = shareVersion;
        this.shareDate = shareDate;
        this.campaignNumber = campaignNumber;
    }

    @Override
    public Object invoke() {
        saveShareVersion();
        return Unit.INSTANCE;
    }

    public final void saveShareVersion() {
        // has_shared_once is left unchanged, because this path runs only when it is already true.
        this.editor.putBoolean("current_version_shared", this.currentVersionShared.element).putInt("shared_version", this.shareVersion.element).putLong("date_of_share", this.shareDate.element).putInt("share_campaign_number", this.campaignNumber.element).apply();
    }
}
