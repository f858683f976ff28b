/*
 * Filled once by the constructor and read back through getters. Without setters or validation, a
 * record keeps whatever it was built with, empty strings and nulls included.
 */
package id.go.callelin.bkd.simokermojokerto.data.db;

/**
 * Holds one education record of five strings, stored as passed.
 */
public class RPendidikan {
    /**
     * tahunLulus is a String, so any text is accepted and nothing here checks that it is a number.
     */
    private String tingkat, namaSekolah, jurusan, tahunLulus, gelar;

    public RPendidikan(String tingkat, String namaSekolah, String jurusan, String tahunLulus, String gelar) {
        this.tingkat = tingkat;
        this.namaSekolah = namaSekolah;
        this.jurusan = jurusan;
        this.tahunLulus = tahunLulus;
        this.gelar = gelar;
    }

    public String getTingkat() {
        return tingkat;
    }

    public String getNamaSekolah() {
        return namaSekolah;
    }

    public String getJurusan() {
        return jurusan;
    }

    public String getTahunLulus() {
        return tahunLulus;
    }

    public String getGelar() {
        return gelar;
    }
}
