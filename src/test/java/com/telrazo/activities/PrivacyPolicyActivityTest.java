package com.telrazo.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import one.drama.shorts.R;

/** The privacy policy screen loads the policy page the code names, under the policy title. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {
    @Test
    public void loadsThePolicyPage() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivacyPolicyActivity.class)).setup().get();
        WebView web = activity.findViewById(R.id.wbFaq);
        assertEquals("https://policies.example/app/privacypolicy.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.privacy_policy), activity.getPageTitle());
    }
}
