package com.quabezo.depc.support.ui.main

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.quabezo.depc.academy.R

// Array Reference With Names For The ViewPager (Tabs)
private val TAB_TITLES = arrayOf(
    R.string.tab_text_1,
    R.string.tab_text_2,
    R.string.tab_text_3
)

/**
* A [FragmentPagerAdapter] that returns a fragment corresponding to
* one of the sections/tabs/pages.
*/
class SectionsPagerAdapter(private val context: Context, fm: FragmentManager, var back: ImageView) :
        FragmentPagerAdapter(fm) {

    // Creates the fragment for a tab, numbering sections from 1
    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        return PlaceholderFragment.newInstance(position + 1, back)
    }

    // Number of tabs
    override fun getCount(): Int {
        // This must match the size of the fragment's content arrays, since positions 0..2 become
        // sections 1..3.
        return TAB_TITLES.size
    }
}
