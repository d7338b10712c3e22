/*
 * Supplies the pages of a tabbed color pager. There is one page per entry of
 * AppConstants.tabTitles, each page a new ColorsObjectFragment, and each tab title is read from
 * that same array.
 */
package com.jalvorio.decoration.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalvorio.decoration.constants.AppConstants;
import com.jalvorio.decoration.fragments.ColorsObjectFragment;

public class ColorsTabPagerAdapter extends FragmentStatePagerAdapter {

    public ColorsTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call. FragmentStatePagerAdapter saves and drops the
        // pages that move off screen.
        Fragment fragment = new ColorsObjectFragment();
        // The "object" argument is 1-based: position 0 gives 1, and the last of n tabs gives n.
        Bundle args = new Bundle();
        // Our object is just an integer :-P
        args.putInt("object", position + 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return AppConstants.tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position has to lie between 0 and getCount() minus 1, or the array lookup throws.
        return AppConstants.tabTitles[position];
    }
}
