/*
 * Adapts a list of file paths to a RecyclerView using the platform's single-text row. It routes a
 * tap, by the media type number, to the matching viewer, passing the path as an extra. The type is
 * fixed when the adapter is built, so the whole list shares one tap behaviour.
 */
package com.nordaria.reignzemu;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

/**
 * One row per file path, showing the file's name. A tap opens the file where the app has a screen
 * for it: images (2, 6) in PicDetial, videos and GIFs (1, 5) in VideoPlayActivity. Documents and
 * audio (3, 4) are listed only.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<String> paths;
    /**
     * Uses the same numbers as MediaActivity's "which" extra.
     */
    private final int mediaType;

    public MediaAdapter(Context context, ArrayList<String> paths, int mediaType) {
        this.context = context;
        // The list is held rather than copied, so the caller's later changes show up once the
        // adapter is notified.
        this.paths = paths;
        this.mediaType = mediaType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row gets the parent's layout params without being added to
        // it; RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String path = paths.get(position);
        // Only the last path segment is shown, for example "a.jpg" for a full path ending in that
        // name.
        holder.name.setText(new File(path).getName());
        // The listener is set again on every bind, so a recycled row drops the previous path and
        // captures this one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (mediaType == 2 || mediaType == 6) {
                    // Each viewer reads its own extra key: "dataKey" for pictures and "video_path"
                    // for videos.
                    intent = new Intent(context, PicDetial.class).putExtra("dataKey", path);
                } else if (mediaType == 1 || mediaType == 5) {
                    intent = new Intent(context, VideoPlayActivity.class).putExtra("video_path", path);
                } else {
                    // For types 3 and 4, and any other number, the tap starts nothing.
                    return;
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View view) {
            super(view);
            // text1 is the TextView inside simple_list_item_1.
            name = view.findViewById(android.R.id.text1);
        }
    }
}
