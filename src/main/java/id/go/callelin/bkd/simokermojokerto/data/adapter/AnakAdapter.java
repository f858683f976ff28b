/*
 * Shows a list of Anak records in a RecyclerView, one container_anak row per record. The holder
 * looks up its five TextViews once, when a row is inflated. Each bind then copies one record's
 * five values into them, so a recycled row never keeps text from an earlier position.
 */
package id.go.callelin.bkd.simokermojokerto.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.go.callelin.bkd.simokermojokerto.R;
import id.go.callelin.bkd.simokermojokerto.data.db.Anak;

import java.util.List;

public class AnakAdapter extends RecyclerView.Adapter<AnakAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Only the reference is stored, so getItemCount and onBindViewHolder read the caller's list
     * live. Edits to that list appear once the adapter's notify methods are called. A null list
     * throws NullPointerException in getItemCount.
     */
    private List<Anak> anakList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView namaAnak, statusAnak, jkAnak, tunjanganAnak, ttlAnak;

        public MyViewHolder(View view) {
            super(view);
            namaAnak = view.findViewById(R.id.namaanak);
            statusAnak = view.findViewById(R.id.statusAnak);
            jkAnak = view.findViewById(R.id.jkAnak);
            tunjanganAnak = view.findViewById(R.id.tunjanganAnak);
            ttlAnak = view.findViewById(R.id.ttlAnak);
        }
    }


    public AnakAdapter(Context mContext, List<Anak> AnakList) {
        this.mContext = mContext;
        this.anakList = AnakList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.container_anak, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Anak anak = anakList.get(position);
        holder.namaAnak.setText(anak.getNamaAnak());
        holder.statusAnak.setText(anak.getStatusAnak());
        holder.jkAnak.setText(anak.getJkAnak());
        holder.tunjanganAnak.setText(anak.getTunjanganAnak());
        holder.ttlAnak.setText(anak.getTtlAnak());
    }

    @Override
    public int getItemCount() {
        return anakList.size();
    }
}
