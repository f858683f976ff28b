/*
 * Holds six String values for one PMK record, set together by the constructor and each replaceable
 * through its setter. Nothing is checked or converted, so any value, including null, is returned
 * exactly as stored.
 */
package id.go.callelin.bkd.simokermojokerto.data.db;

public class PMK {
    /**
     * Every field is mutable and may be null. The constructor is the only way to create an
     * instance, so all six must be supplied up front.
     */
    private String nomorSKPMK, tanggalSKPMK, tmtPMK, golonganPMK, masaKerjaPMK, pbjPenandatangan;

    /**
     * Argument order follows the field order. Because every parameter is a String, a mismatch
     * compiles and only shows up as wrong values on read.
     */
    public PMK(String nomorSKPMK, String tanggalSKPMK, String tmtPMK, String golonganPMK, String masaKerjaPMK, String pbjPenandatangan) {
        this.nomorSKPMK = nomorSKPMK;
        this.tanggalSKPMK = tanggalSKPMK;
        this.tmtPMK = tmtPMK;
        this.golonganPMK = golonganPMK;
        this.masaKerjaPMK = masaKerjaPMK;
        this.pbjPenandatangan = pbjPenandatangan;
    }

    public String getNomorSKPMK() {
        return nomorSKPMK;
    }

    public void setNomorSKPMK(String nomorSKPMK) {
        this.nomorSKPMK = nomorSKPMK;
    }

    public String getTanggalSKPMK() {
        return tanggalSKPMK;
    }

    public void setTanggalSKPMK(String tanggalSKPMK) {
        this.tanggalSKPMK = tanggalSKPMK;
    }

    public String getTmtPMK() {
        return tmtPMK;
    }

    public void setTmtPMK(String tmtPMK) {
        this.tmtPMK = tmtPMK;
    }

    public String getGolonganPMK() {
        return golonganPMK;
    }

    public void setGolonganPMK(String golonganPMK) {
        this.golonganPMK = golonganPMK;
    }

    public String getMasaKerjaPMK() {
        return masaKerjaPMK;
    }

    public void setMasaKerjaPMK(String masaKerjaPMK) {
        this.masaKerjaPMK = masaKerjaPMK;
    }

    public String getPbjPenandatangan() {
        return pbjPenandatangan;
    }

    public void setPbjPenandatangan(String pbjPenandatangan) {
        this.pbjPenandatangan = pbjPenandatangan;
    }
}
