/*
 * Lists the non-empty files in one of several fixed media folders under external storage and shows
 * them in a RecyclerView through MediaAdapter. onCreate reads the "which" extra into mediaType,
 * turns it into a folder with buildMediaPath, then starts LoadMediaTask. The task shows a progress
 * dialog, collects absolute paths into mediaFiles on a pool thread, and on the main thread hands
 * them, with mediaType, to a new MediaAdapter. The dialog field is created by the task's
 * constructor, and both the task and onBackPressed dismiss it.
 */
package com.nordaria.reignzemu;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.status.saver.savevidieos.statusdownloader.all.sticker.savestory.R;

import java.io.File;
import java.util.ArrayList;

public class  MediaActivity extends AppCompatActivity {

    /**
     * Assigned by LoadMediaTask's constructor, so it exists before the task runs; onPostExecute
     * and onBackPressed both dismiss it.
     */
    private ProgressDialog progressDialog;
    RecyclerView recyclerView;
    MediaAdapter adapter;
    String mediaPath;
    /**
     * doInBackground fills it on the pool thread and the main thread reads it afterwards.
     * onPreExecute empties it first, so a second run does not keep old paths. The adapter receives
     * this same list object.
     */
    ArrayList<String> mediaFiles = new ArrayList<>();
    /**
     * Folder selector from 1 to 6; it stays 1 unless the "which" extra overrides it.
     */
    int mediaType = 1;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            // Takes down the loading dialog when back is pressed during a load, so it does not
            // outlive the screen; any exception from dismiss is printed and ignored.
            progressDialog.dismiss();
        }catch (Exception e){e.printStackTrace();}
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);

        if (getIntent().getExtras()!= null){
            // getIntExtra still returns 1 when extras exist but hold no "which" key.
            mediaType = getIntent().getIntExtra("which", 1);
        }

        ThemeHelper themeHelper = new ThemeHelper();
        themeHelper.apply(this);

        // Resolved before the task starts, because doInBackground reads mediaPath from the pool
        // thread.
        mediaPath = buildMediaPath(mediaType);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Runs on the shared thread pool instead of the default serial executor, so it does not
        // queue behind other AsyncTasks.
        new LoadMediaTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Maps mediaType to a folder path that ends in a slash. API 30 (R) and later use the layout
     * under Android/media, and older versions use the top-level layout. For example, 4 on an API
     * 30 device gives the audio folder under Android/media, while 4 on API 29 gives the audio
     * folder at the top level.
     */
    private String buildMediaPath(int mediaType){
        String path = "";
        switch (mediaType){
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    path = Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/";
                } else {
                    path = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Video/";
                }
                break;
            case 2:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    path = Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Profile Photos/";
                } else {
                    path = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Profile Photos/";
                }
                break;
            case 3:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    path = Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents/";
                } else {
                    path = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Documents/";
                }
                break;
            case 4:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    path = Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio/";
                } else {
                    path = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Audio/";
                }
                break;
            case 5:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    path = Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Animated Gifs/";
                } else {
                    path = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Animated Gifs/";
                }
                break;
            case 6:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    path = Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images/";
                } else {
                    path = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Images/";
                }
                break;
                // Any value outside 1 to 6 gets the video folder in the Android/media layout,
                // whatever the API level.
                default:
                    path = Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/";
                    break;
        }
        return path;
    }
    private class LoadMediaTask extends AsyncTask<Void , Void, Void>{
        public LoadMediaTask(MediaActivity activity){
            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle("Loading Data please wait..");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            File mediaDir = new File(mediaPath);
            // listFiles returns null when the path is not a readable directory, for instance when
            // the folder does not exist; in that case the list stays empty.
            File[] listedFiles = mediaDir.listFiles();

            if (listedFiles!=null){
            for (File mediaFile : listedFiles){
                // Skips subdirectories and zero-length files. The order follows whatever listFiles
                // returns, and that order is unspecified.
                if (mediaFile.isFile() && mediaFile.length()>0){
                    mediaFiles.add(mediaFile.getAbsolutePath());
                    Log.i("doInBackground", "doInBackground: "+ mediaFile.getAbsolutePath());
                }
            }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            super.onPostExecute(aVoid);
            // The adapter is only set when something was found, so an empty folder leaves the list
            // unset. The dialog goes either way, once loading has ended.
            if (!mediaFiles.isEmpty()){
            adapter= new MediaAdapter(MediaActivity.this, mediaFiles,mediaType);
            recyclerView.setAdapter(adapter);}
            try{progressDialog.dismiss();}catch (Exception e){e.printStackTrace();}
            Log.i("doInBackground", "doInBackground: "+ mediaFiles.size());
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the list is emptied and the dialog
            // shown before any path is added.
            mediaFiles.clear();
            progressDialog.show();
            super.onPreExecute();
        }
    }
}
