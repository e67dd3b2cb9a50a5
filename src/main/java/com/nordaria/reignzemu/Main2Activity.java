/*
 * Builds the home screen. Six buttons each open MediaActivity with an int extra "which" from 1 to
 * 6, and a seventh opens SavedChooseActivity. The number a button sends comes only from its
 * position in FOLDER_BUTTONS. ThemeHelper colours the status bar once the layout is set.
 */
package com.nordaria.reignzemu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.status.saver.savevidieos.statusdownloader.all.sticker.savestory.R;

/**
 * Main screen: one button for each media folder that MediaActivity lists, and the saved files.
 */
public class Main2Activity extends AppCompatActivity {

    /**
     * In the order of MediaActivity's "which": videos, profile photos, documents, audio, GIFs,
     * images.
     */
    private static final int[] FOLDER_BUTTONS = {R.id.videos, R.id.profilePhotos, R.id.documents,
            R.id.audio, R.id.gifs, R.id.images};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        ThemeHelper themeHelper = new ThemeHelper();
        themeHelper.apply(this);

        // The array's order decides the numbers, so reordering it changes which folder each button
        // opens.
        for (int i = 0; i < FOLDER_BUTTONS.length; i++) {
            // Index plus one, so the values run from 1 to 6. For example, the GIF button at index
            // 4 sends 5, which MediaAdapter plays in VideoPlayActivity. The value is copied into a
            // final local so that each listener keeps its own number rather than the loop counter.
            final int which = i + 1;
            findViewById(FOLDER_BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Main2Activity.this, MediaActivity.class);
                    intent.putExtra("which", which);
                    startActivity(intent);
                }
            });
        }

        findViewById(R.id.saved).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main2Activity.this, SavedChooseActivity.class));
            }
        });
    }
}
