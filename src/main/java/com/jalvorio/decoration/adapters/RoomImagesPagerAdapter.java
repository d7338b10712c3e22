/*
 * Pager adapter that shows one zoomable image per RoomImage in the list it is given. Each page
 * inflates viewpager_items and shows the file named by the record in the download folder under the
 * app's files directory. If that file is missing, the page shows a progress bar while Amplify
 * Storage downloads the record's image key into that path, so later pages for the same file read
 * it from disk. Pages are added to the container on instantiate and removed on destroy, and the
 * page view itself serves as the key object.
 */
package com.jalvorio.decoration.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.datastore.generated.model.RoomImage;
import com.jalvorio.decoration.R;
import com.jalvorio.decoration.helpers.TouchImageView;
import com.jalvorio.decoration.utils.LogUtils;

import java.io.File;
import java.util.List;

public class RoomImagesPagerAdapter extends PagerAdapter {
    private final Activity context;
    /**
     * Held by reference, and getCount reads its size on each call.
     */
    private final List<RoomImage> images;

    public RoomImagesPagerAdapter(Activity context, List<RoomImage> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    /**
     * Keeps the default, which reports every page as unchanged, so notifyDataSetChanged does not
     * rebuild pages that already exist.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert layoutInflater != null;
        View view = layoutInflater.inflate(R.layout.viewpager_items, container, false);

        TouchImageView imageView = view.findViewById(R.id.imageView);
        ProgressBar progressBar = view.findViewById(R.id.imageProgress);

        RoomImage image = images.get(position);
        // The image view's context supplies the files directory for the cache path.
        downloadImage(imageView.getContext(), image, imageView, progressBar);

        // The page has to be added to the container here, and the same view is returned as the key
        // that isViewFromObject compares.
        container.addView(view);
        return view;
    }

    private void downloadImage(Context context, RoomImage roomImage, TouchImageView imageView, ProgressBar progressBar) {
        // Example: the file name "a.jpg" maps to <filesDir>/download/a.jpg. The download writes to
        // this path, which is what makes the exists check work on later calls.
        File localFile = new File(context.getFilesDir() + "/download/" + roomImage.getFileName());
        // A cached file is decoded at once on the calling thread, with no progress bar.
        if (localFile.exists()) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(localFile.getAbsolutePath()));
        } else {
            showProgress(imageView, progressBar);
            // On failure the error is logged and the progress bar gives way to the empty image.
            Amplify.Storage.downloadFile(roomImage.getImageKey(),
                    localFile,
                    result -> {
                        LogUtils.info("aws-tag", "Successfully downloaded ViewPager Image: " + result.getFile().getName(), null);
                        imageView.setImageBitmap(BitmapFactory.decodeFile(result.getFile().getAbsolutePath()));
                        hideProgress(imageView, progressBar);
                    },
                    error -> {
                        LogUtils.error("aws-tag", "Download Failure", error);
                        hideProgress(imageView, progressBar);
                    });
        }
    }

    private void hideProgress(TouchImageView imageView, ProgressBar progressBar) {
        imageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private void showProgress(TouchImageView imageView, ProgressBar progressBar) {
        imageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view that instantiateItem returned, so removing it undoes the addView
        // call made there.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check, which holds because instantiateItem returns the page view itself as
        // its key.
        return view == object;
    }
}
