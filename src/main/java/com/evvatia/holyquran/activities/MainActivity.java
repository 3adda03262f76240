/*
 * Lists the surah names from PlaybackTrackList.surahList in a ListView built in code, with no
 * layout file, and on a tap starts ListenReadActivity with the tapped name and its surah number.
 */
package com.evvatia.holyquran.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import tracks.PlaybackTrackList;
import tracks.Surah;

/**
 * The launcher: the list of the 114 surahs; a tap opens the surah in ListenReadActivity.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rows follow the order of surahList, so a row's position is also its index there.
        List<String> names = new ArrayList<>();
        for (Surah surah : PlaybackTrackList.surahList) {
            names.add(surah.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, ListenReadActivity.class);
                intent.putExtra("title", names.get(position));
                // The number is one-based and sent as a String: the third row, position 2, sends
                // "3".
                intent.putExtra("pos", String.valueOf(position + 1));
                startActivity(intent);
            }
        });
        setContentView(list);
    }
}
