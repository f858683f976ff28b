/*
 * Binds Istri records to container_istri rows in a RecyclerView. MyViewHolder caches six TextViews
 * per inflated row, and onBindViewHolder fills all six from the record at the requested position.
 * Because every field is rewritten on each bind, recycled rows carry nothing over from earlier
 * records.
 */
package id.go.callelin.bkd.simokermojokerto.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.go.callelin.bkd.simokermojokerto.R;
import id.go.callelin.bkd.simokermojokerto.data.db.Istri;

import java.util.List;

public class IstriAdapter extends RecyclerView.Adapter<IstriAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * The list is kept by reference, not copied, and its size is read on each getItemCount call.
     * Items added or removed elsewhere therefore count as soon as the adapter is notified. A null
     * list fails with NullPointerException.
     */
    private List<Istri> istriList;

    public IstriAdapter(Context mContext, List<Istri> istriList) {
        this.mContext = mContext;
        this.istriList = istriList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // only so the layout's root parameters are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.container_istri, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Istri istri = istriList.get(position);
        holder.namaIstri.setText(istri.getNamaIstri());
        holder.tempatLahirIstri.setText(istri.getTempatLahirIstri());
        holder.tglLahirIstri.setText(istri.getTglLahirIstri());
        holder.pekerjaanIstri.setText(istri.getPekerjaanIstri());
        holder.tunjanganIstri.setText(istri.getTunjanganIsteri());
        holder.tglNikah.setText(istri.getTglNikah());
    }

    @Override
    public int getItemCount() {
        return istriList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView namaIstri, tempatLahirIstri, tglLahirIstri,
                pekerjaanIstri, tunjanganIstri, tglNikah;

        public MyViewHolder(View view) {
            super(view);
            namaIstri = view.findViewById(R.id.nama_istri);
            tempatLahirIstri = view.findViewById(R.id.tmpLahirIstri);
            tglLahirIstri = view.findViewById(R.id.tglLahirIstri);
            pekerjaanIstri = view.findViewById(R.id.pekerjaanIstri);
            tunjanganIstri = view.findViewById(R.id.tunjanganIstri);
            tglNikah = view.findViewById(R.id.tgl_nikah);
        }
    }

}
