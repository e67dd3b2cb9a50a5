/*
 * Offers two entries that open the same saved-items screen, saved.MainActivity, each with its own
 * "title" extra. The first entry opens it directly unless interstitial is set. The second opens it
 * only when isPackageInstalled finds a specific other package on the device, and shows a toast
 * otherwise.
 */
package com.nordaria.reignzemu;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.status.saver.savevidieos.statusdownloader.all.sticker.savestory.R;

public class SavedChooseActivity extends AppCompatActivity {

    int selectedType;
    InterstitialAd interstitial;

    /**
     * getPackageInfo throws NameNotFoundException when the package is not found, and that case
     * returns false; flags 0 requests no extra details.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_choose);

        if (AdGate.isAdEnabled()){
            AdGate.isAdEnabled();
        }
        findViewById(R.id.whatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = 1;
                // When an ad object exists, the click only shows the ad and does not open the
                // screen.
                if (interstitial!=null){
                    interstitial.show(SavedChooseActivity.this);
                }else{Intent intent = new Intent(getApplicationContext(), com.nordaria.reignzemu.saved.MainActivity.class);
                    intent.putExtra("title", "WhatsApp Saved");
                    startActivity(intent);}
            }
        });


        findViewById(R.id.whatsappBus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager pm = getPackageManager();
                // The saved screen opens only when the package check succeeds; otherwise the user
                // sees just the short toast.
                if(isPackageInstalled("com.whatsapp.w4b",pm)) {
                    Intent intent = new Intent(getApplicationContext(), com.nordaria.reignzemu.saved.MainActivity.class);
                    intent.putExtra("title", "WhatsApp Business Saved");
                    startActivity(intent);
                } else{Toast.makeText(getApplicationContext(),"WhatsApp Business not Installed",Toast.LENGTH_SHORT).show();}
            }
        });
    }
}
