/*
 * Lists the five kinds of prompt that ReviewShareManager.resolvePrompt can return.
 */
package com.galdabex.radioapp;

public enum PromptType {
    Share,
    Review,
    CampaignShare,
    CampaignReview,
    Interstitial
}
