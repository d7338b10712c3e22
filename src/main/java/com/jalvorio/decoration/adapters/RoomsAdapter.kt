/*
 * Feeds a fixed list of Room records to a RecyclerView. Each row gets its own RoomViewHolder, and
 * binding passes the room at that position to its bind, which sets the name and picture.
 */
package com.jalvorio.decoration.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.datastore.generated.model.Room

class RoomsAdapter(private val rooms: List<Room>) :
        RecyclerView.Adapter<RoomViewHolder>() {

    override fun getItemCount() = rooms.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return RoomViewHolder(inflater, parent)
    }

    /**
     * No position check is made here; the position comes from RecyclerView and stays within
     * getItemCount.
     */
    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        val room: Room = rooms[position]
        holder.bind(room)
    }
}
