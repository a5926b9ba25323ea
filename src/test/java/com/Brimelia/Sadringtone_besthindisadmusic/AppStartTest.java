/*
 * Robolectric tests that walk the start of the app through real activities and read the shared
 * preference file "MyPref". Two keys in that file steer the flow: "terms" holds the consent
 * checkbox state and "status" marks that consent was given. Robolectric gives each test a fresh
 * application, so every test starts with empty preferences unless it writes some first. Started
 * activities are read from ShadowActivity's queue rather than actually launched, so each next
 * screen is built by hand from the intent the previous one sent.
 */
package com.Brimelia.Sadringtone_besthindisadmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The screens before the ringtone lists: start, privacy consent, main menu and categories. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The share text must contain this page, and the rate and update buttons must open exactly
     * this page.
     */
    private static final String STORE_LINK =
            "https://play.google.com/store/apps/details?id=com.Brimelia.Sadringtone_besthindisadmusic";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is MODE_PRIVATE, and this is the same file the app writes, so tests can seed it and
     * check it.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("MyPref", 0);

    @Test
    public void start() throws Exception {
        // Time is sampled before the launch, so the idle below stops 1 ms short of five seconds
        // after the splash was created.
        long start = SystemClock.uptimeMillis();
        // The launcher activity comes from the manifest, so the test follows whatever screen is
        // declared as the entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        // Idles for what remains of 4999 ms after the start sample; by then nothing may have been
        // started, so the splash must wait at least that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 4999 - SystemClock.uptimeMillis()));
        assertNull(shadow.peekNextStartedActivity());

        // Another 100 ms passes the five-second mark, by which point the splash must have started
        // the main screen and finished itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent mainIntent = shadow.getNextStartedActivity();
        assertEquals(Somaroho_MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Activity main = Robolectric.buildActivity(Somaroho_MainActivity.class, mainIntent).setup().get();
        assertNotNull(main.findViewById(R.id.this_is_main_button));
    }

    @Test
    public void firstStartAsksForConsentUntilAgreed() {
        Somaroho_MainActivity main = Robolectric.buildActivity(Somaroho_MainActivity.class).setup().get();
        // With empty preferences, the main screen redirects to the policy screen at once and
        // finishes, so Back cannot return to it.
        Intent policyIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(Somaroho_Privacy_Policy_Activity.class.getName(), policyIntent.getComponent().getClassName());
        assertTrue(main.isFinishing());

        Somaroho_Privacy_Policy_Activity policy = Robolectric.buildActivity(
                Somaroho_Privacy_Policy_Activity.class, policyIntent).setup().get();
        assertEquals("file:///android_asset/privacy_policy.html",
                shadowOf((WebView) policy.findViewById(R.id.webvew)).getLastLoadedUrl());
        CheckBox box = policy.findViewById(R.id.terms_condition);

        // Agree with the box unchecked must do nothing.
        policy.findViewById(R.id.btnagree).performClick();
        assertNull(shadowOf(policy).getNextStartedActivity());

        // Two clicks check and then uncheck the box. Reading "terms" with a default of true proves
        // that false was actually stored, not just left absent.
        box.performClick();
        box.performClick();
        assertFalse(prefs.getBoolean("terms", true));
        policy.findViewById(R.id.btnagree).performClick();
        assertNull(shadowOf(policy).getNextStartedActivity());
        // The same default trick shows that the agree click stored "status" as false while the box
        // was unchecked.
        assertFalse(prefs.getBoolean("status", true));

        box.performClick();
        // The default of false proves that checking the box stored true.
        assertTrue(prefs.getBoolean("terms", false));
        policy.findViewById(R.id.btnagree).performClick();
        assertTrue(prefs.getBoolean("status", false));
        assertEquals(Somaroho_MainActivity.class.getName(),
                shadowOf(policy).getNextStartedActivity().getComponent().getClassName());
        assertTrue(policy.isFinishing());

        // Once "status" is true, a fresh main screen starts nothing and stays open.
        main = Robolectric.buildActivity(Somaroho_MainActivity.class).setup().get();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void boxRestoredCheckedLetsAgreeAct() {
        // Seeds the box state before the screen exists, to check that onCreate restores it from
        // "terms".
        prefs.edit().putBoolean("terms", true).commit();
        Somaroho_Privacy_Policy_Activity policy =
                Robolectric.buildActivity(Somaroho_Privacy_Policy_Activity.class).setup().get();
        assertTrue(((CheckBox) policy.findViewById(R.id.terms_condition)).isChecked());

        policy.findViewById(R.id.btnagree).performClick();
        assertTrue(prefs.getBoolean("status", false));
        assertEquals(Somaroho_MainActivity.class.getName(),
                shadowOf(policy).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainMenuOpensCategoriesSharesAndStoreLinks() {
        // Setting "status" first skips the consent redirect.
        prefs.edit().putBoolean("status", true).commit();
        Somaroho_MainActivity main = Robolectric.buildActivity(Somaroho_MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);

        main.findViewById(R.id.this_is_main_button).performClick();
        assertEquals(Somaroho_Category.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.isFinishing());

        main.findViewById(R.id.share_this_app).performClick();
        // Sharing goes through a chooser that wraps a plain-text send intent.
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_LINK));

        // Rate and update must both open the same store page.
        for (int button : new int[] {R.id.rate_this_app, R.id.update_this_app}) {
            main.findViewById(button).performClick();
            Intent view = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(STORE_LINK, view.getDataString());
        }

        main.findViewById(R.id.more_apps).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio",
                shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void eachCategoryButtonOpensItsList() {
        Somaroho_Category category = Robolectric.buildActivity(Somaroho_Category.class).setup().get();
        int[] buttons = {R.id.ringtone_1, R.id.ringtone_2, R.id.ringtone_3, R.id.ringtone_4};
        Class<?>[] lists = {Somaroho_Ringtone_1.class, Somaroho_Ringtone_2.class,
                Somaroho_Ringtone_3.class, Somaroho_Ringtone_4.class};
        // The buttons and classes are paired by index, so the order in the two arrays is the
        // expected mapping.
        for (int i = 0; i < buttons.length; i++) {
            category.findViewById(buttons[i]).performClick();
            assertEquals(lists[i].getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());
        }
        assertFalse(category.isFinishing());
    }
}
