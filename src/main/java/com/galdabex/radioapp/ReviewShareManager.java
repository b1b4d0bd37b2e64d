/*
 * Decides which prompt, if any, to show on a user tap, using in-memory counters, flags stored in
 * shared preferences and thresholds from RemoteConfigManager. recordLaunch loads and increments
 * the launch and per-version counters on a background thread. resolvePrompt first counts the tap,
 * then checks the review, share, review-campaign and share-campaign rules in that order and
 * returns the first match. If nothing matches it returns Interstitial when that is enabled, and
 * null otherwise. Each chosen prompt writes its new state to preferences on a new thread through a
 * Save class that reads the Ref boxes built here.
 */
package com.galdabex.radioapp;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

public final class ReviewShareManager {
    public static final Companion Companion = new Companion(null);
    private static ReviewShareManager sharedInstance;
    /**
     * launchCount counts every recorded launch. The two per-version counts restart when
     * LaunchRecorder resets them. tapCount counts resolvePrompt calls since the stored tap marker
     * last caused a restart.
     */
    private int launchCount;
    private int reviewedVersionCount;
    private int sharedVersionCount;
    private int tapCount;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * The counters start at zero until recordLaunch loads them from preferences.
         */
        public final ReviewShareManager getInstance() {
            if (ReviewShareManager.getSharedInstance() == null) {
                ReviewShareManager.setSharedInstance(new ReviewShareManager());
            }
            ReviewShareManager reviewShareManager = ReviewShareManager.getSharedInstance();
            if (reviewShareManager != null) {
                return reviewShareManager;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sharedInstance");
            return null;
        }
    }

    /**
     * These static accessors let LaunchRecorder, SaveLaunchCounts and SaveTapCount read and write
     * the private counters.
     */
    public static final int getReviewedVersionCount(ReviewShareManager manager) {
        return manager.reviewedVersionCount;
    }

    public static final ReviewShareManager getSharedInstance() {
        return sharedInstance;
    }

    public static final int getSharedVersionCount(ReviewShareManager manager) {
        return manager.sharedVersionCount;
    }

    public static final int getTapCount(ReviewShareManager manager) {
        return manager.tapCount;
    }

    public static final void setLaunchCount(ReviewShareManager manager, int count) {
        manager.launchCount = count;
    }

    public static final void setReviewedVersionCount(ReviewShareManager manager, int count) {
        manager.reviewedVersionCount = count;
    }

    public static final void setSharedInstance(ReviewShareManager instance) {
        sharedInstance = instance;
    }

    public static final void setSharedVersionCount(ReviewShareManager manager, int count) {
        manager.sharedVersionCount = count;
    }

    public static final void setTapCount(ReviewShareManager manager, int count) {
        manager.tapCount = count;
    }

    public final int getLaunchCount() {
        return this.launchCount;
    }

