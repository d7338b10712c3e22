package com.jalvorio.decoration.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jalvorio.decoration.R
import com.jalvorio.decoration.adapters.ColorsTabPagerAdapter

/**
 * Wall colours by room: one tab per title of AppConstants.tabTitles over a pager of
 * ColorsObjectFragment pages.
 */
class ColorsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_colors, container, false)
        val viewPager = view.findViewById<ViewPager>(R.id.pager)
        // The pages are child fragments, so they go with this fragment when it is replaced.
        viewPager.adapter = ColorsTabPagerAdapter(childFragmentManager)
        view.findViewById<TabLayout>(R.id.tabs).setupWithViewPager(viewPager)
        return view
    }
}
