/*
 * Runs the settings activity under Robolectric and checks the preview, the dialog's wallpaper
 * list, the row click that saves a choice, and the layout id constants. The tests read the
 * activity's static preferences, backgrounds and dialog directly, so each launch replaces what an
 * earlier launch set. Preferences written in one launch are seen by the next one in the same test.
 */
package unnamed;

import static com.possitive.live.wallpwper.tigerlivewallpaper.TIGER_WallpaperSettings.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.possitive.live.wallpwper.tigerlivewallpaper.R;
import com.possitive.live.wallpwper.tigerlivewallpaper.TIGER_WallpaperSettings;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen used from the app's start: TIGER_WallpaperSettings launched as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {
    /**
     * setup drives create, start and resume, so onCreate has filled the static fields before the
     * activity is returned.
     */
    private static TIGER_WallpaperSettings launch() {
        return Robolectric.buildActivity(TIGER_WallpaperSettings.class).setup().get();
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, so it can be compared
     * with the R.drawable ids in backgrounds.
     */
    private static int shown(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static RecyclerView openList(TIGER_WallpaperSettings activity) {
        activity.findViewById(R.id.choose).performClick();
        // Idling the main looper lets the dialog show and lay out its list before its children are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the static dialog, which is the one built by the most recent launch.
        return dialog.findViewById(R.id.list);
    }

    @Test
    public void opensWithTheSavedBackground() {
        TIGER_WallpaperSettings activity = launch();
        assertEquals(backgrounds[0], shown(activity.findViewById(R.id.preview)));
        assertEquals("Choose wallpaper", ((TextView) activity.findViewById(R.id.choose)).getText().toString());
        // commit writes synchronously, so the second launch below reads backgrounds[2] rather than
        // the default.
        preferences.edit().putInt("background", backgrounds[2]).commit();
        assertEquals(backgrounds[2], shown(launch().findViewById(R.id.preview)));
    }

    @Test
    public void buttonListsEveryWallpaper() {
        TIGER_WallpaperSettings activity = launch();
        RecyclerView list = openList(activity);
        assertTrue(dialog.isShowing());
        String[] titles = activity.getResources().getStringArray(R.array.titles);
        // Every row must be laid out at once, so the child count equals the title count.
        assertEquals(titles.length, list.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.appname)).getText().toString());
            assertEquals(backgrounds[i], shown(list.getChildAt(i).findViewById(R.id.image)));
        }
    }

    @Test
    public void clickingARowSavesItClosesTheListAndShowsIt() {
        TIGER_WallpaperSettings activity = launch();
        // Clicking row 1 is expected to store its drawable id under "background" and its index 1
        // under "position1".
        openList(activity).getChildAt(1).findViewById(R.id.linelay).performClick();
        assertEquals(backgrounds[1], preferences.getInt("background", 0));
        assertEquals(1, preferences.getInt("position1", 0));
        assertFalse(dialog.isShowing());
        assertEquals(backgrounds[1], shown(activity.findViewById(R.id.preview)));
    }

    @Test
    public void otherHostsSaveWithoutRefreshAndAPositionPastTheLastThrowsBeforeSaving() {
        TIGER_WallpaperSettings activity = launch();
        openList(activity);
        // This adapter is hosted by the application context rather than the activity, so the click
        // saves and closes the dialog but the preview keeps backgrounds[0].
        ContextAdapter adapter = new ContextAdapter(RuntimeEnvironment.getApplication(), new String[3], backgrounds);
        new WallpaperClickListener(adapter, 2).onClick(null);
        assertEquals(2, preferences.getInt("position1", 0));
        assertFalse(dialog.isShowing());
        assertEquals(backgrounds[0], shown(activity.findViewById(R.id.preview)));
        // With three entries, position 3 is one past the last; the assert below shows the
        // exception comes before position1 is overwritten.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new WallpaperClickListener(adapter, 3).onClick(null));
        assertEquals(2, preferences.getInt("position1", 0));
    }

    @Test
    public void layoutIdsMatchTheResourceTable() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int matched = 0;
        for (Field field : LayoutIds.class.getFields()) {
            // getIdentifier returns 0 for names with no layout resource, so only fields named
            // after real layouts are compared.
            if (resources.getIdentifier(field.getName(), "layout", RuntimeEnvironment.getApplication().getPackageName()) != 0) {
                assertEquals(field.getName(), resources.getResourceEntryName(field.getInt(null)));
                matched++;
            }
        }
        // Exactly seven fields must match; adding or removing a layout constant changes this
        // count.
        assertEquals(7, matched);
    }
}
