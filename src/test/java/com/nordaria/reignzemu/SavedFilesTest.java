/*
 * Robolectric tests for saved files. They cover the chooser, which opens the saved list only when
 * the matching app package is installed, the list itself, which shows files from FileMover's saved
 * folder, and deleting from the saved picture screen.
 */
package com.nordaria.reignzemu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nordaria.reignzemu.saved.MainActivity;
import com.status.saver.savevidieos.statusdownloader.all.sticker.savestory.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SavedFilesTest {

    /**
     * Resolved against the test application, so it is the same folder that FileMover and the saved
     * list use.
     */
    private final File saved = FileMover.savedFolder(RuntimeEnvironment.getApplication());

    @Before
    public void forgetSharedFolders() throws Exception {
        MediaFoldersTest.forgetSharedFolders();
    }

    @Test
    public void chooserOpensEachSavedListWhereItsAppIsInstalled() {
        SavedChooseActivity activity = Robolectric.setupActivity(SavedChooseActivity.class);
        // The first button opens the list with no package installed in the test, so that path
        // checks no installation.
        activity.findViewById(R.id.whatsapp).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("WhatsApp Saved", started.getStringExtra("title"));

        activity.findViewById(R.id.whatsappBus).performClick();
        assertEquals("WhatsApp Business not Installed", ShadowToast.getTextOfLatestToast());
        // The business button only shows a toast and starts nothing while "com.whatsapp.w4b" is
        // absent.
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo business = new PackageInfo();
        business.packageName = "com.whatsapp.w4b";
        // Registering a PackageInfo with the shadow package manager makes that package count as
        // installed for the next click.
        shadowOf(activity.getPackageManager()).installPackage(business);
        activity.findViewById(R.id.whatsappBus).performClick();
        assertEquals("WhatsApp Business Saved", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void savedListShowsTheSavedFilesAndOpensOne() throws IOException {
        MediaFoldersTest.write(saved, "a.jpg", "a");
        MediaFoldersTest.write(saved, "b.jpg", "b");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("title", "WhatsApp Saved")).setup().get();
        assertEquals("WhatsApp Saved", activity.getTitle());

        // The ListView is built in code and set as the content view, so it is the content frame's
        // first child.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicDetialsav.class.getName(), started.getComponent().getClassName());
        // Adapter items are file names in the same order as the saved files, so the name at row 1
        // joined to the folder must equal the extra sent.
        assertEquals(new File(saved, (String) list.getAdapter().getItem(1)).getPath(), started.getStringExtra("dataKey"));
    }

    @Test
    public void savedImageDeleteRemovesItAndCloses() throws IOException {
        File file = MediaFoldersTest.write(saved, "a.jpg", "a");
        PicDetialsav activity = Robolectric.buildActivity(PicDetialsav.class,
                new Intent().putExtra("dataKey", file.getPath())).setup().get();
        activity.findViewById(R.id.delete).performClick();
        assertFalse(file.exists());
        // As on the other picture screen, closing waits on a delay, so 500 ms are idled before
        // checking that the activity is finishing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.isFinishing());
    }
}
