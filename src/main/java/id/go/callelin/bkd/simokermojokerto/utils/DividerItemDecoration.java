package id.go.callelin.bkd.simokermojokerto.utils;

import android.content.Context;

/**
 * Draws a divider between RecyclerView rows, as recyclerview-v7's decoration of the same name.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
