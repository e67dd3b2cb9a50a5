/*
 * Robolectric tests for the media listing, the picture screen and the video screen. Files are
 * written under an emulated external storage folder, and each screen is then driven through its
 * clicks. AsyncTasks run inline and FileProvider's cache is cleared before every test, so loading
 * finishes on an idle and content uris resolve against this test's files. The shared helpers
 * write, forgetSharedFolders and assertSharesChooserOf are also used by the GIF and saved-file
 * tests.
 */
package com.nordaria.reignzemu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.status.saver.savevidieos.statusdownloader.all.sticker.savestory.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MediaFoldersTest {

    private final File images = new File(Environment.getExternalStorageDirectory(),
            "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images");

    @Before
    public void runTasksInline() throws Exception {
        // With the executor running each task on the calling thread, background work finishes at
        // once. Only its results, posted to the main looper, wait for an idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        forgetSharedFolders();
    }

    // FileProvider keeps the folders it may share in a static cache, but each test has its own.
    static void forgetSharedFolders() throws Exception {
        // The field is private and static, hence setAccessible and get(null).
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Creates the folder when needed and returns the written file. An empty content string gives a
     * zero-length file.
     */
    static File write(File folder, String name, String content) throws IOException {
        folder.mkdirs();
        return Files.write(new File(folder, name).toPath(), content.getBytes()).toFile();
    }

    private RecyclerView list(int which) {
        MediaActivity activity = Robolectric.buildActivity(MediaActivity.class,
                new Intent().putExtra("which", which)).setup().get();
        shadowOf(getMainLooper()).idle();
        // The latest dialog the activity showed must already be closed, which shows the listing
        // has run to its end.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return activity.findViewById(R.id.my_recycler_view);
    }

    @Test
    public void imageFolderListsItsFilesAndOpensOne() throws IOException {
        write(images, "a.jpg", "a");
        write(images, "b.jpg", "b");
        write(images, "empty.jpg", "");
        new File(images, "folder").mkdirs();

        // 6 is the images folder. Of the four entries, the zero-length file and the subfolder are
        // left out, leaving 2 rows.
        RecyclerView list = list(6);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        row.itemView.performClick();
        Intent started = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(PicDetial.class.getName(), started.getComponent().getClassName());
        // The row's text is only the file name, so joining it to the folder must give the absolute
        // path that the picture screen receives.
        assertEquals(new File(images, ((TextView) row.itemView).getText().toString()).getAbsolutePath(),
                started.getStringExtra("dataKey"));
    }

    @Test
    public void missingFolderListsNothing() {
        // With no folder on disk, the activity never sets an adapter.
        assertNull(list(6).getAdapter());
    }

    private PicDetial picture(File file) {
        return Robolectric.buildActivity(PicDetial.class,
                new Intent().putExtra("dataKey", file.getPath())).setup().get();
    }

    @Test
    public void saveMovesTheImageIntoTheSavedFolderOnce() throws IOException {
        File file = write(images, "a.jpg", "a");
        PicDetial activity = picture(file);
        // The first save moves the file out of the images folder into the saved folder. The second
        // click finds no source file and must show the failure toast.
        activity.findViewById(R.id.DownloadFab).performClick();
        assertFalse(file.exists());
        assertTrue(new File(FileMover.savedFolder(activity), "a.jpg").exists());
        assertEquals("Saved Success", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.DownloadFab).performClick();
        assertEquals("Sorry we can't move file.try with other file.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteRemovesTheImageAndCloses() throws IOException {
        File file = write(images, "a.jpg", "a");
        PicDetial activity = picture(file);
        activity.findViewById(R.id.delete).performClick();
        assertFalse(file.exists());
        // The screen closes after a delay, so the looper is advanced 500 ms before checking that
        // it is finishing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.isFinishing());
    }

    /**
     * The chooser must wrap an ACTION_SEND that carries the read grant. The shared uri is queried
     * through the content resolver, and its name and size must equal the file's, which proves the
     * uri points at that file.
     */
    static void assertSharesChooserOf(Activity activity, File file) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        try (Cursor shared = activity.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(shared.moveToFirst());
            assertEquals(file.getName(), shared.getString(shared.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), shared.getLong(shared.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void showsAndSharesTheImage() throws Exception {
        File file = write(images, "a.jpg", "a");
        PicDetial activity = picture(file);
        ImageView image = activity.findViewById(R.id.picDetImg);
        // The image loads off the main thread, so this polls up to 100 times at 20 ms, about 2
        // seconds, idling the looper so that the posted result can land.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());

        activity.findViewById(R.id.shareFab).performClick();
        assertSharesChooserOf(activity, file);
    }

    @Test
    public void videoPlaysAndIsShared() throws IOException {
        // The file sits in the images folder only for convenience. The shadow video view records
        // the path and state without decoding anything.
        File file = write(images, "v.mp4", "v");
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent().putExtra("video_path", file.getPath())).setup().get();
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.vvPlay));
        assertEquals(file.getPath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        activity.findViewById(R.id.imgShareVideo).performClick();
        assertSharesChooserOf(activity, file);
    }
}
