/*
 * Models a JSON reply holding a status, an error text and a list of order rows, where each row
 * names the chemist, the stockist and the patient together with their addresses and postal codes.
 * Gson builds the list and its OrderInfo elements from the @SerializedName keys, and callers read
 * them through getters without any conversion. Each party appears as flat text fields in the row
 * rather than as a nested object.
 */
package in.fenterio.deliveryperson.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderHistoryResponse {

    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    /**
     * Null when order_info is missing or null and empty for an empty array; the element type is
     * this file's OrderInfo, distinct from HistoryDetailsResponse.OrderInfo.
     */
    @SerializedName("order_info")
    @Expose
    private List<OrderInfo> orderInfo = null;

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

    public List<OrderInfo> getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(List<OrderInfo> orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * A flat row in which each party has its own name, address and postal code keys, so a change
     * to the CHEMIST_, STOCKIST_ or PATIENT_ key prefixes in the reply needs matching edits to the
     * annotations.
     */
    public class OrderInfo{

        @SerializedName("TABLE_NAME")
        @Expose
        private String tABLENAME;
        /**
         * ORG_ID and CHEMIST_ID are the only identifier keys in the row; no order ID key is mapped
         * here.
         */
        @SerializedName("ORG_ID")
        @Expose
        private String oRGID;
        @SerializedName("CHEMIST_ID")
        @Expose
        private String cHEMISTID;
        @SerializedName("CHEMIST_NAME")
        @Expose
        private String cHEMISTNAME;
        @SerializedName("STOCKIST_NAME")
        @Expose
        private String sTOCKISTNAME;
        @SerializedName("CHEMIST_ADDRESS")
        @Expose
        private String cHEMISTADDRESS;
        @SerializedName("STOCKIST_ADDRESS")
        @Expose
        private String sTOCKISTADDRESS;
        /**
         * Postal codes stay strings, so leading zeros survive: "011001" keeps six characters,
         * whereas parsing it to int would give 11001.
         */
        @SerializedName("CHEMIST_POSTAL_CODE")
        @Expose
        private String cHEMISTPOSTALCODE;
        @SerializedName("STOCKIST_POSTAL_CODE")
        @Expose
        private String sTOCKISTPOSTALCODE;

        /**
         * Any patient field is null when the reply omits its key, since Gson leaves unmatched
         * fields at their default.
         */
        @SerializedName("PATIENT_NAME")
        @Expose
        private String pATIENTNAME;

        @SerializedName("PATIENT_ADDRESS")
        @Expose
        private String pATIENTADDRESS;

        @SerializedName("PATIENT_POSTAL_CODE")
        @Expose
        private String pATIENTPOSTALCODE;


        /**
         * Patient getters keep the lower-case p of their field names; only calling code depends on
         * this spelling, since Gson binds fields directly.
         */
        public String getpATIENTNAME() {
            return pATIENTNAME;
        }

        public void setpATIENTNAME(String pATIENTNAME) {
            this.pATIENTNAME = pATIENTNAME;
        }

        public String getpATIENTADDRESS() {
            return pATIENTADDRESS;
        }

        public void setpATIENTADDRESS(String pATIENTADDRESS) {
            this.pATIENTADDRESS = pATIENTADDRESS;
        }

        public String getpATIENTPOSTALCODE() {
            return pATIENTPOSTALCODE;
        }

        public void setpATIENTPOSTALCODE(String pATIENTPOSTALCODE) {
            this.pATIENTPOSTALCODE = pATIENTPOSTALCODE;
        }

        public String getTABLENAME() {
            return tABLENAME;
        }

        public void setTABLENAME(String tABLENAME) {
            this.tABLENAME = tABLENAME;
        }

        public String getCHEMISTID() {
            return cHEMISTID;
        }

        public void setCHEMISTID(String cHEMISTID) {
            this.cHEMISTID = cHEMISTID;
        }

        public String getORGID() {
            return oRGID;
        }

        public void setORGID(String oRGID) {
            this.oRGID = oRGID;
        }

        public String getCHEMISTNAME() {
            return cHEMISTNAME;
        }

        public void setCHEMISTNAME(String cHEMISTNAME) {
            this.cHEMISTNAME = cHEMISTNAME;
        }

        public String getSTOCKISTNAME() {
            return sTOCKISTNAME;
        }

        public void setSTOCKISTNAME(String sTOCKISTNAME) {
            this.sTOCKISTNAME = sTOCKISTNAME;
        }

        public String getCHEMISTADDRESS() {
            return cHEMISTADDRESS;
        }

        public void setCHEMISTADDRESS(String cHEMISTADDRESS) {
            this.cHEMISTADDRESS = cHEMISTADDRESS;
        }

        public String getCHEMISTPOSTALCODE() {
            return cHEMISTPOSTALCODE;
        }

        public void setCHEMISTPOSTALCODE(String cHEMISTPOSTALCODE) {
            this.cHEMISTPOSTALCODE = cHEMISTPOSTALCODE;
        }

        public String getSTOCKISTADDRESS() {
            return sTOCKISTADDRESS;
        }

        public void setSTOCKISTADDRESS(String sTOCKISTADDRESS) {
            this.sTOCKISTADDRESS = sTOCKISTADDRESS;
        }

        public String getSTOCKISTPOSTALCODE() {
            return sTOCKISTPOSTALCODE;
        }

        public void setSTOCKISTPOSTALCODE(String sTOCKISTPOSTALCODE) {
            this.sTOCKISTPOSTALCODE = sTOCKISTPOSTALCODE;
        }

    }

}
