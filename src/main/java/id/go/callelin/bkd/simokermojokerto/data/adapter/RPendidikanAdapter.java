/*
 * Lists RPendidikan entries in a RecyclerView using container_rpendidikan rows. The holder caches
 * five TextViews per row. Each bind copies one entry's five values into them: level, school,
 * major, graduation year and title. Every field is overwritten on each bind, so recycled rows hold
 * nothing from earlier entries.
 */
package id.go.callelin.bkd.simokermojokerto.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.go.callelin.bkd.simokermojokerto.R;
import id.go.callelin.bkd.simokermojokerto.data.db.RPendidikan;

import java.util.List;

public class RPendidikanAdapter extends RecyclerView.Adapter<RPendidikanAdapter.MyViewHolder> {
    private Context     mContext;
    /**
     * Not copied, so the adapter always reflects the caller's current list once notified of
     * changes. getItemCount throws NullPointerException if it is null.
     */
    private List<RPendidikan> rPendidikanList;

    public RPendidikanAdapter(Context mContext, List<RPendidikan> rPendidikanList) {
        this.mContext = mContext;
        this.rPendidikanList = rPendidikanList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params come from the
        // RecyclerView while leaving the attaching to it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.container_rpendidikan, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RPendidikan rPendidikan = rPendidikanList.get(position);
        holder.tingkatPendidikan.setText(rPendidikan.getTingkat());
        holder.namaSekolah.setText(rPendidikan.getNamaSekolah());
        holder.jurusanPendidikan.setText(rPendidikan.getJurusan());
        holder.tahunLulus.setText(rPendidikan.getTahunLulus());
        holder.gelarPendidikan.setText(rPendidikan.getGelar());
    }

    @Override
    public int getItemCount() {
        return rPendidikanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tingkatPendidikan, namaSekolah, jurusanPendidikan,tahunLulus,gelarPendidikan;

        public MyViewHolder(View view) {
            super(view);
            tingkatPendidikan = view.findViewById(R.id.tingkat_pendidikan);
            namaSekolah  = view.findViewById(R.id.nama_sekolah);
            jurusanPendidikan = view.findViewById(R.id.jurusan_pendidikan);
            tahunLulus = view.findViewById(R.id.tahun_luluspendidikan);
            gelarPendidikan = view.findViewById(R.id.gelar_pendidikan);
        }
    }
}
