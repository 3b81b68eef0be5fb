package com.example.educationalpower.activity;

/**
 * Article or live page opened from article and live lists.
 */
public class WebBannerActivity extends WebBaseActivity {
}
