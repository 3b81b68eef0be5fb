package com.example.educationalpower.activity;

/**
 * Agreement and rules page (WebActivity callers send a URL or HTML under "baseurl").
 */
public class WebActivity extends WebBaseActivity {
}
