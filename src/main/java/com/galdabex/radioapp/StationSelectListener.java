package com.galdabex.radioapp;

/**
 * Receives the station that the user tapped in a station list.
 */
public interface StationSelectListener {
   void onStationSelected(RadioStation station);
}
