// Stand-in for com.google.android.play.core.review.ReviewInfo (Play Core, not served here).
package com.google.android.play.core.review;

/** What a successful review request hands back; the store here never grants one. */
public abstract class ReviewInfo {
    ReviewInfo() {}
}
