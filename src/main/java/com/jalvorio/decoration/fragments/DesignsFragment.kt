package com.jalvorio.decoration.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.api.graphql.model.ModelQuery
import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.generated.model.RoomImage
import com.jalvorio.decoration.R
import com.jalvorio.decoration.adapters.RoomImageAdapter
import com.jalvorio.decoration.aws.AWSConstants
import com.jalvorio.decoration.utils.LogUtils

/**
 * Designs of one room from the home grid: "title" is a string resource id for the action bar,
 * "view" the index of the room's id in R.array.room_ids.
 */
class DesignsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // MainActivity sends up to back, which returns to the grid.
        (activity as AppCompatActivity).supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(requireArguments().getInt("title"))
        }
        val recyclerView = RecyclerView(requireContext())
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        val roomId = resources.getStringArray(R.array.room_ids)[requireArguments().getInt("view")]
        fetchRoomImages(roomId, recyclerView)
        return recyclerView
    }

    private fun fetchRoomImages(roomId: String, recyclerView: RecyclerView) {
        Amplify.API.query(AWSConstants.API_NAME,
            ModelQuery.list(RoomImage::class.java, RoomImage.ROOM_ID.contains(roomId)),
            { response ->
                // Newest first, as in RoomImagesActivity.
                val images = response.data.sortedByDescending { it.createdAt.toDate() }
                activity?.runOnUiThread { recyclerView.adapter = RoomImageAdapter(images) }
            },
            { error -> LogUtils.error("aws-tag", "Query failure", error) }
        )
    }
}
