/*
 * Holds six String values for one Istri record, filled in constructor order and changed one at a
 * time through plain setters. Nothing is validated or parsed, so null or empty values pass through
 * unchanged to whoever reads them.
 */
package id.go.callelin.bkd.simokermojokerto.data.db;

public class Istri {
    private String namaIstri, tempatLahirIstri, tglLahirIstri, pekerjaanIstri, tunjanganIsteri, tglNikah;

    /**
     * There are six String parameters in a row, and swapping two still compiles, so callers must
     * follow the field order exactly.
     */
    public Istri(String namaIstri, String tempatLahirIstri, String tglLahirIstri, String pekerjaanIstri, String tunjanganIsteri, String tglNikah) {
        this.namaIstri = namaIstri;
        this.tempatLahirIstri = tempatLahirIstri;
        this.tglLahirIstri = tglLahirIstri;
        this.pekerjaanIstri = pekerjaanIstri;
        this.tunjanganIsteri = tunjanganIsteri;
        this.tglNikah = tglNikah;
    }

    public String getNamaIstri() {
        return namaIstri;
    }

    public void setNamaIstri(String namaIstri) {
        this.namaIstri = namaIstri;
    }

    public String getTempatLahirIstri() {
        return tempatLahirIstri;
    }

    public void setTempatLahirIstri(String tempatLahirIstri) {
        this.tempatLahirIstri = tempatLahirIstri;
    }

    public String getTglLahirIstri() {
        return tglLahirIstri;
    }

    public void setTglLahirIstri(String tglLahirIstri) {
        this.tglLahirIstri = tglLahirIstri;
    }

    public String getPekerjaanIstri() {
        return pekerjaanIstri;
    }

    public void setPekerjaanIstri(String pekerjaanIstri) {
        this.pekerjaanIstri = pekerjaanIstri;
    }

    /**
     * The accessor pair is spelled tunjanganIsteri, unlike the other Istri-suffixed members, so
     * callers must use that exact spelling.
     */
    public String getTunjanganIsteri() {
        return tunjanganIsteri;
    }

    public void setTunjanganIsteri(String tunjanganIsteri) {
        this.tunjanganIsteri = tunjanganIsteri;
    }

    public String getTglNikah() {
        return tglNikah;
    }

    public void setTglNikah(String tglNikah) {
        this.tglNikah = tglNikah;
    }
}
