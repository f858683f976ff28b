/*
 * Holds eight String values for one Izin entry, given together to the constructor and editable one
 * by one through setters. Values are stored as given, with no parsing, trimming or null checks,
 * and the class has no equality of its own.
 */
package id.go.callelin.bkd.simokermojokerto.data.db;

public class Izin {
    private String namaPegawai, skpd, tipeIzin, tglIzin, jenisIzin, approval, keterangan, catatan;

    /**
     * All eight parameters are Strings, so the compiler cannot catch a swapped pair such as
     * keterangan and catatan; argument order must match the field order.
     */
    public Izin(String namaPegawai, String skpd, String tipeIzin, String tglIzin, String jenisIzin, String approval, String keterangan, String catatan) {
        this.namaPegawai = namaPegawai;
        this.skpd = skpd;
        this.tipeIzin = tipeIzin;
        this.tglIzin = tglIzin;
        this.jenisIzin = jenisIzin;
        this.approval = approval;
        this.keterangan = keterangan;
        this.catatan = catatan;
    }

    public String getNamaPegawai() {
        return namaPegawai;
    }

    public void setNamaPegawai(String namaPegawai) {
        this.namaPegawai = namaPegawai;
    }

    public String getSkpd() {
        return skpd;
    }

    public void setSkpd(String skpd) {
        this.skpd = skpd;
    }

    public String getTipeIzin() {
        return tipeIzin;
    }

    public void setTipeIzin(String tipeIzin) {
        this.tipeIzin = tipeIzin;
    }

    public String getTglIzin() {
        return tglIzin;
    }

    public void setTglIzin(String tglIzin) {
        this.tglIzin = tglIzin;
    }

    public String getJenisIzin() {
        return jenisIzin;
    }

    public void setJenisIzin(String jenisIzin) {
        this.jenisIzin = jenisIzin;
    }

    /**
     * approval is free text here, and no set of allowed values is enforced.
     */
    public String getApproval() {
        return approval;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getCatatan() {
        return catatan;
    }

    public void setCatatan(String catatan) {
        this.catatan = catatan;
    }
}
