/*
 * Connects AbsensiActivity's fields to the views under a root view and routes taps on select_date
 * and tampilkan_data to setCalendar and getData; unbind undoes both. The constructor must run
 * after the layout is set, because findRequiredView fails on an id the root does not contain and
 * puts the given field description in its error. The two clickable views are kept in fields so
 * that unbind can detach their listeners.
 */
package id.go.callelin.bkd.simokermojokerto.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.go.callelin.bkd.simokermojokerto.R;

public class AbsensiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already released.
   */
  private AbsensiActivity target;

  private View view2131296590;

  private View view2131296622;

  @UiThread
  public AbsensiActivity_ViewBinding(AbsensiActivity target) {
    // Without an explicit root, the window's decor view is searched, which holds everything set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbsensiActivity_ViewBinding(final AbsensiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.select_date, "field 'selectDate' and method 'setCalendar'");
    target.selectDate = Utils.castView(view, R.id.select_date, "field 'selectDate'", LinearLayout.class);
    view2131296590 = view;
    // The debouncing listener calls doClick for the tap, and the clicked view is passed on as
    // setCalendar's argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setCalendar(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tampilkan_data, "field 'tampilkanDataAbsensi' and method 'getData'");
    target.tampilkanDataAbsensi = Utils.castView(view, R.id.tampilkan_data, "field 'tampilkanDataAbsensi'", Button.class);
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // getData takes no view argument, so the clicked view is dropped.
        target.getData();
      }
    });
    // The remaining views are only looked up and cast to the field type; a view of another type
    // raises an error that names the field.
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.nip = Utils.findRequiredViewAsType(source, R.id.hasilNIP, "field 'nip'", TextView.class);
    target.nama = Utils.findRequiredViewAsType(source, R.id.hasilPegawai, "field 'nama'", TextView.class);
    target.skpd = Utils.findRequiredViewAsType(source, R.id.hasilSKPD, "field 'skpd'", TextView.class);
    target.golongan = Utils.findRequiredViewAsType(source, R.id.hasilGolongan, "field 'golongan'", TextView.class);
    target.hari = Utils.findRequiredViewAsType(source, R.id.hari, "field 'hari'", TextView.class);
    target.tanggal = Utils.findRequiredViewAsType(source, R.id.tanggal, "field 'tanggal'", TextView.class);
    target.masuk = Utils.findRequiredViewAsType(source, R.id.hasilWaktuMasuk, "field 'masuk'", TextView.class);
    target.pulang = Utils.findRequiredViewAsType(source, R.id.hasilWaktuPulang, "field 'pulang'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
    target.resultAbsensi = Utils.findRequiredViewAsType(source, R.id.card_result_absensi, "field 'resultAbsensi'", CardView.class);
    target.noIzinData = Utils.findRequiredViewAsType(source, R.id.no_izin_data, "field 'noIzinData'", LinearLayout.class);
    target.rvIzinData = Utils.findRequiredViewAsType(source, R.id.rv_izin, "field 'rvIzinData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsensiActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectDate = null;
    target.tampilkanDataAbsensi = null;
    target.textDate = null;
    target.nip = null;
    target.nama = null;
    target.skpd = null;
    target.golongan = null;
    target.hari = null;
    target.tanggal = null;
    target.masuk = null;
    target.pulang = null;
    target.loadingLayout = null;
    target.resultAbsensi = null;
    target.noIzinData = null;
    target.rvIzinData = null;

    // Removing the listeners drops the references the views hold, through the anonymous listeners,
    // back to the activity.
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
  }
}
