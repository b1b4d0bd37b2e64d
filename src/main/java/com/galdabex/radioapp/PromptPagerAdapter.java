/*
 * Supplies a fragment pager with four pages: stations, favorites, timer and settings. Each
 * requested position gets a newly built fragment.
 */
package com.galdabex.radioapp;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

public final class PromptPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private final Context context;
    private final SharedPreferences preferences;

    public PromptPagerAdapter(FragmentManager fm, Context c) {
        super(fm);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(c, "c");
        this.context = c;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(c);
    }

    @Override
    public int getCount() {
        // Fixed at four, which matches positions 0 to 3 handled in getItem.
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives StationsFragment, 1 gives FavoritesFragment, 2 gives TimerFragment and
        // 3 gives SettingsFragment. Any other position gets an empty Fragment.
        if (position == 0) {
            return StationsFragment.Companion.newInstance("param1", "param2");
        }
        if (position == 1) {
            return FavoritesFragment.companion.newInstance("param1", "param2");
        }
        if (position != 2) {
            return position != 3 ? new Fragment() : new SettingsFragment();
        }
        return TimerFragment.Companion.newInstance("param1", "param2");
    }
}
