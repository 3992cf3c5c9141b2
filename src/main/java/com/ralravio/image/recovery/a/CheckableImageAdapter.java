/*
 * RecyclerView adapter that shows the files of one FileGroup as square thumbnails with their sizes
 * and lets the user select or deselect them by tapping. The selection lives in selectedFiles, and
 * each bind uses it to decide whether the check icon is shown. After each toggle the
 * UpdateListener is notified so the caller can read getSelectedFiles. clearSelection empties the
 * list and rebinds every row.
 */
package com.ralravio.image.recovery.a;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;
import com.ralravio.image.recovery.b.FileGroup;
import com.ralravio.image.recovery.c.UpdateListener;
import com.ralravio.image.recovery.d.AppUtils;
import com.ralravio.image.recovery.d.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

public class CheckableImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private UpdateListener listener;
    private FileGroup group;
    private int imageSize;
    /**
     * Selected files; contains and remove use File.equals, which compares paths.
     */
    private ArrayList<File> selectedFiles;

    public CheckableImageAdapter(Context context, FileGroup group, UpdateListener listener) {
        this.context = context;
        this.listener = listener;
        this.group = group;
        selectedFiles = new ArrayList<>();
        // Each cell is a square of half the screen width minus 20 pixels; for example, 1080 gives
        // 520.
        imageSize = AppUtils.getScreenWidth(context) / 2 - 20;
    }

    @Override
    public int getItemCount() {
        return group.getFiles().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        File file = group.getFiles().get(position);
        CheckableViewHolder holder = (CheckableViewHolder) viewHolder;

        holder.sizeText.setText(AppUtils.formatFileSize(file.length()));

        // Visibility is set on every bind from the selection list, so a recycled holder never
        // keeps another row's check mark.
        if (selectedFiles.contains(file)) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }

        try {
            Glide.with(context).load(file.getPath()).apply(new RequestOptions().placeholder(R.drawable.ic_default_pic).error(R.drawable.ic_default_pic)).into(holder.image);
        } catch (Exception e) {
            Logger.log(Log.getStackTraceString(e));
        }

        // The toggle reads the icon's visibility rather than the list, so the two must stay in
        // step; when the listener is null, taps do nothing at all.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (holder.checkIcon.getVisibility() == View.GONE) {
                        selectedFiles.add(file);
                        holder.checkIcon.setVisibility(View.VISIBLE);
                    } else {
                        selectedFiles.remove(file);
                        holder.checkIcon.setVisibility(View.GONE);
                    }

                    // Called after every add or remove, so the listener sees the updated list.
                    listener.onUpdate();
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CheckableViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_im, viewGroup, false));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Clears the text and image so a reused holder shows nothing stale before its next bind.
        CheckableViewHolder viewHolder = (CheckableViewHolder) holder;
        viewHolder.sizeText.setText("");
        viewHolder.image.setImageDrawable(null);

        super.onViewRecycled(holder);
    }

    class CheckableViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        ImageView checkIcon;
        TextView sizeText;

        CheckableViewHolder(View itemView) {
            super(itemView);
            sizeText = itemView.findViewById(R.id.tv_size);
            image = itemView.findViewById(R.id.im_image);
            checkIcon = itemView.findViewById(R.id.ic_check);

            // The container is sized, not the image, so the check icon and size text share the
            // same square.
            RelativeLayout layout = itemView.findViewById(R.id.lv_content);
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            params.width = imageSize;
            params.height = imageSize;
            layout.setLayoutParams(params);
        }
    }

    public void clearSelection() {
        selectedFiles.clear();
        // Rebinding every row hides all the check icons, because their visibility is taken from
        // the now-empty list.
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so later toggles change what the caller holds.
     */
    public ArrayList<File> getSelectedFiles() {
        return selectedFiles;
    }
}
