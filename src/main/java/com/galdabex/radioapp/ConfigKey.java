/*
 * Maps each setting the app reads to the string key under which its value is stored in the
 * settings map. DefaultSettingsLoader stores its defaults through getKey(), and SettingsFragment
 * reads share and link values from RemoteConfigManager by these constants. Changing a key string
 * therefore changes which stored value these readers find.
 */
package com.galdabex.radioapp;

public enum ConfigKey {
   Stations("stations"),
   GDPRPrompt("gdprPrompt"),
   ContactBackupURL("contactBackupUrl"),
   AdsEnabled("adsEnabled"),
   InterstitialImpressionMinutesCap("interstitialImpressionMinutesCap"),
   InterstitialCounterLimit("interstitialCounterLimit"),
   InterstitialLaunchCount("interstitialLaunchCount"),
   ShareOnUpdate("shareOnUpdate"),
   ReviewOnUpdate("reviewOnUpdate"),
   AndroidShareURL("androidShareURL"),
   IOSShareURL("iosShareURL"),
   AndroidRatingLaunchCount("androidRatingLaunchCount"),
   ShareLaunchCount("shareLaunchCount"),
   MoneyLogicMaster("moneyLogicMaster"),
   MoneyLogicInterstitial("moneyLogicInterstitial"),
   MoneyLogicShare("moneyLogicShare"),
   MoneyLogicReview("moneyLogicReview"),
   MoneyLogicTune("moneyLogicTune"),
   MoneyNews("moneyNews"),
   InterstitialNews("interstitialNews"),
   ReviewTapCount("reviewTapCount"),
   ShareTapCount("shareTapCount"),
   ExtraMoney("extraMoney"),
   ExtraMoneyCounter("extraMoneyCounter"),
   ExtraMoneyInterstitialID("extraMoneyInterstitialID"),
   ShareCampaignNumber("shareCampaignNumber"),
   ReviewCampaignNumber("reviewCampaignNumber"),
   DaysAfterLastShare("daysAfterLastShare"),
   DaysAfterLastReview("daysAfterLastReview"),
   CampaignShareVersionCount("campaignShareVersionCount"),
   CampaignReviewVersionCount("campaignReviewVersionCount"),
   PrivacyURL("privacyURL"),
   TermsURL("termsURL"),
   NewsURL("newsURL"),
   EnableNews("enableNews"),
   Referer881("referer881"),
   Origin881("origin881"),
   StreamRegexA("streamRegexA"),
   StreamRegexB("streamRegexB"),
   CookieCleanA("cookieCleanA"),
   CookieCleanB("cookieCleanB"),
   UserAgent("userAgent"),
   PlayerAgent("playerAgent"),
   PlayerVersion("playerVersion"),
   CleanerURL("cleanerURL"),
   EnableCleaner("enableCleaner"),
   ApiKey("apiKey"),
   JSXpathA("jsXPathA"),
   JSXpathB("jsXPathB"),
   MuteVideoAds("muteVideoAds"),
   VideoAdVolume("videoAdVolume");

   /**
    * The stored key differs from the constant's name by more than the first letter's case:
    * ContactBackupURL maps to contactBackupUrl and JSXpathA maps to jsXPathA, so lookups have to
    * use getKey(), not name().
    */
   private final String key;

   ConfigKey(String key) {
      this.key = key;
   }

   /**
    * Example: ConfigKey.Stations.getKey() returns "stations", while Stations.name() returns
    * "Stations".
    */
   public final String getKey() {
      return this.key;
   }
}
