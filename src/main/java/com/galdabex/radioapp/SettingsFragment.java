/*
 * Builds the settings screen from a preference XML resource and attaches one handler to each
 * preference it finds. The contact preference and the toggle go to the host's SettingsListener;
 * TermsWebViewActivity reads the toggle's stored Boolean to pick its theme. The share preference
 * sends createShareIntent's text, while terms and privacy open TermsWebViewActivity with a URL
 * from RemoteConfigManager and a title resource id. Each handler then logs a Firebase Analytics
 * event when MainActivity's app context is set.
 */
package com.galdabex.radioapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class SettingsFragment extends PreferenceFragmentCompat {
   /**
    * Set only when the host activity implements SettingsListener. While it is null, contact and
    * toggle events reach no one, but the preference still saves its value.
    */
   private SettingsListener listener;

   /**
    * The app's share text with both store links; the share prompts of MainActivity send it too.
    */
   static Intent createShareIntent(Context context) {
      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      shareIntent.setType("text/plain");
      String shareText = context.getString(2131886375);
      // Example: with share text T, the extra reads T, then "Android:" and the Android URL, then
      // "iOS:" and the iOS URL, each on its own line. Both URLs are read from RemoteConfigManager
      // at call time.
      shareIntent.putExtra(Intent.EXTRA_TEXT, shareText + "\nAndroid:\n" + RemoteConfigManager.Companion.getInstance().getString(ConfigKey.AndroidShareURL) + "\niOS:\n" + RemoteConfigManager.Companion.getInstance().getString(ConfigKey.IOSShareURL));
      return shareIntent;
   }

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      this.setPreferencesFromResource(2132082691, rootKey);
      // Each preference is looked up by a key from a string resource; a key missing from the XML
      // yields null, and that preference gets no handler.
      Preference preference = this.findPreference(this.getString(2131886340));
      if (preference != null) {
         preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
               // The listener is told before analytics is logged, and the event is logged even
               // when no listener is attached.
               SettingsListener settingsListener = SettingsFragment.this.listener;
               if (settingsListener != null) {
                  settingsListener.onContactRequested();
               }

               Context appContext = MainActivity.Companion.getAppContext();
               if (appContext != null) {
                  FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(appContext);
                  analytics.logEvent("opened_contact", null);
               }

               // Returning true marks the click as handled.
               return true;
            }
         });
      }

      preference = this.findPreference(this.getString(2131886348));
      if (preference != null) {
         preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
               // A value that is not a Boolean is never passed to the listener, but the method
               // still returns true, so the preference stores the new value either way.
               Boolean enabled = newValue instanceof Boolean ? (Boolean) newValue : null;
               if (enabled != null) {
                  SettingsListener settingsListener = SettingsFragment.this.listener;
                  if (settingsListener != null) {
                     settingsListener.onToggleChanged(enabled);
                  }
               }

               return true;
            }
         });
      }

      preference = this.findPreference(this.getString(2131886354));
      if (preference != null) {
         preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
               Intent shareIntent = createShareIntent(SettingsFragment.this.requireContext());
               // With no activity the share sheet is not started, but the opened_share event is
               // still logged.
               Context context = SettingsFragment.this.getActivity();
               if (context != null) {
                  context.startActivity(shareIntent);
               }

               Context appContext = MainActivity.Companion.getAppContext();
               if (appContext != null) {
                  FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(appContext);
                  analytics.logEvent("opened_share", null);
               }

               return true;
            }
         });
      }

      preference = this.findPreference(this.getString(2131886357));
      if (preference != null) {
         preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
               Intent intent = new Intent(SettingsFragment.this.getActivity(), TermsWebViewActivity.class);
               // The URL is read from RemoteConfigManager on each click, so a config change takes
               // effect on the next tap.
               intent.putExtra("url", RemoteConfigManager.Companion.getInstance().getString(ConfigKey.TermsURL));
               // The title is passed as an int string resource id; TermsWebViewActivity reads it
               // with getInt and passes it to setTitle.
               intent.putExtra("title", 2131886358);
               Context context = SettingsFragment.this.getActivity();
               if (context != null) {
                  context.startActivity(intent);
               }

               Context appContext = MainActivity.Companion.getAppContext();
               if (appContext != null) {
                  FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(appContext);
                  analytics.logEvent("opened_terms", null);
               }

               return true;
            }
         });
      }

      preference = this.findPreference(this.getString(2131886352));
      if (preference != null) {
         preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
               Intent intent = new Intent(SettingsFragment.this.getActivity(), TermsWebViewActivity.class);
               // Mirrors the terms handler and differs only in the URL key, the title id and the
               // event name.
               intent.putExtra("url", RemoteConfigManager.Companion.getInstance().getString(ConfigKey.PrivacyURL));
               intent.putExtra("title", 2131886353);
               Context context = SettingsFragment.this.getActivity();
               if (context != null) {
                  context.startActivity(intent);
               }

               Context appContext = MainActivity.Companion.getAppContext();
               if (appContext != null) {
                  FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(appContext);
                  analytics.logEvent("opened_privacy", null);
               }

               return true;
            }
         });
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      if (context instanceof SettingsListener) {
         this.listener = (SettingsListener) context;
      }

   }

   @Override
   public void onDetach() {
      super.onDetach();
      this.listener = null;
   }
}
