/*
 * Models a JSON reply that pairs one chemist record and one stockist record with a list of orders,
 * plus a status and error text at the top level. Gson builds the outer object and its three nested
 * types from the keys in @SerializedName, and the getters just hand those values back. Here
 * chemist_info and stockist_info are single objects rather than lists, and every leaf value stays
 * a string.
 */
package in.fenterio.deliveryperson.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The JSON shape must match the field types: chemist_info and stockist_info have to be objects and
 * order_info an array, or Gson fails with a JsonSyntaxException rather than returning a partial
 * result.
 */
public class HistoryDetailsResponse {

    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    /**
     * A single ChemistInfo, not a list, although AreaWiseChemistResponse reads the same
     * chemist_info key as an array; the two ChemistInfo types are distinct nested classes and are
     * not interchangeable.
     */
    @SerializedName("chemist_info")
    @Expose
    private ChemistInfo chemistInfo;
    /**
     * Null when the stockist_info key is absent, so code reading the stockist block has to check
     * before calling its getters.
     */
    @SerializedName("stockist_info")
    @Expose
    private StockistInfo stockistInfo;
    /**
     * Null when order_info is missing and an empty list for an empty array; code iterating it
     * needs to handle both cases.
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

    public ChemistInfo getChemistInfo() {
        return chemistInfo;
    }

    public void setChemistInfo(ChemistInfo chemistInfo) {
        this.chemistInfo = chemistInfo;
    }

    public StockistInfo getStockistInfo() {
        return stockistInfo;
    }

    public void setStockistInfo(StockistInfo stockistInfo) {
        this.stockistInfo = stockistInfo;
    }

    public List<OrderInfo> getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(List<OrderInfo> orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Carries CHEMIST_ID where AreaWiseChemistResponse.ChemistInfo carries ACCOUNT_ID, so code
     * moving data between the two types must map that field by hand.
     */
    public class ChemistInfo{

        @SerializedName("TABLE_NAME")
        @Expose
        private String tABLENAME;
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
         * Coordinates are strings; convert with Double.parseDouble before numeric use and guard
         * against null or malformed text, which throws.
         */
        @SerializedName("LATITUDE")
        @Expose
        private String lATITUDE;
        @SerializedName("LONGITUDE")
        @Expose
        private String lONGITUDE;
        @SerializedName("CHEMIST_ID")
        @Expose
        private String cHEMISTID;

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

    /**
     * Stockist side of the detail, identified by ORG_ID; apart from that key, its address and
     * coordinate fields mirror ChemistInfo one for one, all as strings.
     */
    public class StockistInfo{

        @SerializedName("TABLE_NAME")
        @Expose
        private String tABLENAME;
        @SerializedName("ORG_ID")
        @Expose
        private String oRGID;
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

        public String getORGID() {
            return oRGID;
        }

        public void setORGID(String oRGID) {
            this.oRGID = oRGID;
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

    /**
     * One order row; its keys differ from OrderHistoryResponse.OrderInfo, which shares the simple
     * name, so code using both has to qualify the type with its enclosing class to pick the right
     * one.
     */
    public class OrderInfo{

        @SerializedName("TABLE_NAME")
        @Expose
        private String tABLENAME;
        @SerializedName("ORDER_ID")
        @Expose
        private String oRDERID;
        @SerializedName("CREATED")
        @Expose
        private String cREATED;
        /**
         * This field and its getter use the upper-snake name while its neighbours start
         * lower-case; Gson binds by the annotation, so renaming the field does not affect parsing
         * as long as the key string stays.
         */
        @SerializedName("PAYMENT_STATUS")
        @Expose
        private String PAYMENT_STATUS;
        /**
         * Null whenever the reply omits DELIVERED_DATE or sends null; like CREATED, the text is
         * passed through without date parsing, so any formatting happens in the caller.
         */
        @SerializedName("DELIVERED_DATE")
        @Expose
        private String dELIVEREDDATE;

        public String getPAYMENT_STATUS() {
            return PAYMENT_STATUS;
        }

        public void setPAYMENT_STATUS(String PAYMENT_STATUS) {
            this.PAYMENT_STATUS = PAYMENT_STATUS;
        }

        /**
         * The lower-case d after get follows the field name; Gson does not read getters, so this
         * spelling only matters to calling code.
         */
        public String getdELIVEREDDATE() {
            return dELIVEREDDATE;
        }

        public void setdELIVEREDDATE(String dELIVEREDDATE) {
            this.dELIVEREDDATE = dELIVEREDDATE;
        }

        public String getTABLENAME() {
            return tABLENAME;
        }

        public void setTABLENAME(String tABLENAME) {
            this.tABLENAME = tABLENAME;
        }

        public String getORDERID() {
            return oRDERID;
        }

        public void setORDERID(String oRDERID) {
            this.oRDERID = oRDERID;
        }

        public String getCREATED() {
            return cREATED;
        }

        public void setCREATED(String cREATED) {
            this.cREATED = cREATED;
        }

    }

}
