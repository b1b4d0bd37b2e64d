/*
 * Callbacks SettingsFragment sends to its host: contact requests and toggle changes.
 */
package com.galdabex.radioapp;

public interface SettingsListener {
   void onContactRequested();

   void onToggleChanged(boolean enabled);
}
