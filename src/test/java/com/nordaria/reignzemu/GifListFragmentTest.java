/*
 * Robolectric tests for GifListFragment. They place GIF files in a received folder and its Sent
 * subfolder on emulated external storage, then attach the fragment to a bare FragmentActivity.
 * They check the empty text, the grid count, selection mode and the play action.
 * GifListFragment.gifList is read directly as the fragment's item data.
 */
package com.nordaria.reignzemu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.status.saver.savevidieos.statusdownloader.all.sticker.savestory.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class GifListFragmentTest {

    /**
     * The folder under the external storage root that the fragment scans for received GIFs.
     */
    private final File received = new File(Environment.getExternalStorageDirectory(),
            "WhatsApp/Media/WhatsApp Animated Gifs");
    private final File sent = new File(received, "Sent");

    /**
     * commitNow creates the fragment's view synchronously. Idling the main looper then runs any
     * work the fragment posted, so the returned view is fully loaded.
     */
    private View show() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new GifListFragment()).commitNow();
        shadowOf(getMainLooper()).idle();
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void emptyFolderShowsTheNoDataText() {
        // mkdirs makes both the folder and Sent but writes no file, so the fragment finds nothing
        // to list.
        sent.mkdirs();
        View screen = show();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvNodata).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recycler_view_gif).getVisibility());
    }

    @Test
    public void gridListsTheGifsAndSelectsAndPlaysThem() throws IOException {
        // Two GIFs go in Sent and one in the received folder. The empty .nomedia file must not
        // count, so the expected total is 3.
        MediaFoldersTest.write(sent, "a.gif", "a");
        MediaFoldersTest.write(sent, "b.gif", "b");
        MediaFoldersTest.write(sent, ".nomedia", "");
        MediaFoldersTest.write(received, "c.gif", "c");
        View screen = show();
        assertEquals(View.GONE, screen.findViewById(R.id.tvNodata).getVisibility());
        // The banner slot is hidden because AdGate reports ads off.
        assertEquals(View.GONE, screen.findViewById(R.id.banner).getVisibility());
        RecyclerView grid = screen.findViewById(R.id.recycler_view_gif);
        assertEquals(3, grid.getAdapter().getItemCount());
        // The file from the received folder comes first, ahead of a.gif and b.gif from Sent.
        assertEquals("c.gif", GifListFragment.gifList.get(0).get(ItemKeys.KEY_NAME));

        GifAdapter.ViewHolder first = (GifAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(0);
        // A long click on any one thumbnail turns selection mode on for every row, which the loop
        // below checks across all three.
        first.ivPhoto.performLongClick();
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < 3; i++) {
            GifAdapter.ViewHolder row = (GifAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(i);
            assertEquals(View.VISIBLE, row.checkboxGif.getVisibility());
        }
        GifAdapter.ViewHolder second = (GifAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(1);
        // Ticking row 1 must mark only that item; row 0 stays "false".
        second.checkboxGif.performClick();
        assertEquals("true", GifListFragment.gifList.get(1).get(ItemKeys.KEY_CHECKED));
        assertEquals("false", GifListFragment.gifList.get(0).get(ItemKeys.KEY_CHECKED));

        // GIFs play in the video screen, and the extra carries the same path stored under
        // KEY_PATH.
        second.imgPlay.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(GifListFragment.gifList.get(1).get(ItemKeys.KEY_PATH), started.getStringExtra("video_path"));
    }
}
