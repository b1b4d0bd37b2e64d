/*
 * Builds the default settings map, keyed by ConfigKey strings. It reads the bundled station list
 * asset as one UTF-8 string and stores it under the stations key, then adds fixed Boolean, Integer
 * and String defaults. The asset is read first, so if it cannot be opened or read the method
 * throws before any default is stored. All writes go through putValue into one map field, which
 * loadDefaults returns as is.
 */
package com.galdabex.radioapp;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

public final class DefaultSettingsLoader {
   /**
    * LinkedHashMap keeps keys in the order putValue inserted them, starting with the stations key.
    * The same map lives as long as the loader, so a second loadDefaults call overwrites the same
    * keys in place instead of building a new map.
    */
   private Map settings = new LinkedHashMap();

   /**
    * Stores the value under the enum's string key, so ConfigKey.AdsEnabled goes in as
    * "adsEnabled"; putting the same key twice keeps the last value.
    */
   private final void putValue(ConfigKey key, Object value) {
      this.settings.put(key.getKey(), value);
   }

   /**
    * Requires a Context whose application assets contain stationslist.txt. If opening or reading
    * fails, the original checked IOException is rethrown unchecked by sneakyThrow, so callers get
    * it without a throws clause.
    */
   public final Map loadDefaults(Context c) {
      try {
         // The station list bundled with the app.
         InputStream stream = c.getApplicationContext().getAssets().open("stationslist.txt");
         InputStreamReader streamReader = new InputStreamReader(stream, Charsets.UTF_8);
         BufferedReader reader = new BufferedReader(streamReader, 8192);
         // Holds any exception raised while reading, so closeFinally can close the reader and
         // attach a close failure to it as suppressed instead of replacing it. When reading
         // succeeds it stays null and the reader is closed normally.
         Throwable failure = null;
         String stationsRaw;

         try {
            stationsRaw = TextStreamsKt.readText(reader);
         } catch (Throwable t) {
            failure = t;
            throw t;
         } finally {
            CloseableKt.closeFinally(reader, failure);
         }

         // The whole file, line breaks included, goes in as one unparsed String.
         this.putValue(ConfigKey.Stations, stationsRaw);
         this.putValue(ConfigKey.ContactBackupURL, "http://contact.example/contact/");
         // Values are stored as boxed Boolean, Integer or String depending on the key, so readers
         // must cast to the type stored here; for example, InterstitialCounterLimit is Integer 4,
         // not a Long.
         this.putValue(ConfigKey.GDPRPrompt, false);
         this.putValue(ConfigKey.AdsEnabled, true);
         this.putValue(ConfigKey.InterstitialImpressionMinutesCap, 3);
         this.putValue(ConfigKey.InterstitialCounterLimit, 4);
         this.putValue(ConfigKey.InterstitialLaunchCount, 3);
         this.putValue(ConfigKey.ShareOnUpdate, true);
         this.putValue(ConfigKey.ReviewOnUpdate, true);
         this.putValue(ConfigKey.AndroidShareURL, "https://play.google.com/store/apps/details?id=com.example.radio&referrer=utm_source%3DAndroidShare");
         this.putValue(ConfigKey.IOSShareURL, "https://itunes.apple.com/app/apple-store/id0000000000?pt=000000000&ct=Android%20Share&mt=8");
         this.putValue(ConfigKey.AndroidRatingLaunchCount, 3);
         this.putValue(ConfigKey.ShareLaunchCount, 5);
         this.putValue(ConfigKey.MoneyLogicInterstitial, true);
         this.putValue(ConfigKey.MoneyLogicShare, true);
         this.putValue(ConfigKey.MoneyLogicReview, true);
         this.putValue(ConfigKey.MoneyLogicTune, true);
         this.putValue(ConfigKey.MoneyLogicMaster, true);
         this.putValue(ConfigKey.MoneyNews, false);
         this.putValue(ConfigKey.InterstitialNews, false);
         this.putValue(ConfigKey.ReviewTapCount, 6);
         this.putValue(ConfigKey.ShareTapCount, 9);
         this.putValue(ConfigKey.ShareCampaignNumber, 0);
         this.putValue(ConfigKey.ReviewCampaignNumber, 0);
         this.putValue(ConfigKey.DaysAfterLastShare, 30);
         this.putValue(ConfigKey.DaysAfterLastReview, 30);
         this.putValue(ConfigKey.CampaignShareVersionCount, 10);
         this.putValue(ConfigKey.CampaignReviewVersionCount, 11);
         this.putValue(ConfigKey.PrivacyURL, "https://radio-maker.example/privacy.html");
         this.putValue(ConfigKey.TermsURL, "https://radio-maker.example/terms.html");
         this.putValue(ConfigKey.NewsURL, "https://s.yimg.com/cv/apiv2/hk/inhouse_news/inhouse_newspage_kmb.html");
         this.putValue(ConfigKey.EnableNews, false);
         this.putValue(ConfigKey.ExtraMoney, false);
         this.putValue(ConfigKey.ExtraMoneyCounter, 6);
         this.putValue(ConfigKey.ExtraMoneyInterstitialID, "ca-app-pub-0000000000000000/0000000000");
         this.putValue(ConfigKey.Referer881, "https://event.881903.com/hktbaudioplayer/player_token.php?ch=hd881");
         this.putValue(ConfigKey.Origin881, "https://event.881903.com");
         // After Java unescaping the pattern is \"(.*?)\", which lazily captures the shortest text
         // between two double quotes; StreamRegexB does the same for single quotes.
         this.putValue(ConfigKey.StreamRegexA, "\\\"(.*?)\\\"");
         this.putValue(ConfigKey.StreamRegexB, "\\'(.*?)\\'");
         this.putValue(ConfigKey.CookieCleanA, " path=/; secure; HttpOnly,");
         this.putValue(ConfigKey.CookieCleanB, "path=/; secure; HttpOnly");
         this.putValue(ConfigKey.UserAgent, "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_6) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/12.1.2 Safari/605.1.15");
         this.putValue(ConfigKey.PlayerAgent, "HKToolbar_Android/2.6.16");
         this.putValue(ConfigKey.PlayerVersion, "HKToolbar_Android/2.6.16");
         this.putValue(ConfigKey.CleanerURL, "https://cleaner.example/clean-v2");
         this.putValue(ConfigKey.EnableCleaner, false);
         this.putValue(ConfigKey.ApiKey, "YOUR_API_KEY");
         this.putValue(ConfigKey.JSXpathA, "document.evaluate(\"//script[contains(@src, 'playlist')][1]/@src\", document, null, XPathResult.STRING_TYPE, null).stringValue;");
         this.putValue(ConfigKey.JSXpathB, "document.evaluate(\"//a[contains(@href, 'm3u8')][1]/@href\", document, null, XPathResult.STRING_TYPE, null).stringValue;");
         this.putValue(ConfigKey.MuteVideoAds, true);
         this.putValue(ConfigKey.VideoAdVolume, 0);
         // Returns the field itself, so any change the caller makes to the map shows up in this
         // loader's later results.
         return this.settings;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Rethrows checked exceptions (e.g. from opening the asset) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
