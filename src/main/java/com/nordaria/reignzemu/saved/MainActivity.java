/*
 * Shows a ListView of the names of the files in FileMover's saved folder. A tap opens PicDetialsav
 * with the path of the file in that row. Rows are rebuilt in onResume, and savedFiles keeps the
 * same order as the names, so a row position picks the matching file.
 */
package com.nordaria.reignzemu.saved;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.nordaria.reignzemu.FileMover;
import com.nordaria.reignzemu.PicDetialsav;
import com.nordaria.reignzemu.ThemeHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the files in FileMover's saved folder, titled by the "title" extra. The list is loaded
 * again each time the screen comes to the front, so that a delete shows.
 */
public class MainActivity extends AppCompatActivity {

    ListView listView;
    /**
     * Runs parallel to the adapter's names: index i in both lists is the same file, which the
     * click handler relies on.
     */
    final ArrayList<File> savedFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is built in code with no layout file, so it is the content view's only child.
        listView = new ListView(this);
        setContentView(listView);
        setTitle(getIntent().getStringExtra("title"));

        ThemeHelper themeHelper = new ThemeHelper();
        themeHelper.apply(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, PicDetialsav.class);
                intent.putExtra("dataKey", savedFiles.get(position).getPath());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before refilling so that coming back to the screen does not duplicate rows.
        savedFiles.clear();
        ArrayList<String> names = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable, which leaves the list
        // empty. Whatever order it returns, both lists are filled in that same order.
        File[] files = FileMover.savedFolder(this).listFiles();
        if (files != null) {
            for (File file : files) {
                savedFiles.add(file);
                names.add(file.getName());
            }
        }
        // A new adapter is set on every resume, so a file deleted elsewhere is gone from the list
        // when the user returns.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
