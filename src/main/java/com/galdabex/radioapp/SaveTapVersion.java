/*
 * Stores the given marker under tap_version, which is the key ReviewShareManager.trackTap checks
 * before counting taps.
 */
package com.galdabex.radioapp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.SharedPreferences;

final class SaveTapVersion extends Lambda implements Function0 {
    final SharedPreferences preferences;
    final int version;

    SaveTapVersion(SharedPreferences sharedPreferences, int version) {
        super(0);
        this.preferences = sharedPreferences;
        this.version = version;
    }

    @Override
    public Object invoke() {
        saveTapVersion();
        return Unit.INSTANCE;
    }

    public final void saveTapVersion() {
        // trackTap passes 151. Once that is stored, its below-151 check fails and taps are counted
        // up instead of restarted at 1.
        this.preferences.edit().putInt("tap_version", this.version).apply();
    }
}
