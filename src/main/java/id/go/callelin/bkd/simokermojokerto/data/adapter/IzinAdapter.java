/*
 * Presents Izin entries as container_izin rows in a RecyclerView. Each holder resolves its eight
 * TextViews once at creation. Each bind writes the eight values of the entry at that position,
 * covering employee, unit, type, date, kind, approval, remark and note, into the cached views.
 */
package id.go.callelin.bkd.simokermojokerto.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.go.callelin.bkd.simokermojokerto.R;
import id.go.callelin.bkd.simokermojokerto.data.db.Izin;

import java.util.List;

public class IzinAdapter extends RecyclerView.Adapter<IzinAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Stored as given, so later changes to the caller's list affect both the reported size and the
     * bound rows. A null list throws NullPointerException in getItemCount.
     */
    private List<Izin> izinList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView namaPegawai, skpd, tipeIzin, tglIzin,jenisIzin,approval,keterangan,catatan;

        public MyViewHolder(View view) {
            super(view);
            namaPegawai = view.findViewById(R.id.namaPegawai);
            skpd = view.findViewById(R.id.skpd);
            tipeIzin = view.findViewById(R.id.tipeIzin);
            tglIzin = view.findViewById(R.id.tglIzin);
            jenisIzin = view.findViewById(R.id.jenisIzin);
            approval = view.findViewById(R.id.approvalIzin);
            keterangan = view.findViewById(R.id.keteranganIzin);
            catatan = view.findViewById(R.id.catatanIzin);
        }
    }


    public IzinAdapter(Context mContext, List<Izin> IzinList) {
        this.mContext = mContext;
        this.izinList = IzinList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.container_izin, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Every one of the eight fields is set on each bind. Leaving one out would let a recycled
        // row show another entry's value in that field.
        Izin izin = izinList.get(position);
        holder.namaPegawai.setText(izin.getNamaPegawai());
        holder.skpd.setText(izin.getSkpd());
        holder.tipeIzin.setText(izin.getTipeIzin());
        holder.tglIzin.setText(izin.getTglIzin());
        holder.jenisIzin.setText(izin.getJenisIzin());
        holder.approval.setText(izin.getApproval());
        holder.keterangan.setText(izin.getKeterangan());
        holder.catatan.setText(izin.getCatatan());
    }

    @Override
    public int getItemCount() {
        return izinList.size();
    }
}
