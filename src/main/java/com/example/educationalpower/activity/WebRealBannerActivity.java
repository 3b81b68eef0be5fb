package com.example.educationalpower.activity;

/**
 * Article page opened from article lists; callers also send "image", which the page does not need.
 */
public class WebRealBannerActivity extends WebBaseActivity {
}
