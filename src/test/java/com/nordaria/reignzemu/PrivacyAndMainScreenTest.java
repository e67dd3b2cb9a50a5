/*
 * Robolectric tests for the first-run flow and the home screen. The privacy screen keeps its start
 * button hidden until the box is ticked, records acceptance in shared preferences and opens
 * Main2Activity. On the next launch it skips straight there. The home screen test checks each
 * button's target and "which" number.
 */
package com.nordaria.reignzemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.status.saver.savevidieos.statusdownloader.all.sticker.savestory.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAndMainScreenTest {

    @Test
    public void policyMustBeAcceptedOnceBeforeTheMainScreen() {
        PrivacyActivity first = Robolectric.setupActivity(PrivacyActivity.class);
        View start = first.findViewById(R.id.startButton);
        // The start button stays hidden until the policy box is ticked.
        assertEquals(View.GONE, start.getVisibility());

        first.findViewById(R.id.checkbox).performClick();
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        // Accepting stores false under "isFirst" in the "MyPrefs_trans" file; a missing key would
        // read as true.
        assertFalse(first.getSharedPreferences("MyPrefs_trans", Context.MODE_PRIVATE).getBoolean("isFirst", true));
        assertEquals(Main2Activity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // Preferences persist within the test, so a second launch sees acceptance, forwards to
        // Main2Activity and finishes at once.
        PrivacyActivity second = Robolectric.setupActivity(PrivacyActivity.class);
        assertTrue(second.isFinishing());
        assertEquals(Main2Activity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenOpensEachFolderAndTheSavedFiles() {
        Main2Activity activity = Robolectric.setupActivity(Main2Activity.class);
        // Same order as Main2Activity's array, so button i must send i + 1.
        int[] buttons = {R.id.videos, R.id.profilePhotos, R.id.documents, R.id.audio, R.id.gifs, R.id.images};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(MediaActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(i + 1, started.getIntExtra("which", 0));
        }
        activity.findViewById(R.id.saved).performClick();
        assertEquals(SavedChooseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
