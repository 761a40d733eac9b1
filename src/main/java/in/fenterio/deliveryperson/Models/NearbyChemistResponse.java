/*
 * Models a JSON reply whose payload is a list of area records under area_info, each with a GDPA_ID
 * and a DPERSON_ID tied to a locality, country, state, city and radius. Gson fills the list from
 * the @SerializedName keys alongside a status and an error text; the class does not filter, sort
 * or convert anything.
 */
package in.fenterio.deliveryperson.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearbyChemistResponse {

    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    /**
     * Holds area records read from area_info; stays null when the key is missing or null, and
     * becomes an empty list for an empty array.
     */
    @SerializedName("area_info")
    @Expose
    private List<AreaInfo> areaInfo = null;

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

    public List<AreaInfo> getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(List<AreaInfo> areaInfo) {
        this.areaInfo = areaInfo;
    }

    /**
     * Each field holds the string the reply sent, or null when its key is absent.
     */
    public class AreaInfo {

        @SerializedName("TABLE_NAME")
        @Expose
        private String tABLENAME;
        @SerializedName("GDPA_ID")
        @Expose
        private String gDPAID;
        @SerializedName("DPERSON_ID")
        @Expose
        private String dPERSONID;
        @SerializedName("LOCALITY")
        @Expose
        private String lOCALITY;
        @SerializedName("COUNTRY")
        @Expose
        private String cOUNTRY;
        @SerializedName("STATE")
        @Expose
        private String sTATE;
        @SerializedName("CITY")
        @Expose
        private String cITY;
        /**
         * RADIUS is text, so a caller needing a number must parse it, e.g. Integer.parseInt("5")
         * gives 5 while "5.5" throws NumberFormatException and needs Double.parseDouble; no unit
         * is given here.
         */
        @SerializedName("RADIUS")
        @Expose
        private String rADIUS;

        public String getTABLENAME() {
            return tABLENAME;
        }

        public void setTABLENAME(String tABLENAME) {
            this.tABLENAME = tABLENAME;
        }

        public String getGDPAID() {
            return gDPAID;
        }

        public void setGDPAID(String gDPAID) {
            this.gDPAID = gDPAID;
        }

        public String getDPERSONID() {
            return dPERSONID;
        }

        public void setDPERSONID(String dPERSONID) {
            this.dPERSONID = dPERSONID;
        }

        public String getLOCALITY() {
            return lOCALITY;
        }

        public void setLOCALITY(String lOCALITY) {
            this.lOCALITY = lOCALITY;
        }

        public String getCOUNTRY() {
            return cOUNTRY;
        }

        public void setCOUNTRY(String cOUNTRY) {
            this.cOUNTRY = cOUNTRY;
        }

        public String getSTATE() {
            return sTATE;
        }

        public void setSTATE(String sTATE) {
            this.sTATE = sTATE;
        }

        public String getCITY() {
            return cITY;
        }

        public void setCITY(String cITY) {
            this.cITY = cITY;
        }

        public String getRADIUS() {
            return rADIUS;
        }

        public void setRADIUS(String rADIUS) {
            this.rADIUS = rADIUS;
        }

    }

}
