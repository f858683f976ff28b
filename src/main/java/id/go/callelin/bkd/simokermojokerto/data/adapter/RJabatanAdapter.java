/*
 * Fills container_rjabatan rows of a RecyclerView from RJabatan records. Each holder looks up five
 * TextViews once, and each bind writes one record's five values into them. This keeps view lookups
 * out of the scrolling path and leaves no stale text on reused rows.
 */
package id.go.callelin.bkd.simokermojokerto.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.go.callelin.bkd.simokermojokerto.R;
import id.go.callelin.bkd.simokermojokerto.data.db.RJabatan;

import java.util.List;

public class RJabatanAdapter extends RecyclerView.Adapter<RJabatanAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Kept by reference and read on every size and bind call, so changes to the caller's list show
     * up after the adapter is notified. A null list throws NullPointerException.
     */
    private List<RJabatan> rJabatanLists;

    public RJabatanAdapter(Context     mContext, List<RJabatan> rJabatanLists) {
        this.mContext = mContext;
        this.rJabatanLists = rJabatanLists;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.container_rjabatan, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RJabatan rJabatan = rJabatanLists.get(position);
        holder.jabatan.setText(rJabatan.getJabatan());
        holder.unitKerja.setText(rJabatan.getUnitKerja());
        holder.eselon.setText(rJabatan.getEselon());
        holder.sejak.setText(rJabatan.getSejak());
        holder.sampai.setText(rJabatan.getSampai());
    }

    @Override
    public int getItemCount() {
        return rJabatanLists.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView jabatan, unitKerja, eselon, sejak, sampai;

        public MyViewHolder(View view) {
            super(view);
            // The ids carry the _rjabatan suffix, so this holder works only with
            // container_rjabatan. Any missing id leaves its field null, and the next bind throws.
            jabatan = view.findViewById(R.id.jabatan_rjabatan);
            unitKerja = view.findViewById(R.id.unitKerja_rjabatan);
            eselon = view.findViewById(R.id.eselon_rjabatan);
            sejak = view.findViewById(R.id.sejak_rjabatan);
            sampai = view.findViewById(R.id.sampai_rjabatan);
        }
    }
}
