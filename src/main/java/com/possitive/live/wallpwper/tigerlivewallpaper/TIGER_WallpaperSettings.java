/*
 * Shows a preview of the saved wallpaper and builds a dialog that lists the wallpaper titles and
 * images, which the choose button opens. The preferences, drawable array and dialog are static so
 * that code outside the activity can reach them, but they are only set once onCreate has run.
 */
package com.possitive.live.wallpwper.tigerlivewallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ContextAdapter;

/** The app's start: a preview of the saved wallpaper and a button that opens the list to choose from. */
public class TIGER_WallpaperSettings extends Activity {
    /**
     * Null until the first onCreate, and replaced by each later one.
     */
    public static SharedPreferences preferences;
    /**
     * Holds drawable ids, not indexes; the list is expected to pair entry i with title i, and
     * entry 0 is the preview's default.
     */
    public static int[] backgrounds = {R.drawable.wallpaper1, R.drawable.wallpaper2, R.drawable.wallpaper3};
    /**
     * Each onCreate builds a new dialog bound to the newest activity, so older references go
     * stale.
     */
    public static Dialog dialog;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.tiger_settings);
        preferences = getSharedPreferences("settings", MODE_PRIVATE);
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.tiger_dialog);
        RecyclerView recyclerView = dialog.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ContextAdapter(this, getResources().getStringArray(R.array.titles), backgrounds));
        findViewById(R.id.choose).setOnClickListener(view -> dialog.show());
        // Must run after preferences is assigned, because updateBackground reads it.
        updateBackground();
    }

    /**
     * The saved value is a drawable id, so it is passed straight to setImageResource; with nothing
     * saved the preview shows backgrounds[0].
     */
    public void updateBackground() {
        ((ImageView) findViewById(R.id.preview)).setImageResource(preferences.getInt("background", backgrounds[0]));
    }
}
