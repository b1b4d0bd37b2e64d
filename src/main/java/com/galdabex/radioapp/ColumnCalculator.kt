package com.galdabex.radioapp

import android.content.Context

/**
 * How many columns of widthDp fit across the screen, never fewer than one.
 */
class ColumnCalculator {
    fun columnCount(context: Context, widthDp: Int): Int {
        val metrics = context.resources.displayMetrics
        val screenWidthDp = metrics.widthPixels / metrics.density
        return maxOf(1, (screenWidthDp / widthDp).toInt())
    }
}
