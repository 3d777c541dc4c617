/*
 * Shows a scrolling list where each row's text and image come from the same index of two parallel
 * arrays (titles and imageResIds). Rows are inflated once per view holder and rebound as they are
 * recycled. Binding attaches a WallpaperClickListener that carries the row position, and the
 * static getContext accessor is how that listener reaches the adapter's context. The row count
 * comes from titles alone, so imageResIds needs at least as many entries.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.possitive.live.wallpwper.tigerlivewallpaper.R;

public class ContextAdapter extends RecyclerView.Adapter<ContextAdapter.RowViewHolder> {
    public Context context;
    public int[] imageResIds;
    public String[] packageNames = {"com.example.wallpapers.app01", "com.example.wallpapers.app02", "com.example.wallpapers.app03", "com.example.wallpapers.app04", "com.example.wallpapers.app05", "com.example.wallpapers.app06", "com.example.wallpapers.app07", "com.example.wallpapers.app08", "com.example.wallpapers.app09", "com.example.wallpapers.app10"};
    /**
     * Looks up the row's views once per inflated layout, so rebinding a recycled row does not
     * repeat findViewById; if an id is missing from the layout, its field is null.
     */
    public class RowViewHolder extends RecyclerView.ViewHolder {
        public TextView appNameText;
        public ImageView iconView;
        public LinearLayout lineLayout;
        public TextView titleText;

        public RowViewHolder(View view) {
            super(view);
            this.appNameText = view.findViewById(R.id.appname);
            this.titleText = view.findViewById(R.id.title);
            this.iconView = view.findViewById(R.id.image);
            this.lineLayout = view.findViewById(R.id.linelay);
        }
    }
    public String[] titles;

    public ContextAdapter(Context context, String[] titles, int[] imageResIds) {
        this.context = context;
        this.imageResIds = imageResIds;
        this.titles = titles;
    }

    /**
     * Static accessor that WallpaperClickListener uses to reach the context it checks and casts.
     */
    public static Context getContext(ContextAdapter adapter) {
        return adapter.context;
    }

    @Override
    public void onBindViewHolder(RowViewHolder rowViewHolder, int position) {
        rowViewHolder.appNameText.setText(this.titles[position]);
        rowViewHolder.iconView.setImageResource(this.imageResIds[position]);
        rowViewHolder.lineLayout.setOnClickListener(new WallpaperClickListener(this, position));
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row its layout params while leaving
        // the RecyclerView to attach it.
        return new RowViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tiger_rowlayout, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // An empty titles array yields no rows, and imageResIds is never read.
        return this.titles.length;
    }
}
