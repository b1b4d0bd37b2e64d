/*
 * Stores the ReviewShareManager tap count under tap_count on a new thread, reading the count when
 * the thread runs.
 */
package com.galdabex.radioapp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.SharedPreferences;

final class SaveTapCount extends Lambda implements Function0 {
    final ReviewShareManager manager;
    final SharedPreferences preferences;

    SaveTapCount(SharedPreferences sharedPreferences, ReviewShareManager reviewShareManager) {
        super(0);
        this.preferences = sharedPreferences;
        this.manager = reviewShareManager;
    }

    @Override
    public Object invoke() {
        saveTapCount();
        return Unit.INSTANCE;
    }

    public final void saveTapCount() {
        // LaunchRecorder reads this key back into the manager, using 1 when the key is missing.
        this.preferences.edit().putInt("tap_count", ReviewShareManager.getTapCount(this.manager)).apply();
    }
}
