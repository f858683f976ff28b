/*
 * Supplies labelled, colored tiles to a grid view, inflating or reusing one grid_menu_items view
 * per label. getCount sets the tile count to the number of labels. getView fills each tile with
 * its label and icon and picks the background from the label's exact text, so a tile's color
 * follows its label rather than its position.
 */
package id.go.callelin.bkd.simokermojokerto.data.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.go.callelin.bkd.simokermojokerto.R;

/**
 * Menu tiles come from parallel arrays: menu[i] is the label and imageId[i] the icon of tile i.
 * imageId therefore needs at least menu.length entries.
 */
public class GridMenuAdapter extends BaseAdapter {
    private Context mContext;
    private final String[] menu;
    private final int[] imageId;

    public GridMenuAdapter(Context mContext, String[] menu, int[] imageId) {
        this.mContext = mContext;
        this.imageId = imageId;
        this.menu = menu;
    }

    @Override
    public int getCount() {
        return menu.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * setBackground exists only from API level 16, and this annotation silences lint's NewApi
     * check for the method.
     */
    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // A null convertView means no recycled tile is on hand, so a new one is inflated.
        // Otherwise the old tile is reused and every visible part of it is overwritten below.
        if (convertView == null) {
            grid = inflater.inflate(R.layout.grid_menu_items, null);
        } else {
            grid = convertView;
        }

        // Label, icon and color are set on every call, so a recycled convertView shows its new position.
        TextView textView = grid.findViewById(R.id.grid_text);
        ImageView imageView = grid.findViewById(R.id.grid_image);
        LinearLayout layout = grid.findViewById(R.id.card_color);
        textView.setText(menu[position]);
        imageView.setImageResource(imageId[position]);
        // Labels are matched with exact, case-sensitive equals. Four labels get a two-color
        // left-to-right gradient, and any other label falls through to the solid color. For menu
        // {"Profil", "Lainnya"}, position 0 takes the Profil gradient and position 1 the solid
        // color. A null label throws NullPointerException here.
        if (menu[position].equals("Berita")) {
            int[] colors = {Color.parseColor("#f6729f"), Color.parseColor("#feaa81")};
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors);
            layout.setBackground(gd);
        } else if (menu[position].equals("Profil")) {
            int[] colors = {Color.parseColor("#67d3dd"), Color.parseColor("#6be8ca")};
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors);
            layout.setBackground(gd);
        } else if (menu[position].equals("Absensi")) {
            int[] colors = {Color.parseColor("#6796ff"), Color.parseColor("#67caff")};
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors);
            layout.setBackground(gd);
        } else if (menu[position].equals("Buku Jaga")) {
            int[] colors = {Color.parseColor("#fc7fc9"), Color.parseColor("#f06b78")};
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors);
            layout.setBackground(gd);
        } else{
            // The solid color must still be set on a reused tile. Without it, a tile that last
            // showed a gradient label would keep that gradient.
            layout.setBackgroundColor(Color.parseColor("#f4f6f8"));
        }

        return grid;
    }

}
