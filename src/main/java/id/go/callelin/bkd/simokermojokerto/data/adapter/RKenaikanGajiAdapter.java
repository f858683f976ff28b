/*
 * Displays RKenaikanGaji records as container_rkgaji rows in a RecyclerView. MyViewHolder resolves
 * six TextViews when a row is created. onBindViewHolder sets all six from the record at the given
 * position, so each reused row is fully rewritten.
 */
package id.go.callelin.bkd.simokermojokerto.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.go.callelin.bkd.simokermojokerto.R;
import id.go.callelin.bkd.simokermojokerto.data.db.RKenaikanGaji;

import java.util.List;

public class RKenaikanGajiAdapter extends RecyclerView.Adapter<RKenaikanGajiAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * The reference passed in is kept as is, so additions or removals in the caller's list change
     * getItemCount directly. The RecyclerView only redraws after a notify call. A null list
     * throws.
     */
    private List<RKenaikanGaji> rKenaikanGajiList;

    public RKenaikanGajiAdapter(Context mContext, List<RKenaikanGaji> rKenaikanGajiList) {
        this.mContext = mContext;
        this.rKenaikanGajiList = rKenaikanGajiList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.container_rkgaji, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RKenaikanGaji rKenaikanGaji = rKenaikanGajiList.get(position);
        holder.nomorSK.setText(rKenaikanGaji.getNomorSK());
        holder.tanggalSK.setText(rKenaikanGaji.getTanggalSK());
        holder.tmt.setText(rKenaikanGaji.getTmt());
        holder.golongan.setText(rKenaikanGaji.getGolongan());
        holder.masaKerja.setText(rKenaikanGaji.getMasaKerja());
        holder.pejabatPenandatangan.setText(rKenaikanGaji.getPejabatPenandatangan());
    }

    @Override
    public int getItemCount() {
        return rKenaikanGajiList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView nomorSK, tanggalSK, tmt, golongan, masaKerja,pejabatPenandatangan;

        public MyViewHolder(View view) {
            super(view);
            // Each id ends in rkgaji, so these lookups succeed only on container_rkgaji. With any
            // other layout, findViewById returns null and the first setText in onBindViewHolder
            // throws NullPointerException.
            nomorSK = view.findViewById(R.id.nomorSKrkgaji);
            tanggalSK = view.findViewById(R.id.tanggalSKrkgaji);
            tmt = view.findViewById(R.id.TMTrkgaji);
            golongan = view.findViewById(R.id.golonganrkgaji);
            masaKerja = view.findViewById(R.id.masaKerjarkgaji);
            pejabatPenandatangan = view.findViewById(R.id.pejabatPenandaTanganrkgaji);
        }
    }
}
