package com.galdabex.radioapp

/**
 * SleepTimer's shared state: the seconds left and whether the countdown runs.
 */
data class TimeBeat(var secondsRemaining: Int, var timerRunning: Boolean)
