// Stand-in for Play In-App Review's ReviewInfo (not served here); none is ever handed out.
package com.google.android.play.core.review;

public final class ReviewInfo {
    private ReviewInfo() {
    }
}
