/*
 * RecyclerView adapter that shows a list of files as square Glide thumbnails. Tapping a thumbnail
 * records its position and opens the photo viewer for that file's path.
 */
package com.ralravio.image.recovery.a;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;
import com.ralravio.image.recovery.d.AppUtils;
import com.ralravio.image.recovery.d.Logger;
import com.ralravio.image.recovery.d.Navigator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set to -1 until a thumbnail is tapped, then to the tapped item's position at bind time.
     */
    private int selectedPosition = -1;
    private Context context;
    private ArrayList<File> files;
    private int imageSize;

    public ThumbnailAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
        // Half the screen width minus 20 pixels is used as both the width and the height of every
        // thumbnail.
        imageSize = AppUtils.getScreenWidth(context) / 2 - 20;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        File file = files.get(position);
        ThumbnailViewHolder holder = (ThumbnailViewHolder) viewHolder;

        try {
            // Loading failures show the default picture, and exceptions thrown while building the
            // request are only logged.
            Glide.with(context).load(file.getPath()).apply(new RequestOptions().placeholder(R.drawable.ic_default_pic).error(R.drawable.ic_default_pic)).into(holder.image);
        } catch (Exception e) {
            Logger.log(Log.getStackTraceString(e));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the position and file from this bind, so it acts on the
                // item bound last to this holder.
                selectedPosition = position;
                Navigator.openPhoto(context, file.getPath());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ThumbnailViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_re, viewGroup, false));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;
        // Dropping the drawable keeps a reused holder from showing the previous file's image until
        // Glide loads the new one.
        viewHolder.image.setImageDrawable(null);

        super.onViewRecycled(holder);
    }

    class ThumbnailViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        ThumbnailViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.im_image);
            // Sizing is done once when the holder is created, making every cell the same square.
            ViewGroup.LayoutParams params = image.getLayoutParams();
            params.width = imageSize;
            params.height = imageSize;
            image.setLayoutParams(params);
        }
    }

}
