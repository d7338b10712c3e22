/*
 * Shows one room image in a card. bind picks the thumbnail key and file name when a thumbnail key
 * exists, and otherwise the full image. downloadFile loads the file if it is already in the app's
 * files directory; if not, it shows the placeholder and starts an Amplify Storage download into
 * that file. boundFile makes sure a download that finishes after the holder is rebound does not
 * overwrite the newer picture. A click opens ImageDetailActivity with the room id and the holder's
 * position.
 */
package com.jalvorio.decoration.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.generated.model.RoomImage
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.result.StorageDownloadFileResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.card.MaterialCardView
import com.jalvorio.decoration.R
import com.jalvorio.decoration.activities.ImageDetailActivity
import com.jalvorio.decoration.utils.LogUtils
import java.io.File

class RoomImageViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_room_image, parent, false)) {

    private var mBackground: AppCompatImageView? = itemView.findViewById(R.id.image)
    private var rootView: MaterialCardView? = itemView.findViewById(R.id.rootView)
    // The file of the item bound last; a download that ends after a rebind must not load its file.
    private var boundFile: File? = null

    fun bind(roomImage: RoomImage) {
        // A null or empty thumbKey falls back to imageKey. For example, thumbKey "t1" with
        // fileName "a.jpg" gives key "t1" and file "thumb-a.jpg", while no thumbKey gives imageKey
        // and "a.jpg".
        val key = if (roomImage.thumbKey.isNullOrEmpty()) roomImage.imageKey else roomImage.thumbKey
        val fileName = if (roomImage.thumbKey.isNullOrEmpty()) roomImage.fileName else "thumb-${roomImage.fileName}"
        // The files directory acts as a cache: once the file exists, later binds load it without
        // downloading.
        val imageFile: File = File("${rootView?.context!!.applicationContext.filesDir}/$fileName")
        downloadFile(imageFile = imageFile, key = key)
        rootView?.setOnClickListener { view: View? ->
            openRoomImages(
                    rootView?.context!!,
                    roomImage
            )
        }
    }

    private fun openRoomImages(context: Context, roomImage: RoomImage) {
        val intent = Intent(context, ImageDetailActivity::class.java)
        intent.putExtra("room_id", roomImage.roomId)
        // adapterPosition is read when the click happens, not when the holder is bound, so it
        // reflects the holder's current place in the list.
        intent.putExtra("image_index", adapterPosition)
        context.startActivity(intent)
    }

    private fun downloadFile(imageFile: File, key: String) {
        // This is set before either branch, so a download still pending from an earlier bind sees
        // a different file and skips loading.
        boundFile = imageFile
        if (imageFile.exists()) {
            loadImage(imageFile)
        } else {
            // Show the placeholder while the image is being downloaded
            recycle()
            Amplify.Storage.downloadFile(key,
                    imageFile,
                    { result: StorageDownloadFileResult ->
                        LogUtils.info("aws-tag", "Successfully downloaded: ${result.file.name}")
                        if (boundFile == imageFile) loadImage(imageFile)
                    }
            ) { error: StorageException? -> LogUtils.error("aws-tag", "Download Failure", error) }
        }
    }

    private fun loadImage(file: File) {
        val resources = mBackground?.context?.resources
        // The size_ten dimension, truncated to whole pixels, sets the corner radius, matching the
        // one recycle uses.
        val cornerRadius = resources?.getDimension(R.dimen.size_ten)?.toInt()!!
        val appContext = mBackground?.context!!.applicationContext
        // The request uses the application context, so it is not tied to any activity's lifecycle.
        // The placeholder shows until the file is decoded.
        Glide
                .with(appContext)
                .load(file)
                .placeholder(R.drawable.ic_image_white_48dp)
                .fitCenter()
                .transform(RoundedCorners(cornerRadius))
                .into(mBackground!!)
    }

    /**
     * Loads the placeholder drawable itself, with the same fit and corner rounding, into the image
     * view.
     */
    fun recycle() {
        val resources = mBackground?.context?.resources
        val cornerRadius = resources?.getDimension(R.dimen.size_ten)?.toInt()!!
        val appContext = mBackground?.context!!.applicationContext
        Glide
                .with(appContext)
                .load(R.drawable.ic_image_white_48dp)
                .fitCenter()
                .transform(RoundedCorners(cornerRadius))
                .into(mBackground!!)
    }
}
