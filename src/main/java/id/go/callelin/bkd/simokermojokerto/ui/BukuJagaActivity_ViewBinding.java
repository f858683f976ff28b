/*
 * Binds BukuJagaActivity's annotated fields to views of its layout and releases them again, for
 * ButterKnife.bind in the activity. The constructor looks up each id under a root view and assigns
 * the view to the matching field. unbind drops the activity reference and sets every bound field
 * back to null. Binding must happen after setContentView, because the lookups search the inflated
 * hierarchy, and unbind may run only once.
 */
package id.go.callelin.bkd.simokermojokerto.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.go.callelin.bkd.simokermojokerto.R;

public class BukuJagaActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private BukuJagaActivity target;

  @UiThread
  public BukuJagaActivity_ViewBinding(BukuJagaActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BukuJagaActivity_ViewBinding(BukuJagaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // and the quoted field text goes into that error message. A layout change that drops or
    // retypes a view therefore fails here, at bind time, rather than later at setText.
    target.jagakp_pendidikan = Utils.findRequiredViewAsType(source, R.id.jagakp_pendidikan, "field 'jagakp_pendidikan'", TextView.class);
    target.jagakp_eselon = Utils.findRequiredViewAsType(source, R.id.jagakp_eselon, "field 'jagakp_eselon'", TextView.class);
    target.jagakp_golongan = Utils.findRequiredViewAsType(source, R.id.jagakp_golongan, "field 'jagakp_golongan'", TextView.class);
    target.jagakp_tmt = Utils.findRequiredViewAsType(source, R.id.jagakp_tmt, "field 'jagakp_tmt'", TextView.class);
    target.jagakp_mktahun = Utils.findRequiredViewAsType(source, R.id.jagakp_mktahun, "field 'jagakp_mktahun'", TextView.class);
    target.jagakp_mkbulan = Utils.findRequiredViewAsType(source, R.id.jagakp_mkbulan, "field 'jagakp_mkbulan'", TextView.class);
    target.jagakp_golonganad = Utils.findRequiredViewAsType(source, R.id.jagakp_golonganad, "field 'jagakp_golonganad'", TextView.class);
    target.jagakp_tmtad = Utils.findRequiredViewAsType(source, R.id.jagakp_tmtad, "field 'jagakp_tmtad'", TextView.class);
    target.jagakp_mktahunad = Utils.findRequiredViewAsType(source, R.id.jagakp_mktahunad, "field 'jagakp_mktahunad'", TextView.class);
    target.jagakp_mkbulanad = Utils.findRequiredViewAsType(source, R.id.jagakp_mkbulanad, "field 'jagakp_mkbulanad'", TextView.class);
    target.jagakp_keterangan = Utils.findRequiredViewAsType(source, R.id.jagakp_keterangan, "field 'jagakp_keterangan'", TextView.class);
    target.jagagb_tmt = Utils.findRequiredViewAsType(source, R.id.jagagb_tmt, "field 'jagagb_tmt'", TextView.class);
    target.jagagb_golongan = Utils.findRequiredViewAsType(source, R.id.jagagb_golongan, "field 'jagagb_golongan'", TextView.class);
    target.jagagb_mktahun = Utils.findRequiredViewAsType(source, R.id.jagagb_mktahun, "field 'jagagb_mktahun'", TextView.class);
    target.jagagb_mkbulan = Utils.findRequiredViewAsType(source, R.id.jagagb_mkbulan, "field 'jagagb_mkbulan'", TextView.class);
    target.jagagb_tmtad = Utils.findRequiredViewAsType(source, R.id.jagagb_tmtad, "field 'jagagb_tmtad'", TextView.class);
    target.jagagb_golonganad = Utils.findRequiredViewAsType(source, R.id.jagagb_golonganad, "field 'jagagb_golonganad'", TextView.class);
    target.jagagb_mktahunad = Utils.findRequiredViewAsType(source, R.id.jagagb_mktahunad, "field 'jagagb_mktahunad'", TextView.class);
    target.jagagb_mkbulanad = Utils.findRequiredViewAsType(source, R.id.jagagb_mkbulanad, "field 'jagagb_mkbulanad'", TextView.class);
    target.jagagb_keterangan = Utils.findRequiredViewAsType(source, R.id.jagagb_keterangan, "field 'jagagb_keterangan'", TextView.class);
    target.jagapensiun_tgllahir = Utils.findRequiredViewAsType(source, R.id.jagapensiun_tgllahir, "field 'jagapensiun_tgllahir'", TextView.class);
    target.jagapensiun_bup = Utils.findRequiredViewAsType(source, R.id.jagapensiun_bup, "field 'jagapensiun_bup'", TextView.class);
    target.jagapensiun_tmt = Utils.findRequiredViewAsType(source, R.id.jagapensiun_tmt, "field 'jagapensiun_tmt'", TextView.class);
    target.jagapensiun_golongan = Utils.findRequiredViewAsType(source, R.id.jagapensiun_golongan, "field 'jagapensiun_golongan'", TextView.class);
    target.jagapensiun_masakerja = Utils.findRequiredViewAsType(source, R.id.jagapensiun_masakerja, "field 'jagapensiun_masakerja'", TextView.class);
    target.jagapensiun_jabatan = Utils.findRequiredViewAsType(source, R.id.jagapensiun_jabatan, "field 'jagapensiun_jabatan'", TextView.class);
    target.jagapensiun_eselon = Utils.findRequiredViewAsType(source, R.id.jagapensiun_eselon, "field 'jagapensiun_eselon'", TextView.class);
    target.jagapensiun_unitkerja = Utils.findRequiredViewAsType(source, R.id.jagapensiun_unitkerja, "field 'jagapensiun_unitkerja'", TextView.class);
    // The three tables bind as TableLayout so the activity can toggle their visibility directly
    // against the placeholder texts.
    target.jagaKP_data = Utils.findRequiredViewAsType(source, R.id.jagaKP_data, "field 'jagaKP_data'", TableLayout.class);
    target.jagaGB_data = Utils.findRequiredViewAsType(source, R.id.jagaGB_data, "field 'jagaGB_data'", TableLayout.class);
    target.jagaPensiun_data = Utils.findRequiredViewAsType(source, R.id.jagaPensiun_data, "field 'jagaPensiun_data'", TableLayout.class);
    target.jagaKP_null = Utils.findRequiredViewAsType(source, R.id.jagaKP_null, "field 'jagaKP_null'", TextView.class);
    // Field jagaGB_null is filled from the layout id jagaBG_null, matching the @BindView
    // annotation on that field.
    target.jagaGB_null = Utils.findRequiredViewAsType(source, R.id.jagaBG_null, "field 'jagaGB_null'", TextView.class);
    target.jagaPensiun_null = Utils.findRequiredViewAsType(source, R.id.jagaPensiun_null, "field 'jagaPensiun_null'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so a second unbind
    // sees null and throws IllegalStateException.
    BukuJagaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so the activity holds no views after
    // unbinding.
    target.jagakp_pendidikan = null;
    target.jagakp_eselon = null;
    target.jagakp_golongan = null;
    target.jagakp_tmt = null;
    target.jagakp_mktahun = null;
    target.jagakp_mkbulan = null;
    target.jagakp_golonganad = null;
    target.jagakp_tmtad = null;
    target.jagakp_mktahunad = null;
    target.jagakp_mkbulanad = null;
    target.jagakp_keterangan = null;
    target.jagagb_tmt = null;
    target.jagagb_golongan = null;
    target.jagagb_mktahun = null;
    target.jagagb_mkbulan = null;
    target.jagagb_tmtad = null;
    target.jagagb_golonganad = null;
    target.jagagb_mktahunad = null;
    target.jagagb_mkbulanad = null;
    target.jagagb_keterangan = null;
    target.jagapensiun_tgllahir = null;
    target.jagapensiun_bup = null;
    target.jagapensiun_tmt = null;
    target.jagapensiun_golongan = null;
    target.jagapensiun_masakerja = null;
    target.jagapensiun_jabatan = null;
    target.jagapensiun_eselon = null;
    target.jagapensiun_unitkerja = null;
    target.jagaKP_data = null;
    target.jagaGB_data = null;
    target.jagaPensiun_data = null;
    target.jagaKP_null = null;
    target.jagaGB_null = null;
    target.jagaPensiun_null = null;
  }
}
