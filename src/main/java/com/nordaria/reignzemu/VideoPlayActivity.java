/*
 * Binds its views with ButterKnife and starts playing the file named by the "video_path" extra at
 * once. Its share button sends that same path to a chooser as a FileProvider content uri with read
 * permission granted. The path is read once in onCreate, and the share listener reuses it.
 */
package com.nordaria.reignzemu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.status.saver.savevidieos.statusdownloader.all.sticker.savestory.R;

import java.io.File;

/**
 * Plays the video given by the "video_path" extra and shares it.
 */
public class VideoPlayActivity extends AppCompatActivity {

    @BindView(R.id.imgShareVideo)
    FloatingActionButton imgShareVideo;
    @BindView(R.id.vvPlay)
    VideoView vvPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        // This must follow setContentView, since binding looks the annotated ids up in the
        // inflated layout.
        ButterKnife.bind(this);

        ThemeHelper themeHelper = new ThemeHelper();
        themeHelper.apply(this);

        // Kept final so that the share listener can reuse it. It is null when the extra is
        // missing.
        final String videoPath = getIntent().getStringExtra("video_path");
        vvPlay.setVideoPath(videoPath);
        vvPlay.start();

        imgShareVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                // The authority must match a provider declared for the package. getUriForFile
                // throws IllegalArgumentException for a file outside that provider's configured
                // paths.
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(VideoPlayActivity.this,
                        getPackageName() + ".provider", new File(videoPath)));
                // Lets the receiving app open the content uri without holding a storage permission
                // of its own.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share Video Using"));
            }
        });
    }
}
