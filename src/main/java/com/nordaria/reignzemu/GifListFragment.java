/*
 * Lists the entries of an external-storage GIF folder and its Sent subfolder in a two-column grid,
 * or shows a no-data text when there are none. onCreateView binds the views and gives gifList a
 * fresh list, then calls loadFiles once per folder. Each call appends one string map per entry and
 * attaches a new GifAdapter over that same list. selectAll flags every entry for selection and
 * pushes the list to the current adapter.
 */
package com.nordaria.reignzemu;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.status.saver.savevidieos.statusdownloader.all.sticker.savestory.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * gifList and gifAdapter are static and used by GifAdapter's listeners. gifList gathers what every
 * loadFiles call since setupRecyclerView found, and gifAdapter is the one the latest call built.
 */
public class GifListFragment extends Fragment {
    public static ArrayList<HashMap<String, String>> gifList;
    public static GifAdapter gifAdapter;
    @BindView(R.id.recycler_view_gif)
    RecyclerView recyclerViewGif;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    public LinearLayout bannerLayout;

    // Puts every item into selection mode so its checkbox is shown.
    public static void selectAll() {
        // Needs onCreateView to have run first, or gifList and gifAdapter are null; removing and
        // reinserting each map at i keeps order and size unchanged, since the map was already
        // changed in place.
        int m = gifList.size();
        for (int i = 0; i < m; i++) {
            HashMap<String, String> item = gifList.get(i);
            item.put(ItemKeys.KEY_SELECTION_MODE, "true");
            gifList.remove(i);
            gifList.add(i, item);
        }
        GifListFragment.gifAdapter.updateList(gifList);
    }

    /**
     * Reads gifList, so it reflects every folder loaded so far, not only the last one.
     */
    private void updateEmptyView() {
        if (gifList.size() == 0) {
            tvNodata.setVisibility(View.VISIBLE);
            recyclerViewGif.setVisibility(View.GONE);
        } else {
            tvNodata.setVisibility(View.GONE);
            recyclerViewGif.setVisibility(View.VISIBLE);
        }
    }

    private void setupRecyclerView(View view) {
        gifList = new ArrayList<>();
        ButterKnife.bind(this, view);
        recyclerViewGif.setLayoutManager(new GridLayoutManager(
                getActivity(), 2));
        // With spanCount 1, every item gets dpToPx(1) pixels on the left, right and bottom, and
        // only the first item gets it on top; see getItemOffsets.
        recyclerViewGif.addItemDecoration(
                new GridSpacingItemDecoration(1, dpToPx(1), true));
        recyclerViewGif.setItemAnimator(new DefaultItemAnimator());
        // Attaches whatever adapter the static field still holds, which is null on first use;
        // loadFiles replaces it.
        recyclerViewGif.setAdapter(gifAdapter);
    }

    private int dpToPx(int dp) {
        // Scales by screen density and rounds, e.g. 1 dp at density 2.75 becomes 2.75 and then 3
        // px.
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, r.getDisplayMetrics()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_gif, container, false);
        setupRecyclerView(view);

        loadFiles("");

        bannerLayout = view.findViewById(R.id.banner);
        BannerHelper.loadBanner(0, bannerLayout, getActivity());
        // The Sent folder's entries follow the received ones in the same list.
        loadFiles("/Sent");
        setHasOptionsMenu(true);

        return view;
    }

    public void loadFiles(String path) {
        String dirPath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Animated Gifs/" + path;

        Log.d("Files", "Path: " + dirPath);
        // listFiles returns null for a missing or unreadable folder; list.length then throws
        // inside the try, nothing is added, and the adapter and empty view below are still
        // updated.
        File list[] = new File(dirPath).listFiles();
        try {
            Log.d("Files", "Size: " + list.length);
            // Walks the array from the end, so entries are added in the reverse of listFiles
            // order.
            for (int i = list.length - 1; i >= 0; i--) {
                String name = list[i].getName().trim();
                // Only exact trimmed names are skipped; Sent is left out because onCreateView
                // loads it with its own call, and any other entry, folder or file, is listed.
                if (!name.equals(".nomedia") && !name.equals("Sent") && !name.equals(".dthumb")) {
                    HashMap<String, String> item = new HashMap<>();
                    item.put(ItemKeys.KEY_NAME, name);
                    item.put(ItemKeys.KEY_PATH, list[i].getPath());
                    item.put(ItemKeys.KEY_SELECTION_MODE, "false");
                    item.put(ItemKeys.KEY_CHECKED, "false");
                    item.put(ItemKeys.KEY_EXTRA_FLAG, "false");
                    gifList.add(item);
                    Log.e("FilesAudio", "FileName:" + list[i].getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each call builds a new adapter, which also clears GifAdapter.checkStates; because it
        // shares gifList, it shows the entries of every earlier call too.
        gifAdapter = new GifAdapter(getActivity().getApplicationContext(), gifList);

        recyclerViewGif.setAdapter(gifAdapter);
        updateEmptyView();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;

            if (includeEdge) {
                // Spacing is split across columns: spanCount 2, spacing 10 and column 1 give left
                // 10 - 10/2 = 5 and right 2*10/2 = 10.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Here the outer sides get no spacing: spanCount 2, spacing 10 and column 0 give
                // left 0 and right 10 - 10/2 = 5, and only rows after the first get top space.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }
}
