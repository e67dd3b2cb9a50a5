/*
 * Shows a privacy screen on first launch only. A boolean "isFirst" in the "MyPrefs_trans"
 * preferences, true by default, decides whether the policy layout appears or Main2Activity opens
 * at once. Checking the box reveals the start button. Pressing the button records acceptance by
 * storing false, then opens the main screen and closes this one.
 */
package com.nordaria.reignzemu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.status.saver.savevidieos.statusdownloader.all.sticker.savestory.R;

public class PrivacyActivity extends AppCompatActivity {

    SharedPreferences prefs;
    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = getSharedPreferences("MyPrefs_trans", Context.MODE_PRIVATE);

        // A missing key reads as true, so a fresh install always sees the policy layout.
        if (!prefs.getBoolean("isFirst", true)){
            // policy already accepted, go straight to the main screen

            startActivity(new Intent(this,Main2Activity.class));
            finish();
        }else {
            setContentView(R.layout.activity_privacy);

            AdGate.isAdEnabled();
            ((CheckBox)findViewById(R.id.checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked)
                    {
                        // Unchecking the box later does not hide the button again.
                        findViewById(R.id.startButton).setVisibility(View.VISIBLE);
                    }
                }
            });

            findViewById(R.id.startButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When an ad object exists, this click only shows the ad; it neither saves the
                    // flag nor navigates.
                    if (interstitial!= null){
                        interstitial.show(PrivacyActivity.this);
                    }else {
                        // apply writes the flag in the background. Calling finish after
                        // startActivity means back does not return to this screen.
                        prefs.edit().putBoolean("isFirst", false).apply();
                        Intent intent = new Intent(PrivacyActivity.this, Main2Activity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });


            findViewById(R.id.text).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The catch covers a device that has no app able to open the page.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy.html"));
                        startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

        }

    }


}
