/*
 * Shows a grid of media files: each row loads a thumbnail from the item's path and has a play
 * button and a selection checkbox. Each item is a string map whose path, selection-mode and
 * checked entries drive binding. The checkbox and long-press handlers write into GifListFragment's
 * static gifList and then call updateList, which copies that list and redraws every row.
 */
package com.nordaria.reignzemu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.status.saver.savevidieos.statusdownloader.all.sticker.savestory.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class GifAdapter extends RecyclerView.Adapter {

    /**
     * Shared by all adapters, keyed by adapter position and cleared in each constructor; a missing
     * key reads as unchecked.
     */
    public static SparseBooleanArray checkStates;
    public Context context;
    private LayoutInflater inflater;
    private ArrayList<HashMap<String, String>> items = new ArrayList<>();
    private WhatsAppDataApplication app;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    public GifAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        checkStates = new SparseBooleanArray();
        this.items = items;
        this.context = context;
        app = (WhatsAppDataApplication) context.getApplicationContext();
        displayOptions = WhatsAppDataApplication.buildDisplayOptions(R.drawable.ic_image_white_24dp);
        imageLoader = ImageLoader.getInstance();
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        bindItem(holder, position);
    }

    /**
     * Any exception while binding, such as a map without a selection-mode entry, is printed and
     * leaves the row partly bound.
     */
    public void bindItem(final ViewHolder holder, final int position) {

        final HashMap<String, String> item = items.get(position);

        try {
            File file = new File(item.get(ItemKeys.KEY_PATH));

            // Uri.fromFile percent-encodes the path and Uri.decode turns it back, so a space sent
            // as %20 reaches the image loader as a space again.
            String imageUri = Uri.fromFile(file).toString();
            imageUri = Uri.decode(imageUri);
            imageLoader.displayImage(imageUri, holder.ivPhoto, displayOptions);

            holder.imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context.getApplicationContext(), VideoPlayActivity.class);
                    intent.putExtra("video_path", item.get(ItemKeys.KEY_PATH));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // setFlags replaces earlier flags, so only NEW_TASK is set; starting an
                    // activity from the application context needs that flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });

            holder.ivPhoto.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press on any thumbnail puts the whole list into selection mode, and
                    // returning true consumes the press.
                    GifListFragment.selectAll();
                    return true;
                }
            });

            // Only the exact string "true" shows the checkbox; any other value hides it and frees
            // its space.
            if (item.get(ItemKeys.KEY_SELECTION_MODE).equals("true")) {
                holder.checkboxGif.setVisibility(android.view.View.VISIBLE);
            } else {
                holder.checkboxGif.setVisibility(android.view.View.GONE);
            }

            // The tag is set and a listener left over from a recycled row is dropped before
            // setChecked, so binding does not report a change back to the list.
            holder.checkboxGif.setTag(position);
            holder.checkboxGif.setOnCheckedChangeListener(null);

            // Restores this position's saved check, or false if none is stored, so a recycled row
            // never shows another row's check.
            holder.checkboxGif.setChecked(checkStates.get(position));

            holder.checkboxGif.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // The tag, not the captured position, gives the index that this checkbox was
                    // last bound to.
                    checkStates.put((Integer) compoundButton.getTag(), isChecked);
                    int i = (Integer) compoundButton.getTag();
                    // The index goes into GifListFragment.gifList, which holds the same maps in
                    // the same order as items; removing and reinserting at i keeps that order.
                    HashMap<String, String> item = GifListFragment.gifList.get(i);
                    item.put(ItemKeys.KEY_CHECKED, compoundButton.isChecked() ? "true" : "false");
                    GifListFragment.gifList.remove(i);
                    GifListFragment.gifList.add(i, item);

                    // This rebinds every row, including this checkbox, whose listener is detached
                    // before setChecked, so the rebind does not loop back here.
                    GifAdapter.this.updateList(GifListFragment.gifList);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * items becomes a new list of the same maps, so later adds or removes on the passed list do
     * not reach this adapter until the next call, while edits to a map do.
     */
    public void updateList(ArrayList<HashMap<String, String>> hashMapArrayList) {
        try {
            items = new ArrayList<HashMap<String, String>>();
            items.addAll(hashMapArrayList);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public GifAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new GifAdapter.ViewHolder(inflater.inflate(R.layout.row_gif, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivPhoto)
        ImageView ivPhoto;

        @BindView(R.id.imgPlay)
        ImageButton imgPlay;

        @BindView(R.id.checkboxGif)
        CheckBox checkboxGif;

        public ViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields through GifAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
