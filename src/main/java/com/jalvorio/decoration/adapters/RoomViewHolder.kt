/*
 * Shows one room row with its name over a parallax background picture. The picture comes from the
 * room's file in the app's files directory; if that file is missing, it is downloaded first
 * through Amplify Storage under the room's imageKey. boundFile keeps a late download from
 * replacing the picture of a room bound since. A click opens RoomImagesActivity with the room's
 * name and id, using the name view as the shared element of the transition.
 */
package com.jalvorio.decoration.adapters

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.generated.model.Room
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.result.StorageDownloadFileResult
import com.google.android.material.textview.MaterialTextView
import com.renrenex.parallaximageview.ParallaxImageView
import com.jalvorio.decoration.R
import com.jalvorio.decoration.activities.RoomImagesActivity
import com.jalvorio.decoration.activities.RoomsActivity
import com.jalvorio.decoration.utils.LogUtils
import java.io.File

class RoomViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_home_menu, parent, false)) {

    private var mName: MaterialTextView? = itemView.findViewById(R.id.roomName)
    private var mBackground: ParallaxImageView? = itemView.findViewById(R.id.background)
    private var rootView: RelativeLayout? = itemView.findViewById(R.id.roomItem)
    // The file of the room bound last; a download that ends after a rebind must not set its picture.
    private var boundFile: File? = null

    fun bind(room: Room) {
        mName?.text = room.name
        // The context comes from the name view and is used only to find the files directory.
        downloadFile(mName?.context!!, room)
        rootView?.setOnClickListener { view: View? ->
            openRoomImages(
                    rootView?.context!!,
                    room
            )
        }
    }

    private fun openRoomImages(context: Context, room: Room) {
        val intent = Intent(context, RoomImagesActivity::class.java)
        intent.putExtra("name", room.name)
        intent.putExtra("room_id", room.id)

        // The cast means the holder must be shown inside a RoomsActivity; any other host throws
        // ClassCastException on click.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context as RoomsActivity,
                mName!!, context.getString(R.string.title_transition))
        context.startActivity(intent,options.toBundle())
    }

    private fun downloadFile(context: Context, room: Room) {
        // Unlike room images, rooms have no thumbnail variant; the file name is room.fileName as
        // it stands.
        val imageFile: File = File("${context.applicationContext.filesDir}/${room.fileName}")
        boundFile = imageFile

        if (imageFile.exists()) {
            // BitmapFactory.decodeFile returns null for a file it cannot decode, which leaves the
            // background empty.
            val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
            mBackground?.setImageBitmap(bitmap)
        } else {
            // The earlier room's picture is cleared while this one downloads. On failure only a
            // log entry is written; with no file saved, the next bind downloads again.
            mBackground?.setImageBitmap(null)
            Amplify.Storage.downloadFile(room.imageKey,
                    imageFile,
                    { result: StorageDownloadFileResult ->
                        LogUtils.info("aws-tag", "Successfully downloaded: ${result.file.name}")
                        if (boundFile == imageFile) {
                            val bitmap = BitmapFactory.decodeFile(result.file.absolutePath)
                            mBackground?.setImageBitmap(bitmap)
                        }
                    }
            ) { error: StorageException? -> LogUtils.error("aws-tag", "Download Failure", error) }
        }
    }

}
