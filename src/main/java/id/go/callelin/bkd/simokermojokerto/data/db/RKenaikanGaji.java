/*
 * Holds six String values for one RKenaikanGaji record, set through the constructor and changeable
 * one by one through setters. It has the same fields in the same order as SKPns but no shared
 * type, so moving data between them means copying each field.
 */
package id.go.callelin.bkd.simokermojokerto.data.db;

public class RKenaikanGaji {
    /**
     * There are no default values: a field holds exactly what the constructor or its setter last
     * gave it.
     */
    private String nomorSK, tanggalSK, tmt, golongan, masaKerja, pejabatPenandatangan;

    /**
     * Every parameter is a String, so a wrong argument order compiles without error, and no value
     * is checked.
     */
    public RKenaikanGaji(String nomorSK, String tanggalSK, String tmt, String golongan, String masaKerja, String pejabatPenandatangan) {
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
}
