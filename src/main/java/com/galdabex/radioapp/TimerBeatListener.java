package com.galdabex.radioapp;

/**
 * Receives SleepTimer's state on every tick, stop and finish.
 */
public interface TimerBeatListener {
   void onBeat(TimeBeat beat);
}
