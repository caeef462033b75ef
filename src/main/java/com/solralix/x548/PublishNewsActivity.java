package com.solralix.x548;

import com.solralix.x548.Analytics.AnalyticBaseActivity;

/** Its screen is not part of this code. */
public class PublishNewsActivity extends AnalyticBaseActivity {
}
