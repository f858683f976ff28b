/*
 * Binds PMK records to container_pmk rows in a RecyclerView. The holder finds its six TextViews
 * once per inflated row, and each bind copies the six values of the record at that position into
 * them. The row count comes straight from the list's size.
 */
package id.go.callelin.bkd.simokermojokerto.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.go.callelin.bkd.simokermojokerto.R;
import id.go.callelin.bkd.simokermojokerto.data.db.PMK;

import java.util.List;

public class PMKAdapter extends RecyclerView.Adapter<PMKAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * The caller's list itself, not a copy, so its current size and contents are what the
     * RecyclerView sees after a notify call. Passing null makes getItemCount throw.
     */
    private List<PMK> pmkList;

    public PMKAdapter(Context mContext, List<PMK> pmkList){
        this.mContext = mContext;
        this.pmkList = pmkList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.container_pmk,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PMK pmk = pmkList.get(position);
        holder.nomorSKPMK.setText(pmk.getNomorSKPMK());
        holder.tanggalSKPMK.setText(pmk.getTanggalSKPMK());
        holder.tmtPMK.setText(pmk.getTmtPMK());
        holder.golonganPMK.setText(pmk.getGolonganPMK());
        holder.masaKerjaPMK.setText(pmk.getMasaKerjaPMK());
        holder.pbjPenandatangan.setText(pmk.getPbjPenandatangan());
    }

    @Override
    public int getItemCount() {
        return pmkList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView nomorSKPMK, tanggalSKPMK, tmtPMK,
                golonganPMK, masaKerjaPMK, pbjPenandatangan;

        public MyViewHolder(View view) {
            super(view);
            nomorSKPMK = view.findViewById(R.id.nomorSKPMK);
            tanggalSKPMK = view.findViewById(R.id.tglSKMPK);
            tmtPMK = view.findViewById(R.id.tmtPMK);
            golonganPMK = view.findViewById(R.id.golonganPMK);
            masaKerjaPMK = view.findViewById(R.id.masaKerjaPMK);
            // The field and the layout id are named differently. Renaming the id in container_pmk
            // requires changing this lookup, or the field stays null and binding throws
            // NullPointerException.
            pbjPenandatangan = view.findViewById(R.id.pjbPenandatanganPMK);
        }
    }
}
