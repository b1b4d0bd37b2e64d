package com.galdabex.radioapp;

/**
 * Implemented by the host activity: it plays the stations that its pages select and owns the one
 * sleep timer that the timer page drives.
 */
public interface MainActions extends StationSelectListener {
   SleepTimer getSleepTimer();
}
