/*
 * Shows SKPns records, one per container_rkpangkat row, in a RecyclerView. The holder looks up six
 * TextViews once when the row is inflated. Each bind writes the SKPns at that position into them,
 * from nomorSK to pejabatPenandatangan.
 */
package id.go.callelin.bkd.simokermojokerto.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.go.callelin.bkd.simokermojokerto.R;
import id.go.callelin.bkd.simokermojokerto.data.db.SKPns;

import java.util.List;

public class RkpangkatAdapter extends RecyclerView.Adapter<RkpangkatAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Holds SKPns objects, stored by reference. Later edits to the caller's list change what
     * getItemCount and onBindViewHolder see, and are drawn after a notify call. A null list throws
     * NullPointerException.
     */
    private List<SKPns> rkPangkatLists;

    public RkpangkatAdapter(Context mContext, List<SKPns> rkPangkatLists) {
        this.mContext = mContext;
        this.rkPangkatLists = rkPangkatLists;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.container_rkpangkat, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SKPns skPns = rkPangkatLists.get(position);
        holder.nomorSK.setText(skPns.getNomorSK());
        holder.tanggalSK.setText(skPns.getTanggalSK());
        holder.tmt.setText(skPns.getTmt());
        holder.golongan.setText(skPns.getGolongan());
        holder.masaKerja.setText(skPns.getMasaKerja());
        holder.pejabatPenandatangan.setText(skPns.getPejabatPenandatangan());
    }

    @Override
    public int getItemCount() {
        return rkPangkatLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView nomorSK, tanggalSK, tmt, golongan, masaKerja,pejabatPenandatangan;

        public MyViewHolder(View view) {
            super(view);
            // The rkpangkat suffix ties these ids to container_rkpangkat. If one is missing from
            // that layout, findViewById returns null and the matching setText in onBindViewHolder
            // throws.
            nomorSK = view.findViewById(R.id.nomorSKrkpangkat);
            tanggalSK = view.findViewById(R.id.tanggalSKrkpangkat);
            tmt = view.findViewById(R.id.TMTrkpangkat);
            golongan = view.findViewById(R.id.golonganrkpangkat);
            masaKerja = view.findViewById(R.id.masaKerjarkpangkat);
            pejabatPenandatangan = view.findViewById(R.id.pejabatPenandaTanganrkpangkat);
        }
    }
}
