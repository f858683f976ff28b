/*
 * Shows settings entries as list rows, each with the text from menu and the icon from imageId at
 * the same index. Passing menu to the super constructor makes the row count equal menu.length,
 * while getView inflates list_menu_settings on its own rather than the layout given to super.
 */
package id.go.callelin.bkd.simokermojokerto.data.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import id.go.callelin.bkd.simokermojokerto.R;

public class SettingsMenuAdapter extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] menu;
    private final Integer[] imageId;

    public SettingsMenuAdapter(Activity context, String[] menu, Integer[] imageId) {
        super(context, R.layout.list_menu_items, menu);
        this.context = context;
        this.menu = menu;
        this.imageId = imageId;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A new row is inflated on every call and convertView is never reused. With a null root,
        // attachToRoot has no effect and the root's XML layout params are not applied.
        View rowView = inflater.inflate(R.layout.list_menu_settings, null, true);

        //ini id di listnya
        TextView listMenuText = rowView.findViewById(R.id.list_menu_text);
        ImageView listMenuImage = rowView.findViewById(R.id.list_menu_image);

        listMenuText.setText(menu[position]);
        // imageId must be at least as long as menu, or this throws. A null entry also throws when
        // it is unboxed.
        listMenuImage.setImageResource(imageId[position]);

        return rowView;
    }
}
