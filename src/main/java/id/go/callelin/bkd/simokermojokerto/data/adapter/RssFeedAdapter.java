/*
 * Binds a list of RSSFeed items to a RecyclerView, one items_berita row each. onCreateViewHolder
 * inflates a row and caches its four TextViews in MyViewHolder, and onBindViewHolder fills them
 * from the item at that position. The list is kept by reference and read on every bind and count,
 * so edits to it show only once the RecyclerView is notified.
 */
package id.go.callelin.bkd.simokermojokerto.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.go.callelin.bkd.simokermojokerto.R;
import id.go.callelin.bkd.simokermojokerto.data.db.RSSFeed;

import java.util.List;

public class RssFeedAdapter extends RecyclerView.Adapter<RssFeedAdapter.MyViewHolder>{

    private List<RSSFeed> rssFeedList;
    private Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView judulArtikel, tvTanggal, tvBulan, timeStamp;

        public MyViewHolder (View view){
            super(view);
            judulArtikel = view.findViewById(R.id.tv_judul_artikel);
            tvTanggal = view.findViewById(R.id.tv_tanggal);
            tvBulan = view.findViewById(R.id.tv_bulan);
            timeStamp = view.findViewById(R.id.tv_timestamp);
        }
    }
    public RssFeedAdapter(Context mContext, List<RSSFeed> rssFeedList){
        Log.i( "MainActivity", "RssFeedAdapter");
        this.mContext = mContext;
        this.rssFeedList = rssFeedList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_berita, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RSSFeed rssFeed =  rssFeedList.get(position);
        // A null publication date throws at length() below.
        String timeDate = rssFeed.getPub_date();
        // day and month are cut from fixed offsets at the end of the publication date; a date too
        // short for them, or without a space between day and month, is shown whole as the time
        String [] bulan = timeDate.length() < 21 ? new String[0]
                : timeDate.substring(timeDate.length() - 21, timeDate.length() - 15).split(" ");
        // split keeps leading empty strings, so a slice such as " 5 Mar" gives ["", "5", "Mar"]
        // and the day shows blank. A 20-character date gives no pieces, so both fields are blank
        // and the time shows the whole date.
        boolean adaTanggal = bulan.length > 1;
        holder.tvTanggal.setText(adaTanggal ? bulan[0] : "");
        holder.tvBulan.setText(adaTanggal ? bulan[1] : "");
        holder.judulArtikel.setText(rssFeed.getTitle());
        holder.timeStamp.setText(adaTanggal ? timeDate.substring(timeDate.length() - 10, timeDate.length() - 4) + " WIB" : timeDate);
    }

    @Override
    public int getItemCount() {
        return rssFeedList.size();

    }
}