    public final PromptType resolvePrompt(Context context) {
        Intrinsics.checkNotNullParameter(context, "c");
        RemoteConfigManager config = RemoteConfigManager.Companion.getInstance();
        final SharedPreferences sharedPreferences = context.getSharedPreferences("HKRadio", Context.MODE_PRIVATE);
        // A single timestamp serves every date test and every date stored during this call.
        long time = System.currentTimeMillis();
        // One editor is shared by whichever prompt save task starts; each call starts at most one
        // such task. The tap saves use their own editors.
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        final Ref.BooleanRef hasReviewedOnce = new Ref.BooleanRef();
        hasReviewedOnce.element = sharedPreferences.getBoolean("has_reviewed_once", false);
        final Ref.BooleanRef hasSharedOnce = new Ref.BooleanRef();
        hasSharedOnce.element = sharedPreferences.getBoolean("has_shared_once", false);
        final Ref.BooleanRef currentVersionReviewed = new Ref.BooleanRef();
        currentVersionReviewed.element = sharedPreferences.getBoolean("current_version_reviewed", false);
        final Ref.BooleanRef currentVersionShared = new Ref.BooleanRef();
        currentVersionShared.element = sharedPreferences.getBoolean("current_version_shared", false);
        // Both start at 0 and are set to 151 only just before a save task that writes them.
        final Ref.IntRef reviewedVersion = new Ref.IntRef();
        final Ref.IntRef sharedVersion = new Ref.IntRef();
        Ref.LongRef reviewDate = new Ref.LongRef();
        reviewDate.element = sharedPreferences.getLong("date_of_review", 0L);
        Ref.LongRef shareDate = new Ref.LongRef();
        shareDate.element = sharedPreferences.getLong("date_of_share", 0L);
        Ref.IntRef reviewCampaignNumber = new Ref.IntRef();
        reviewCampaignNumber.element = sharedPreferences.getInt("review_campaign_number", 0);
        Ref.IntRef shareCampaignNumber = new Ref.IntRef();
        shareCampaignNumber.element = sharedPreferences.getInt("share_campaign_number", 0);
        // trackTap runs first, so the tap count compared below already includes this tap.
        trackTap(context);
        // The review rules apply only when MoneyLogicReview is enabled and the tap count has
        // reached ReviewTapCount.
        if (config.isEnabled(ConfigKey.MoneyLogicReview) && this.tapCount >= config.getInt(ConfigKey.ReviewTapCount)) {
            // First review: with AndroidRatingLaunchCount at 5, a user who has never reviewed gets
            // Review on any qualifying tap once launchCount is 5 or more.
            if (!hasReviewedOnce.element && this.launchCount >= config.getInt(ConfigKey.AndroidRatingLaunchCount)) {
                hasReviewedOnce.element = true;
                currentVersionReviewed.element = true;
                // 151 is stored as reviewed_version; LaunchRecorder resets the per-version review
                // count only while the stored value is below 151 and the flag is set.
                reviewedVersion.element = 151;
                reviewDate.element = time;
                reviewCampaignNumber.element = config.getInt(ConfigKey.ReviewCampaignNumber);
                ThreadsKt.thread(true, false, null, null, -1, new SaveReviewPrompt(editor, hasReviewedOnce, currentVersionReviewed, reviewedVersion, reviewDate, reviewCampaignNumber));
                return PromptType.Review;
            }
            // Repeat review: needs the current flag cleared by LaunchRecorder and ReviewOnUpdate
            // enabled. It compares reviewedVersionCount rather than total launches, so the
            // threshold is counted again from the reset.
            if (hasReviewedOnce.element && !currentVersionReviewed.element && config.isEnabled(ConfigKey.ReviewOnUpdate) && this.reviewedVersionCount >= config.getInt(ConfigKey.AndroidRatingLaunchCount)) {
                currentVersionReviewed.element = true;
                reviewedVersion.element = 151;
                reviewDate.element = time;
                reviewCampaignNumber.element = config.getInt(ConfigKey.ReviewCampaignNumber);
                ThreadsKt.thread(true, false, null, null, -1, new SaveReviewVersion(editor, currentVersionReviewed, reviewedVersion, reviewDate, reviewCampaignNumber));
                return PromptType.Review;
            }
        }
        // The share rules mirror the review ones using the share keys, and are reached only when
        // no review rule has returned.
        if (config.isEnabled(ConfigKey.MoneyLogicShare) && this.tapCount >= config.getInt(ConfigKey.ShareTapCount)) {
            if (!hasSharedOnce.element && this.launchCount >= config.getInt(ConfigKey.ShareLaunchCount)) {
                hasSharedOnce.element = true;
                currentVersionShared.element = true;
                sharedVersion.element = 151;
                shareDate.element = time;
                shareCampaignNumber.element = config.getInt(ConfigKey.ShareCampaignNumber);
                ThreadsKt.thread(true, false, null, null, -1, new SaveSharePrompt(editor, hasSharedOnce, currentVersionShared, sharedVersion, shareDate, shareCampaignNumber));
                return PromptType.Share;
            }
            if (hasSharedOnce.element && !currentVersionShared.element && config.isEnabled(ConfigKey.ShareOnUpdate)) {
                if (this.sharedVersionCount >= config.getInt(ConfigKey.ShareLaunchCount)) {
                    currentVersionShared.element = true;
                    sharedVersion.element = 151;
                    shareDate.element = time;
                    shareCampaignNumber.element = config.getInt(ConfigKey.ShareCampaignNumber);
                    ThreadsKt.thread(true, false, null, null, -1, new SaveShareVersion(editor, currentVersionShared, sharedVersion, shareDate, shareCampaignNumber));
                    return PromptType.Share;
                }
            }
        }
        // Review campaign: needs a remote ReviewCampaignNumber above the stored one,
        // reviewedVersionCount strictly above CampaignReviewVersionCount, and a current time later
        // than the stored date plus DaysAfterLastReview days. Example: stored on day 10 with 7
        // days configured, a tap must come after day 17. A missing date reads as 0.
        if (config.getInt(ConfigKey.ReviewCampaignNumber) > reviewCampaignNumber.element && this.reviewedVersionCount > config.getInt(ConfigKey.CampaignReviewVersionCount) && time > reviewDate.element + TimeUnit.DAYS.toMillis(config.getInt(ConfigKey.DaysAfterLastReview))) {
            reviewDate.element = time;
            reviewCampaignNumber.element = config.getInt(ConfigKey.ReviewCampaignNumber);
            ThreadsKt.thread(true, false, null, null, -1, new SaveReviewCampaign(editor, reviewDate, reviewCampaignNumber));
            return PromptType.CampaignReview;
        }
        // The share campaign uses the same three tests with the share keys, and runs only if no
        // earlier rule has returned.
        if (config.getInt(ConfigKey.ShareCampaignNumber) > shareCampaignNumber.element && this.sharedVersionCount > config.getInt(ConfigKey.CampaignShareVersionCount) && time > shareDate.element + TimeUnit.DAYS.toMillis(config.getInt(ConfigKey.DaysAfterLastShare))) {
            shareDate.element = time;
            shareCampaignNumber.element = config.getInt(ConfigKey.ShareCampaignNumber);
            ThreadsKt.thread(true, false, null, null, -1, new SaveShareCampaign(editor, shareDate, shareCampaignNumber));
            return PromptType.CampaignShare;
        }
        // null means no rule matched and interstitials are disabled.
        if (config.isEnabled(ConfigKey.MoneyLogicInterstitial)) {
            return PromptType.Interstitial;
        }
        return null;
    }

    public final void recordLaunch(Context context) {
        Intrinsics.checkNotNullParameter(context, "c");
        // Returns before the counters are loaded, because LaunchRecorder fills them on a new
        // thread.
        ThreadsKt.thread(true, false, null, null, -1, new LaunchRecorder(context, this));
    }

    private final void trackTap(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("HKRadio", Context.MODE_PRIVATE);
        int tapVersion = sharedPreferences.getInt("tap_version", 0);
        // A stored tap_version below 151 restarts the count at 1 and stores 151, so later calls
        // increment. At 151 or above, the count simply increases by one.
        if (151 > tapVersion) {
            this.tapCount = 1;
            ThreadsKt.thread(true, false, null, null, -1, new SaveTapVersion(sharedPreferences, 151));
        } else {
            this.tapCount++;
        }
        // SaveTapCount reads tapCount when its thread runs, so it writes the value held at that
        // moment.
        ThreadsKt.thread(true, false, null, null, -1, new SaveTapCount(sharedPreferences, this));
    }
}
