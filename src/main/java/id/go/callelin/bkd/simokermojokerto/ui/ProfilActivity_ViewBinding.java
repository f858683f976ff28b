/*
 * Connects ProfilActivity's view fields to views in a layout. The constructor finds each view id
 * under a root view and assigns it to the matching field, and unbind sets all of those fields back
 * to null. The one-argument constructor uses the activity's decor view as the root, so it only
 * works after the activity's content view has been set. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws when the id is absent or the view has a different
 * type. The quoted field name is passed along for that error message. A binding can be cleared
 * once; calling unbind a second time throws.
 */
package id.go.callelin.bkd.simokermojokerto.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import id.go.callelin.bkd.simokermojokerto.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ProfilActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null here marks the bindings as already cleared.
   */
  private ProfilActivity target;

  @UiThread
  public ProfilActivity_ViewBinding(ProfilActivity target) {
    // Searches the whole window's view tree, so any id in the content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfilActivity_ViewBinding(ProfilActivity target, View source) {
    // Stored first so that unbind can later reach the same activity and clear its fields.
    this.target = target;

    // Ten ExpandableLayout sections are bound here, one per profile section: data pegawai, CPNS,
    // PNS and seven riwayat lists. The fields are assigned directly from another class in the same
    // package, so none of them can be private in ProfilActivity.
    target.expandableDataPegawai = Utils.findRequiredViewAsType(source, R.id.expandable_data_pegawai, "field 'expandableDataPegawai'", ExpandableLayout.class);
    target.expandableCpns = Utils.findRequiredViewAsType(source, R.id.expandable_cpns, "field 'expandableCpns'", ExpandableLayout.class);
    target.expandablePns = Utils.findRequiredViewAsType(source, R.id.expandable_pns, "field 'expandablePns'", ExpandableLayout.class);
    target.expandableRiwayatPangkat = Utils.findRequiredViewAsType(source, R.id.expandable_riwayat_pangkat, "field 'expandableRiwayatPangkat'", ExpandableLayout.class);
    target.expandableRiwayatJabatan = Utils.findRequiredViewAsType(source, R.id.expandable_riwayat_jabatan, "field 'expandableRiwayatJabatan'", ExpandableLayout.class);
    target.expandableRiwayatGaji = Utils.findRequiredViewAsType(source, R.id.expandable_riwayat_gaji, "field 'expandableRiwayatGaji'", ExpandableLayout.class);
    target.expandableRiwayatPendidikan = Utils.findRequiredViewAsType(source, R.id.expandable_riwayat_pendidikan, "field 'expandableRiwayatPendidikan'", ExpandableLayout.class);
    target.expandableRiwayatPmk = Utils.findRequiredViewAsType(source, R.id.expandable_riwayat_pmk, "field 'expandableRiwayatPmk'", ExpandableLayout.class);
    target.expandableRiwayatPasangan = Utils.findRequiredViewAsType(source, R.id.expandable_riwayat_pasangan, "field 'expandableRiwayatPasangan'", ExpandableLayout.class);
    target.expandableRiwayatAnak = Utils.findRequiredViewAsType(source, R.id.expandable_riwayat_anak, "field 'expandableRiwayatAnak'", ExpandableLayout.class);
    // Ten LinearLayouts, paired by name one-to-one with the ten expandable sections above. Adding
    // a section means adding both lookups and both null assignments in unbind.
    target.expandDataPegawai = Utils.findRequiredViewAsType(source, R.id.expand_data_pegawai, "field 'expandDataPegawai'", LinearLayout.class);
    target.expandCpns = Utils.findRequiredViewAsType(source, R.id.expand_cpns, "field 'expandCpns'", LinearLayout.class);
    target.expandPns = Utils.findRequiredViewAsType(source, R.id.expand_pns, "field 'expandPns'", LinearLayout.class);
    target.expandRiwayatPangkat = Utils.findRequiredViewAsType(source, R.id.expand_riwayat_pangkat, "field 'expandRiwayatPangkat'", LinearLayout.class);
    target.expandRiwayatJabatan = Utils.findRequiredViewAsType(source, R.id.expand_riwayat_jabatan, "field 'expandRiwayatJabatan'", LinearLayout.class);
    target.expandRiwayatGaji = Utils.findRequiredViewAsType(source, R.id.expand_riwayat_gaji, "field 'expandRiwayatGaji'", LinearLayout.class);
    target.expandRiwayatPendidikan = Utils.findRequiredViewAsType(source, R.id.expand_riwayat_pendidikan, "field 'expandRiwayatPendidikan'", LinearLayout.class);
    target.expandRiwayatPmk = Utils.findRequiredViewAsType(source, R.id.expand_riwayat_pmk, "field 'expandRiwayatPmk'", LinearLayout.class);
    target.expandRiwayatPasangan = Utils.findRequiredViewAsType(source, R.id.expand_riwayat_pasangan, "field 'expandRiwayatPasangan'", LinearLayout.class);
    target.expandRiwayatAnak = Utils.findRequiredViewAsType(source, R.id.expand_riwayat_anak, "field 'expandRiwayatAnak'", LinearLayout.class);
    // The id and the field name differ here (img_profile_image versus imgProfilePic), so renaming
    // either side needs care. The type check requires a CircleImageView in the layout.
    target.imgProfilePic = Utils.findRequiredViewAsType(source, R.id.img_profile_image, "field 'imgProfilePic'", CircleImageView.class);
    // From here through penandatanganPns, thirty TextViews are bound: first the employee's summary
    // and identity fields, then the CPNS and PNS decree fields.
    target.namaPegawai = Utils.findRequiredViewAsType(source, R.id.tv_nama_pegawai, "field 'namaPegawai'", TextView.class);
    target.jabatan = Utils.findRequiredViewAsType(source, R.id.tv_jabatan, "field 'jabatan'", TextView.class);
    target.nip = Utils.findRequiredViewAsType(source, R.id.tv_nip, "field 'nip'", TextView.class);
    target.unitKerja = Utils.findRequiredViewAsType(source, R.id.tv_unit_kerja, "field 'unitKerja'", TextView.class);
    target.golongan = Utils.findRequiredViewAsType(source, R.id.tv_golongan, "field 'golongan'", TextView.class);
    target.statusPegawai = Utils.findRequiredViewAsType(source, R.id.tv_status_pegawai, "field 'statusPegawai'", TextView.class);
    target.tmpTglLahir = Utils.findRequiredViewAsType(source, R.id.tv_tmp_tgl_lahir, "field 'tmpTglLahir'", TextView.class);
    target.pendidikan = Utils.findRequiredViewAsType(source, R.id.tv_pendidikan, "field 'pendidikan'", TextView.class);
    target.alamat = Utils.findRequiredViewAsType(source, R.id.tv_alamat, "field 'alamat'", TextView.class);
    target.agama = Utils.findRequiredViewAsType(source, R.id.tv_agama, "field 'agama'", TextView.class);
    target.jenisKelamin = Utils.findRequiredViewAsType(source, R.id.tv_jenis_kelamin, "field 'jenisKelamin'", TextView.class);
    target.statusPernikahan = Utils.findRequiredViewAsType(source, R.id.tv_status_pernikahan, "field 'statusPernikahan'", TextView.class);
    // Another id that does not echo its field name: tv_gol_darah binds golonganDarah.
    target.golonganDarah = Utils.findRequiredViewAsType(source, R.id.tv_gol_darah, "field 'golonganDarah'", TextView.class);
    target.noNpwp = Utils.findRequiredViewAsType(source, R.id.tv_no_npwp, "field 'noNpwp'", TextView.class);
    target.noKarpeg = Utils.findRequiredViewAsType(source, R.id.tv_no_karpeg, "field 'noKarpeg'", TextView.class);
    target.noAskes = Utils.findRequiredViewAsType(source, R.id.tv_no_askes, "field 'noAskes'", TextView.class);
    target.noTaspen = Utils.findRequiredViewAsType(source, R.id.tv_no_taspen, "field 'noTaspen'", TextView.class);
    target.noKariKarsu = Utils.findRequiredViewAsType(source, R.id.tv_no_kari_karsu, "field 'noKariKarsu'", TextView.class);
    // The CPNS decree group, six fields from noSkCpns through penandatanganCpns. The PNS group
    // below mirrors it field for field.
    target.noSkCpns = Utils.findRequiredViewAsType(source, R.id.tv_no_sk_cpns, "field 'noSkCpns'", TextView.class);
    target.tglSkCpns = Utils.findRequiredViewAsType(source, R.id.tv_tgl_sk_cpns, "field 'tglSkCpns'", TextView.class);
    target.tmtCpns = Utils.findRequiredViewAsType(source, R.id.tv_tmt_cpns, "field 'tmtCpns'", TextView.class);
    target.golonganCpns = Utils.findRequiredViewAsType(source, R.id.tv_golongan_cpns, "field 'golonganCpns'", TextView.class);
    target.masaKerjaCpns = Utils.findRequiredViewAsType(source, R.id.tv_masa_kerja_cpns, "field 'masaKerjaCpns'", TextView.class);
    target.penandatanganCpns = Utils.findRequiredViewAsType(source, R.id.tv_penandatangan_cpns, "field 'penandatanganCpns'", TextView.class);
    target.noSkPns = Utils.findRequiredViewAsType(source, R.id.tv_no_sk_pns, "field 'noSkPns'", TextView.class);
    target.tglSkPns = Utils.findRequiredViewAsType(source, R.id.tv_tgl_sk_pns, "field 'tglSkPns'", TextView.class);
    target.tmtPns = Utils.findRequiredViewAsType(source, R.id.tv_tmt_pns, "field 'tmtPns'", TextView.class);
    target.golonganPns = Utils.findRequiredViewAsType(source, R.id.tv_golongan_pns, "field 'golonganPns'", TextView.class);
    target.masaKerjaPns = Utils.findRequiredViewAsType(source, R.id.tv_masa_kerja_pns, "field 'masaKerjaPns'", TextView.class);
    target.penandatanganPns = Utils.findRequiredViewAsType(source, R.id.tv_penandatangan_pns, "field 'penandatanganPns'", TextView.class);
    // Seven RecyclerViews, one for each of the seven riwayat sections: pangkat, jabatan, gaji,
    // pendidikan, pmk, pasangan and anak. The ids follow no single pattern, for example
    // rv_rPangkat has a capital P while rv_pasangan has no r prefix, so copy each one exactly when
    // editing the layout.
    target.recyclerViewPangkat = Utils.findRequiredViewAsType(source, R.id.rv_rPangkat, "field 'recyclerViewPangkat'", RecyclerView.class);
    target.recyclerViewRjabatan = Utils.findRequiredViewAsType(source, R.id.rv_rjabatan, "field 'recyclerViewRjabatan'", RecyclerView.class);
    target.recyclerViewGaji = Utils.findRequiredViewAsType(source, R.id.rv_rgaji, "field 'recyclerViewGaji'", RecyclerView.class);
    target.recyclerViewPendidikan = Utils.findRequiredViewAsType(source, R.id.rv_rpendidikan, "field 'recyclerViewPendidikan'", RecyclerView.class);
    target.recyclerViewPMK = Utils.findRequiredViewAsType(source, R.id.rv_rpmk, "field 'recyclerViewPMK'", RecyclerView.class);
    target.recyclerViewPasangan = Utils.findRequiredViewAsType(source, R.id.rv_pasangan, "field 'recyclerViewPasangan'", RecyclerView.class);
    target.recyclerViewAnak = Utils.findRequiredViewAsType(source, R.id.rv_anak, "field 'recyclerViewAnak'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared before any work. A second call
    // therefore sees null and throws at the guard.
    ProfilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the activity no longer
    // holds references to these views. A field added to the constructor but not here would keep
    // its view after unbind.
    target.expandableDataPegawai = null;
    target.expandableCpns = null;
    target.expandablePns = null;
    target.expandableRiwayatPangkat = null;
    target.expandableRiwayatJabatan = null;
    target.expandableRiwayatGaji = null;
    target.expandableRiwayatPendidikan = null;
    target.expandableRiwayatPmk = null;
    target.expandableRiwayatPasangan = null;
    target.expandableRiwayatAnak = null;
    target.expandDataPegawai = null;
    target.expandCpns = null;
    target.expandPns = null;
    target.expandRiwayatPangkat = null;
    target.expandRiwayatJabatan = null;
    target.expandRiwayatGaji = null;
    target.expandRiwayatPendidikan = null;
    target.expandRiwayatPmk = null;
    target.expandRiwayatPasangan = null;
    target.expandRiwayatAnak = null;
    target.imgProfilePic = null;
    target.namaPegawai = null;
    target.jabatan = null;
    target.nip = null;
    target.unitKerja = null;
    target.golongan = null;
    target.statusPegawai = null;
    target.tmpTglLahir = null;
    target.pendidikan = null;
    target.alamat = null;
    target.agama = null;
    target.jenisKelamin = null;
    target.statusPernikahan = null;
    target.golonganDarah = null;
    target.noNpwp = null;
    target.noKarpeg = null;
    target.noAskes = null;
    target.noTaspen = null;
    target.noKariKarsu = null;
    target.noSkCpns = null;
    target.tglSkCpns = null;
    target.tmtCpns = null;
    target.golonganCpns = null;
    target.masaKerjaCpns = null;
    target.penandatanganCpns = null;
    target.noSkPns = null;
    target.tglSkPns = null;
    target.tmtPns = null;
    target.golonganPns = null;
    target.masaKerjaPns = null;
    target.penandatanganPns = null;
    // The seven RecyclerView fields are cleared last, matching their position in the constructor.
    target.recyclerViewPangkat = null;
    target.recyclerViewRjabatan = null;
    target.recyclerViewGaji = null;
    target.recyclerViewPendidikan = null;
    target.recyclerViewPMK = null;
    target.recyclerViewPasangan = null;
    target.recyclerViewAnak = null;
  }
}
