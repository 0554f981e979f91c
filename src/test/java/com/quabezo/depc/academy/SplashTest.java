/*
 * Robolectric tests of the Splash activity: a first launch shows a three-page intro pager whose
 * floating button steps forward and wraps from the last page back to the first, swapping the
 * background image; its login button then starts LoginActivity without finishing the splash. A
 * second launch in the same test skips the intro, starts LoginActivity and finishes, so that test
 * depends on what its first build leaves behind.
 */
package com.quabezo.depc.academy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quabezo.depc.academy.auth.ui.login.LoginActivity;
import com.quabezo.depc.academy.splash.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * requireView throws while the fragment has no view, so call this only after the main looper
     * has been idled.
     */
    private static String text(Fragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void firstLaunchShowsThreeIntroPagesAndTheButtonWraps() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Runs posted main-thread work so the pager's fragments and their views exist before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = splash.findViewById(R.id.view_pager);
        assertEquals(3, ((TabLayout) splash.findViewById(R.id.tab)).getTabCount());
        // Takes the fragment manager's list order as page order: index 0 is page one here, index 1
        // page two below.
        Fragment first = splash.getSupportFragmentManager().getFragments().get(0);
        assertEquals(" Programming Foundations and Fundamentals", text(first, R.id.splash_h));
        assertEquals("Hello world from section: 1", text(first, R.id.section_label));
        assertTrue(text(first, R.id.splash_s).startsWith("Learn the essentials of Code"));
        ImageView back = splash.findViewById(R.id.back);
        assertEquals(R.drawable.b1, shadowOf(back.getDrawable()).getCreatedFromResId());

        splash.findViewById(R.id.floatingActionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.b2, shadowOf(back.getDrawable()).getCreatedFromResId());
        Fragment second = splash.getSupportFragmentManager().getFragments().get(1);
        assertEquals("Hello world from section: 2", text(second, R.id.section_label));

        // Two presses from page index 1 go to index 2 and then wrap to 0, which brings back the
        // first background, b1.
        splash.findViewById(R.id.floatingActionButton).performClick();
        splash.findViewById(R.id.floatingActionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.drawable.b1, shadowOf(back.getDrawable()).getCreatedFromResId());

        splash.findViewById(R.id.login).performClick();
        // Robolectric records started intents without launching them, so the target class can be
        // checked here.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!splash.isFinishing());
    }

    @Test
    public void laterLaunchGoesStraightToSignIn() {
        // This first build only counts as a first launch; its activity is never used.
        Robolectric.buildActivity(Splash.class).setup();
        Splash again = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Unlike the login button on a first launch, this path finishes the splash.
        assertTrue(again.isFinishing());
    }
}
