/*
 * Holds five String values for one Anak record, all set by the constructor and each replaceable
 * through its own setter. Nothing is checked, and there is no equals or hashCode, so two instances
 * compare only by identity.
 */
package id.go.callelin.bkd.simokermojokerto.data.db;

public class Anak {
    private String namaAnak, statusAnak, jkAnak, tunjanganAnak, ttlAnak;

    /**
     * All parameters are Strings, so passing them in the wrong order compiles silently; the order
     * is namaAnak, statusAnak, jkAnak, tunjanganAnak, ttlAnak.
     */
    public Anak(String namaAnak, String statusAnak, String jkAnak, String tunjanganAnak, String ttlAnak) {
        this.namaAnak = namaAnak;
        this.statusAnak = statusAnak;
        this.jkAnak = jkAnak;
        this.tunjanganAnak = tunjanganAnak;
        this.ttlAnak = ttlAnak;
    }

    public String getNamaAnak() {
        return namaAnak;
    }

    public void setNamaAnak(String namaAnak) {
        this.namaAnak = namaAnak;
    }

    public String getStatusAnak() {
        return statusAnak;
    }

    public void setStatusAnak(String statusAnak) {
        this.statusAnak = statusAnak;
    }

    public String getJkAnak() {
        return jkAnak;
    }

    public void setJkAnak(String jkAnak) {
        this.jkAnak = jkAnak;
    }

    public String getTunjanganAnak() {
        return tunjanganAnak;
    }

    public void setTunjanganAnak(String tunjanganAnak) {
        this.tunjanganAnak = tunjanganAnak;
    }

    public String getTtlAnak() {
        return ttlAnak;
    }

    public void setTtlAnak(String ttlAnak) {
        this.ttlAnak = ttlAnak;
    }
}
