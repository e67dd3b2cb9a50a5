/*
 * Displays a single image named by the "dataKey" extra and lets the user save it through
 * FileMover, delete it, or share it, using PicDetial's layout and flow. filePath and fileUri are
 * set once in onCreate, and the three click listeners read them. A successful delete schedules
 * finish on handler 500 ms later.
 */
package com.nordaria.reignzemu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.status.saver.savevidieos.statusdownloader.all.sticker.savestory.R;

import java.io.File;

/**
 * Same screen as PicDetial, but there is no onDestroy cleanup.
 */
public class  PicDetialsav extends AppCompatActivity {
    String filePath;
    FloatingActionButton downloadFab;
    ImageView imageView;
    Uri fileUri;
    InterstitialAd interstitial;
    FloatingActionButton shareFab;
    Handler handler;

   @Override
    public void onBackPressed() {

       // Closes through finish alone, without calling super.
       finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_detial);
        Bundle extras = getIntent().getExtras();

        // Returning here leaves the layout visible, but no image is loaded and no listeners are
        // attached.
        if (extras == null) {
            return;
        }

        filePath = extras.getString("dataKey");
        ThemeHelper themeHelper =  new ThemeHelper();
        themeHelper.apply(this);



        if (AdGate.isAdEnabled()){
            AdGate.isAdEnabled();
        }

        // The authority is the app's package name plus ".provider". getUriForFile throws
        // IllegalArgumentException if the file lies outside the paths configured for the provider,
        // and that exception ends onCreate at this line.
        fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(filePath));
          downloadFab = findViewById(R.id.DownloadFab);
        shareFab = findViewById(R.id.shareFab);
         imageView = findViewById(R.id.picDetImg);
          File fileImg = new File(filePath);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The minimum height equals the display width in pixels, for example 1080 on a screen 1080
        // pixels wide, so the view is at least square.
        imageView.setMinimumHeight(metrics.widthPixels);

        // Glide reads the image straight from the File, not through fileUri.
        Glide.with(this).load(fileImg).into(imageView);

        downloadFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any exception thrown by moveFile is caught and reported with the long toast.
                    FileMover.moveFile(PicDetialsav.this,filePath);
                    Toast.makeText(PicDetialsav.this, "Saved Success", Toast.LENGTH_SHORT).show();
                }catch (Exception e){
                    Toast.makeText(PicDetialsav.this, "Sorry we can't move file.try with other file.", Toast.LENGTH_LONG).show();
                }
                // When an ad object exists, it shows after the save attempt, whatever the outcome.
                if (interstitial!=null){
                    interstitial.show(PicDetialsav.this);
                }
            }
        });

        findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(filePath);

                if(file.exists()){
                    // The toast and the delayed close only follow when the file existed
                    // beforehand and is gone now.
                    if (!file.getAbsoluteFile().delete()) return;
                   Toast.makeText(getApplicationContext(),"Deleted",Toast.LENGTH_SHORT).show();
                    // A new Handler on the main looper delays finish by 500 ms so the toast can
                    // appear first.
                    handler =  new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },500);
                }
            }
        });

        shareFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                // The share carries the FileProvider's content Uri for filePath, sent with type
                // image/jpeg.
                share.putExtra(Intent.EXTRA_STREAM, fileUri);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser asks the user for the receiving app every time; the ad check runs
                // right after the chooser starts.
                startActivity(Intent.createChooser(share, "Share Image Using"));
                if (interstitial!=null){
                    interstitial.show(PicDetialsav.this);
                }

            }
        });

    }




    @Override
    protected void onStart() {
        super.onStart();

    }

}
