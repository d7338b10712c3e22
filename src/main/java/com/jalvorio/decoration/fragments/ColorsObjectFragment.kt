package com.jalvorio.decoration.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.jalvorio.decoration.adapters.ColorsListAdapter
import com.jalvorio.decoration.constants.AppConstants
import com.jalvorio.decoration.data.ColorsData

/**
 * One tab of ColorsFragment: lists the colours of the room that the 1-based "object" argument
 * names, in the order of AppConstants.tabTitles.
 */
class ColorsObjectFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val json = when (requireArguments().getInt("object")) {
            1 -> AppConstants.bedRoomList
            2 -> AppConstants.livingRoomList
            3 -> AppConstants.kitchenJsonString
            4 -> AppConstants.drawingRoomString
            else -> AppConstants.kidsJsonString
        }
        val colors = Gson().fromJson(json, Array<ColorsData>::class.java)
        val listView = ListView(requireContext())
        listView.adapter = ColorsListAdapter(requireActivity(), ArrayList(colors.asList()))
        return listView
    }
}
