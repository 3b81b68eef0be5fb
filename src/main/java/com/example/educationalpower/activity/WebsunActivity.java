package com.example.educationalpower.activity;

/**
 * Live room page ("baseurl" is the live URL).
 */
public class WebsunActivity extends WebBaseActivity {
}
