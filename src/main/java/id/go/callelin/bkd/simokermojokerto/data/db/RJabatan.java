/*
 * Built once through the constructor and read through five getters. No setter exists, so a record
 * keeps the values it was given, including nulls, which are neither checked nor replaced.
 */
package id.go.callelin.bkd.simokermojokerto.data.db;

/**
 * Holds one position record of five strings, stored as passed.
 */
public class RJabatan {
    /**
     * sejak and sampai are plain strings, so nothing here parses them or checks their order.
     */
    private String jabatan, unitKerja, eselon, sejak, sampai;

    public RJabatan(String jabatan, String unitKerja, String eselon, String sejak, String sampai) {
        this.jabatan = jabatan;
        this.unitKerja = unitKerja;
        this.eselon = eselon;
        this.sejak = sejak;
        this.sampai = sampai;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getUnitKerja() {
        return unitKerja;
    }

    public String getEselon() {
        return eselon;
    }

    public String getSejak() {
        return sejak;
    }

    public String getSampai() {
        return sampai;
    }
}
