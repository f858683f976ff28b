/*
 * Holds six String values for one SKPns record plus a separate id. The constructor fills the six
 * fields in their declared order. id stays null until setId is called or package code writes the
 * field directly, since it has package access.
 */
package id.go.callelin.bkd.simokermojokerto.data.db;

public class SKPns {
    private String nomorSK, tanggalSK, tmt, golongan, masaKerja, pejabatPenandatangan;
    String id;

    /**
     * id is not among the parameters, so an instance built here has no id yet.
     */
    public SKPns(String nomorSK, String tanggalSK, String tmt, String golongan, String masaKerja, String pejabatPenandatangan) {
        this.nomorSK = nomorSK;
        this.tanggalSK = tanggalSK;
        this.tmt = tmt;
        this.golongan = golongan;
        this.masaKerja = masaKerja;
        this.pejabatPenandatangan = pejabatPenandatangan;
    }

    public String getNomorSK() {
        return nomorSK;
    }

    public void setNomorSK(String nomorSK) {
        this.nomorSK = nomorSK;
    }

    public String getTanggalSK() {
        return tanggalSK;
    }

    public void setTanggalSK(String tanggalSK) {
        this.tanggalSK = tanggalSK;
    }

    public String getTmt() {
        return tmt;
    }

    public void setTmt(String tmt) {
        this.tmt = tmt;
    }

    public String getGolongan() {
        return golongan;
    }

    public void setGolongan(String golongan) {
        this.golongan = golongan;
    }

    public String getMasaKerja() {
        return masaKerja;
    }

    public void setMasaKerja(String masaKerja) {
        this.masaKerja = masaKerja;
    }

    public String getPejabatPenandatangan() {
        return pejabatPenandatangan;
    }

    public void setPejabatPenandatangan(String pejabatPenandatangan) {
        this.pejabatPenandatangan = pejabatPenandatangan;
    }

    /**
     * Returns null when setId has not been called.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
