package com.quabezo.depc.academy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quabezo.depc.academy.splash.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void firstLaunchShowsFirstIntroPage() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = splash.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        Fragment page = splash.getSupportFragmentManager().getFragments().get(0);
        assertEquals(" Programming Foundations and Fundamentals",
                ((TextView) page.requireView().findViewById(R.id.splash_h)).getText().toString());
        assertEquals("Hello world from section: 1",
                ((TextView) page.requireView().findViewById(R.id.section_label)).getText().toString());
    }
}
