/*
 * Supplies the two pages of a tabbed pager. The TITLES array fixes both the page count and each
 * tab's label.
 */
package com.allalio.telugunewspapers.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.allalio.telugunewspapers.view.fragment.NewsPapersFragment;
import com.allalio.telugunewspapers.view.fragment.NewsWebsitesFragment;

/**
 * Pages of the home screen: the newspapers first, then the news websites.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"News Papers", "News Websites"};

    public TabsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the websites page. FragmentPagerAdapter only asks for a
        // new fragment when it holds none for that position.
        return position == 0 ? new NewsPapersFragment() : new NewsWebsitesFragment();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
