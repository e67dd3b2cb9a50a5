/*
 * Shows one image file whose path arrives in the "dataKey" extra, with buttons to save it through
 * FileMover, delete it, or share it. onCreate sets filePath and fileUri once, and the click
 * listeners read those fields later. A successful delete posts a finish 500 ms later through the
 * handler field, and onDestroy clears that handler. Each save or share click also shows
 * interstitial when it is not null.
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

public class PicDetial extends AppCompatActivity {
    String filePath;
    FloatingActionButton downloadFab;
    ImageView imageView;
    Uri fileUri;
    InterstitialAd interstitial;
    FloatingActionButton shareFab;
   Handler handler;

   @Override
    public void onBackPressed() {

       // Closes the screen with finish alone, without calling super.
       finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_detial);
        Bundle extras = getIntent().getExtras();

        // Without extras the layout still shows, but no image loads and no button gets a listener.
        if (extras == null) {
            return;
        }

        filePath = extras.getString("dataKey");
        ThemeHelper themeHelper =  new ThemeHelper();
        themeHelper.apply(this);



        if (AdGate.isAdEnabled()){
            AdGate.isAdEnabled();
        }

        // The content Uri from the FileProvider is used for sharing, so the receiving app may
        // read the file; the image itself is loaded from the File.
        fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(filePath));
          downloadFab = findViewById(R.id.DownloadFab);
        shareFab = findViewById(R.id.shareFab);
         imageView = findViewById(R.id.picDetImg);
          File fileImg = new File(filePath);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Keeps the image view at least as tall as the screen is wide, so its area is never
        // smaller than a square. On a display 1080 pixels wide, the minimum height is 1080 pixels.
        imageView.setMinimumHeight(metrics.widthPixels);

        Glide.with(this).load(fileImg).into(imageView);

        downloadFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from FileMover.moveFile, of any type, shows the failure toast in
                // place of the success one.
                try {
                    FileMover.moveFile(PicDetial.this,filePath);
                    Toast.makeText(PicDetial.this, "Saved Success", Toast.LENGTH_SHORT).show();
                }catch (Exception e){
                    Toast.makeText(PicDetial.this, "Sorry we can't move file.try with other file.", Toast.LENGTH_LONG).show();
                }
                // When an ad object exists, it shows after the save attempt, whether that attempt
                // succeeded or failed.
                if (interstitial!=null){
                    interstitial.show(PicDetial.this);
                }
            }
        });

        findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(filePath);

                // A missing file does nothing. A failed delete also returns without a toast, so
                // the screen stays open.
                if(file.exists()){
                    if (!file.getAbsoluteFile().delete()) return;
                   Toast.makeText(getApplicationContext(),"Deleted",Toast.LENGTH_SHORT).show();
                    // The 500 ms delay lets the toast appear before the screen closes. The Handler
                    // binds to the main thread's looper because this code runs inside a click
                    // callback.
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
                // The MIME type is always image/jpeg, whatever the file's real format.
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, fileUri);
                // Gives the chosen app temporary read access to the content Uri.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share Image Using"));
                if (interstitial!=null){
                    interstitial.show(PicDetial.this);
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Until a delete happens, handler is still null, and the catch absorbs that case. The
        // main looper refuses to quit, so the pending finish is removed first.
        try {
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quit();
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }



    @Override
    protected void onStart() {
        super.onStart();
    }

}
