/*
 * RecyclerView adapter for the category grid, with one cell per FileGroup read from the
 * RecoveryData singleton. Each cell shows the group's file count and up to four square thumbnails
 * loaded with Glide. Cells with fewer files show the default picture in their empty slots. A tap
 * on the count, the content area or the whole cell opens the recovered-file list for that
 * category's position.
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
import com.ralravio.image.recovery.d.AppUtils;
import com.ralravio.image.recovery.d.Logger;
import com.ralravio.image.recovery.d.Navigator;
import com.ralravio.image.recovery.d.RecoveryData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<FileGroup> items;
    /**
     * Half the screen width minus 20 pixels; each of the four thumbnails is then sized to half of
     * this minus 15. For a 1080-pixel-wide screen, 540 - 20 = 520, and 520 / 2 - 15 = 245 pixels
     * per side.
     */
    private int imageSize;

    public CategoryAdapter(Context context) {
        this.context = context;
        // The list is fetched once, here, and getItemCount and onBindViewHolder then read this
        // same reference.
        items = RecoveryData.getInstance().getCategories();
        imageSize = AppUtils.getScreenWidth(context) / 2 - 20;
    }

    private void loadThumbnail(ImageView view, String path) {
        try {
            // The default picture is used both while loading and when loading fails; any exception
            // thrown while setting up the request is logged instead of crashing the bind.
            Glide.with(context).load(path).apply(new RequestOptions().placeholder(R.drawable.ic_default_pic).error(R.drawable.ic_default_pic)).into(view);
        } catch (Exception e) {
            Logger.log(Log.getStackTraceString(e));
        }
    }

    /**
     * Width and height are set to the same value, so every thumbnail is square.
     */
    private void resizeView(ImageView view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = imageSize / 2 - 15;
        params.height = imageSize / 2 - 15;
        view.setLayoutParams(params);
    }

    private void bindClickListener(View view, int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is passed on as the category index.
                Navigator.openRecoveredList(context, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FileGroup group = items.get(position);
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;

        holder.photoCount.setText(group.getFiles().size() + " " + context.getString(R.string.files));

        // Slots are filled in order from the first files, and any slot past the file count is
        // reset to the default picture so a recycled cell shows no leftover images. A group with
        // zero files matches no branch, so its four images keep whatever they showed before.
        if (group.getFiles().size() == 1) {
            loadThumbnail(holder.image1, group.getFiles().get(0).getPath());
            holder.image2.setImageResource(R.drawable.ic_default_pic);
            holder.image3.setImageResource(R.drawable.ic_default_pic);
            holder.image4.setImageResource(R.drawable.ic_default_pic);
        } else if (group.getFiles().size() == 2) {
            loadThumbnail(holder.image1, group.getFiles().get(0).getPath());
            loadThumbnail(holder.image2, group.getFiles().get(1).getPath());
            holder.image3.setImageResource(R.drawable.ic_default_pic);
            holder.image4.setImageResource(R.drawable.ic_default_pic);
        } else if (group.getFiles().size() == 3) {
            loadThumbnail(holder.image1, group.getFiles().get(0).getPath());
            loadThumbnail(holder.image2, group.getFiles().get(1).getPath());
            loadThumbnail(holder.image3, group.getFiles().get(2).getPath());
            holder.image4.setImageResource(R.drawable.ic_default_pic);
        } else if (group.getFiles().size() > 3) {
            loadThumbnail(holder.image1, group.getFiles().get(0).getPath());
            loadThumbnail(holder.image2, group.getFiles().get(1).getPath());
            loadThumbnail(holder.image3, group.getFiles().get(2).getPath());
            loadThumbnail(holder.image4, group.getFiles().get(3).getPath());
        }

        // All three views get the same position, so a tap anywhere in the cell opens the same
        // category.
        bindClickListener(holder.photoCount, position);
        bindClickListener(holder.content, position);
        bindClickListener(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_cate, viewGroup, false));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        ImageView image1;
        ImageView image2;
        ImageView image3;
        ImageView image4;

        TextView photoCount;
        RelativeLayout content;

        CategoryViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.lv_content);
            image1 = itemView.findViewById(R.id.im_image_1);
            image2 = itemView.findViewById(R.id.im_image_2);
            image3 = itemView.findViewById(R.id.im_image_3);
            image4 = itemView.findViewById(R.id.im_image_4);

            photoCount = itemView.findViewById(R.id.tv_photo_count);

            // Sizing runs once per holder at creation time, not on every bind.
            resizeView(image1);
            resizeView(image2);
            resizeView(image3);
            resizeView(image4);
        }
    }

}
