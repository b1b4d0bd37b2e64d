/*
 * Persists the state set when ReviewShareManager.resolvePrompt chooses a first share prompt: the
 * shared-once and current flags, the 151 marker, the date and the campaign number. The values are
 * read from Ref boxes on a new thread.
 */
package com.galdabex.radioapp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import android.content.SharedPreferences;

final class SaveSharePrompt extends Lambda implements Function0 {
    final Ref.BooleanRef currentVersionShared;
    final SharedPreferences.Editor editor;
    final Ref.BooleanRef hasSharedOnce;
    final Ref.LongRef shareDate;
    final Ref.IntRef shareVersion;
    final Ref.IntRef campaignNumber;

    SaveSharePrompt(SharedPreferences.Editor editor, Ref.BooleanRef hasSharedOnce, Ref.BooleanRef currentVersionShared, Ref.IntRef shareVersion, Ref.LongRef shareDate, Ref.IntRef campaignNumber) {
        super(0);
        this.editor = editor;
        this.hasSharedOnce = hasSharedOnce;
        this.currentVersionShared = currentVersionShared;
        this.shareVersion = shareVersion;
        this.shareDate = shareDate;
        this.campaignNumber = campaignNumber;
    }

    @Override
    public Object invoke() {
        saveSharePrompt();
        return Unit.INSTANCE;
    }

    public final void saveSharePrompt() {
        // Storing has_shared_once as true stops the first-share rule from matching again.
        // shared_version 151 keeps LaunchRecorder from resetting the per-version share count while
        // the current flag is set.
        this.editor.putBoolean("has_shared_once", this.hasSharedOnce.element).putBoolean("current_version_shared", this.currentVersionShared.element).putInt("shared_version", this.shareVersion.element).putLong("date_of_share", this.shareDate.element).putInt("share_campaign_number", this.campaignNumber.element).apply();
    }
}
