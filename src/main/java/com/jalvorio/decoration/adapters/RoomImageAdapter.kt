/*
 * Feeds a fixed list of RoomImage records to a RecyclerView. Each row gets its own
 * RoomImageViewHolder, and binding passes the record at that position to the holder's bind, which
 * fetches the picture and shows it.
 */
package com.jalvorio.decoration.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.datastore.generated.model.RoomImage

class RoomImageAdapter(private val roomImages: List<RoomImage>) :
        RecyclerView.Adapter<RoomImageViewHolder>() {

    /**
     * The count follows the list passed in, which the adapter never changes.
     */
    override fun getItemCount() = roomImages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return RoomImageViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: RoomImageViewHolder, position: Int) {
        val roomImage: RoomImage = roomImages[position]
        holder.bind(roomImage)
    }
}
