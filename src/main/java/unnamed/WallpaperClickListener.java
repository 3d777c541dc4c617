/*
 * Handles a tap on a list row by saving that row's background and position to shared preferences
 * and closing the settings dialog. It then tells the settings activity to refresh, but only when
 * the adapter's context is that activity. It uses static preferences, backgrounds and dialog
 * fields, which must be set before any tap.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.possitive.live.wallpwper.tigerlivewallpaper.TIGER_WallpaperSettings;

public class WallpaperClickListener implements View.OnClickListener {
    public final int position;
    public final ContextAdapter host;

    public WallpaperClickListener(ContextAdapter contextHolder, int position) {
        this.host = contextHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor edit = TIGER_WallpaperSettings.preferences.edit();
        // The backgrounds array is indexed by the adapter's row position, so it needs at least as
        // many entries as there are rows.
        edit.putInt("background", TIGER_WallpaperSettings.backgrounds[this.position]);
        edit.putInt("position1", this.position);
        // commit writes before it returns, so the values are stored before the dialog closes and
        // the refresh runs.
        edit.commit();
        TIGER_WallpaperSettings.dialog.dismiss();
        if (ContextAdapter.getContext(this.host) instanceof TIGER_WallpaperSettings) {
            ((TIGER_WallpaperSettings) ContextAdapter.getContext(this.host)).updateBackground();
        }
    }
}
