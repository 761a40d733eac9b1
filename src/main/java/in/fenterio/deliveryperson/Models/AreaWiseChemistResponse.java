/*
 * Holds the parsed form of a JSON reply that carries a status, an error text and a list of chemist
 * records, each with identity, postal address and coordinates. Gson fills the outer class and each
 * ChemistInfo by matching the keys named in @SerializedName, and callers read them back through
 * the getters; nothing here validates or converts a value.
 */
package in.fenterio.deliveryperson.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaWiseChemistResponse {

    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    /**
     * Stays null when the reply has no chemist_info key or sends null, so callers must check
     * before iterating; an empty JSON array gives an empty list instead. The key must hold an
     * array here, or Gson throws a JsonSyntaxException.
     */
    @SerializedName("chemist_info")
    @Expose
    private List<ChemistInfo> chemistInfo = null;

    public String getSTATUS() {
        return sTATUS;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public String getERROR() {
        return eRROR;
    }

    public void setERROR(String eRROR) {
        this.eRROR = eRROR;
    }

    public List<ChemistInfo> getChemistInfo() {
        return chemistInfo;
    }

    public void setChemistInfo(List<ChemistInfo> chemistInfo) {
        this.chemistInfo = chemistInfo;
    }

    /**
     * One element of chemist_info; every value is kept as the raw string from the reply, and a
     * missing key leaves its field null.
     */
    public class ChemistInfo {

        @SerializedName("TABLE_NAME")
        @Expose
        private String tABLENAME;

        @SerializedName("ACCOUNT_ID")
        @Expose
        private String aCCOUNTID;

        @SerializedName("NAME")
        @Expose
        private String nAME;

        @SerializedName("ADDRESS")
        @Expose
        private String aDDRESS;

        @SerializedName("LANDMARK")
        @Expose
        private String lANDMARK;

        @SerializedName("CITY")
        @Expose
        private String cITY;

        @SerializedName("STATE")
        @Expose
        private String sTATE;

        @SerializedName("POSTAL_CODE")
        @Expose
        private String pOSTALCODE;

        /**
         * Latitude and longitude arrive as text, so any map or distance use must parse them, e.g.
         * Double.parseDouble("12.97") gives 12.97, and must handle null, which throws
         * NullPointerException, or non-numeric text, which throws NumberFormatException.
         */
        @SerializedName("LATITUDE")
        @Expose
        private String lATITUDE;

        @SerializedName("LONGITUDE")
        @Expose
        private String lONGITUDE;

        public String getTABLENAME() {
            return tABLENAME;
        }

        public void setTABLENAME(String tABLENAME) {
            this.tABLENAME = tABLENAME;
        }

        public String getACCOUNTID() {
            return aCCOUNTID;
        }

        public void setACCOUNTID(String aCCOUNTID) {
            this.aCCOUNTID = aCCOUNTID;
        }

        public String getNAME() {
            return nAME;
        }

        public void setNAME(String nAME) {
            this.nAME = nAME;
        }

        public String getADDRESS() {
            return aDDRESS;
        }

        public void setADDRESS(String aDDRESS) {
            this.aDDRESS = aDDRESS;
        }

        public String getLANDMARK() {
            return lANDMARK;
        }

        public void setLANDMARK(String lANDMARK) {
            this.lANDMARK = lANDMARK;
        }

        public String getCITY() {
            return cITY;
        }

        public void setCITY(String cITY) {
            this.cITY = cITY;
        }

        public String getSTATE() {
            return sTATE;
        }

        public void setSTATE(String sTATE) {
            this.sTATE = sTATE;
        }

        public String getPOSTALCODE() {
            return pOSTALCODE;
        }

        public void setPOSTALCODE(String pOSTALCODE) {
            this.pOSTALCODE = pOSTALCODE;
        }

        public String getLATITUDE() {
            return lATITUDE;
        }

        public void setLATITUDE(String lATITUDE) {
            this.lATITUDE = lATITUDE;
        }

        public String getLONGITUDE() {
            return lONGITUDE;
        }

        public void setLONGITUDE(String lONGITUDE) {
            this.lONGITUDE = lONGITUDE;
        }

    }

}
