/*
 * Holds the parsed reply for one order's details. Gson reads a JSON object whose keys are given by
 * the @SerializedName strings, filling the top-level status and error strings, a chemist block, a
 * stockist block, an order-wide price block and a list of order rows. Gson sets the fields
 * directly by reflection, so the getters and setters play no part in parsing; they serve only the
 * code that reads the result. Every value, including ids, quantities, prices and coordinates, is
 * kept as the raw JSON string, and any key missing from the reply leaves its field null.
 */
package in.fenterio.deliveryperson.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderIdWiseDetailsResponse {

    @SerializedName("STATUS")
    @Expose
    private String status;
    @SerializedName("ERROR")
    @Expose
    private String error;
    @SerializedName("chemist_info")
    @Expose
    private ChemistInfo chemistInfo;
    @SerializedName("stockist_info")
    @Expose
    private StockistInfo stockistInfo;
    @SerializedName("total_price")
    @Expose
    private TotalPrice totalPrice;
    /**
     * Stays null, not empty, when the reply has no "order_info" key, so callers must check for
     * null before iterating. Gson uses this field's generic type to build each element as an
     * OrderInfo.
     */
    @SerializedName("order_info")
    @Expose
    private List<OrderInfo> orderInfo = null;

    /**
     * Returns the "STATUS" string unchanged; nothing here compares it to a success value, so
     * callers decide what each status means.
     */
    public String getSTATUS() {
        return status;
    }

    public void setSTATUS(String status) {
        this.status = status;
    }

    public String getERROR() {
        return error;
    }

    public void setERROR(String error) {
        this.error = error;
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

    public TotalPrice getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(TotalPrice totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Returns the list held by this object itself, so changes a caller makes to it are seen by
     * every later reader of this response.
     */
    public List<OrderInfo> getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(List<OrderInfo> orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * This is an inner (non-static) class, so creating one by hand takes an enclosing instance, as
     * in response.new ChemistInfo(); Gson builds the ones read from JSON. Its address keys are the
     * same as in StockistInfo, and only the id key differs ("CHEMIST_ID" versus "ORG_ID").
     */
    public class ChemistInfo {

        @SerializedName("CHEMIST_ID")
        @Expose
        private String chemistId;
        @SerializedName("NAME")
        @Expose
        private String name;
        @SerializedName("ADDRESS")
        @Expose
        private String address;
        @SerializedName("LANDMARK")
        @Expose
        private String landmark;
        @SerializedName("CITY")
        @Expose
        private String city;
        @SerializedName("STATE")
        @Expose
        private String state;
        @SerializedName("POSTAL_CODE")
        @Expose
        private String postalCode;
        /**
         * Coordinates arrive as strings, so a caller needing numbers must parse them, e.g.
         * Double.parseDouble("19.07"), and handle null or a malformed value, which throws
         * NumberFormatException.
         */
        @SerializedName("LATITUDE")
        @Expose
        private String latitude;
        @SerializedName("LONGITUDE")
        @Expose
        private String longitude;
        /**
         * Each of the four nested blocks carries its own "TABLE_NAME" key, read separately into
         * that block's object.
         */
        @SerializedName("TABLE_NAME")
        @Expose
        private String tableName;

        public String getTABLENAME() {
            return tableName;
        }

        public void setTABLENAME(String tableName) {
            this.tableName = tableName;
        }

        public String getCHEMISTID() {
            return chemistId;
        }

        public void setCHEMISTID(String chemistId) {
            this.chemistId = chemistId;
        }

        public String getNAME() {
            return name;
        }

        public void setNAME(String name) {
            this.name = name;
        }

        public String getADDRESS() {
            return address;
        }

        public void setADDRESS(String address) {
            this.address = address;
        }

        public String getLANDMARK() {
            return landmark;
        }

        public void setLANDMARK(String landmark) {
            this.landmark = landmark;
        }

        public String getCITY() {
            return city;
        }

        public void setCITY(String city) {
            this.city = city;
        }

        public String getSTATE() {
            return state;
        }

        public void setSTATE(String state) {
            this.state = state;
        }

        public String getPOSTALCODE() {
            return postalCode;
        }

        public void setPOSTALCODE(String postalCode) {
            this.postalCode = postalCode;
        }

        public String getLATITUDE() {
            return latitude;
        }

        public void setLATITUDE(String latitude) {
            this.latitude = latitude;
        }

        public String getLONGITUDE() {
            return longitude;
        }

        public void setLONGITUDE(String longitude) {
            this.longitude = longitude;
        }

    }
    /**
     * Models one element of the "order_info" array; Gson creates one instance per array element,
     * in array order. The same inner-class rule as ChemistInfo applies when building one by hand.
     */
    public class OrderInfo {

        @SerializedName("ORDER_ID")
        @Expose
        private String orderId;
        /**
         * The creation time is kept as the raw string the server sent; no date parsing happens
         * here.
         */
        @SerializedName("CREATED")
        @Expose
        private String created;
        @SerializedName("ROW_ID")
        @Expose
        private String rowId;
        @SerializedName("SKU_ID")
        @Expose
        private String skuId;
        @SerializedName("PRODUCT_NAME")
        @Expose
        private String productName;
        /**
         * The ordered and approved amounts are read independently as strings, and nothing here
         * checks that the approved amount does not exceed the ordered one.
         */
        @SerializedName("ORDER_QUANTITY")
        @Expose
        private String orderQuantity;
        @SerializedName("APPROVED_QUANTITY")
        @Expose
        private String approvedQuantity;
        /**
         * The price fields are raw strings with no arithmetic linking them in this class.
         * "TOTAL_PRICE" is whatever the reply sent, not PRICE plus TAX_VALUE computed here.
         */
        @SerializedName("UNIT_PRICE")
        @Expose
        private String unitPrice;
        @SerializedName("PRICE")
        @Expose
        private String price;
        @SerializedName("TAX_NAME")
        @Expose
        private String taxName;
        /**
         * The tax percentage is read alongside TAX_NAME and TAX_VALUE with no numeric conversion;
         * "18" and "18.00" are stored exactly as sent.
         */
        @SerializedName("TAX_PERC")
        @Expose
        private String taxPerc;
        @SerializedName("TAX_VALUE")
        @Expose
        private String taxValue;
        @SerializedName("TOTAL_PRICE")
        @Expose
        private String totalPrice;
        @SerializedName("PAYMENT_STATUS")
        @Expose
        private String PAYMENT_STATUS;
        @SerializedName("TABLE_NAME")
        @Expose
        private String tableName;

        public String getTABLENAME() {
            return tableName;
        }

        public void setTABLENAME(String tableName) {
            this.tableName = tableName;
        }

        public String getORDERID() {
            return orderId;
        }

        public void setORDERID(String orderId) {
            this.orderId = orderId;
        }

        public String getCREATED() {
            return created;
        }

        public void setCREATED(String created) {
            this.created = created;
        }

        public String getROWID() {
            return rowId;
        }

        public void setROWID(String rowId) {
            this.rowId = rowId;
        }

        public String getSKUID() {
            return skuId;
        }

        public void setSKUID(String skuId) {
            this.skuId = skuId;
        }

        public String getPRODUCTNAME() {
            return productName;
        }

        public void setPRODUCTNAME(String productName) {
            this.productName = productName;
        }

        public String getORDERQUANTITY() {
            return orderQuantity;
        }

        public void setORDERQUANTITY(String orderQuantity) {
            this.orderQuantity = orderQuantity;
        }

        public String getAPPROVEDQUANTITY() {
            return approvedQuantity;
        }

        public void setAPPROVEDQUANTITY(String approvedQuantity) {
            this.approvedQuantity = approvedQuantity;
        }

        public String getUNITPRICE() {
            return unitPrice;
        }

        public void setUNITPRICE(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getPRICE() {
            return price;
        }

        public void setPRICE(String price) {
            this.price = price;
        }

        public String getTAXNAME() {
            return taxName;
        }

        public void setTAXNAME(String taxName) {
            this.taxName = taxName;
        }

        public String getTAXPERC() {
            return taxPerc;
        }

        public void setTAXPERC(String taxPerc) {
            this.taxPerc = taxPerc;
        }

        public String getTAXVALUE() {
            return taxValue;
        }

        public void setTAXVALUE(String taxValue) {
            this.taxValue = taxValue;
        }

        public String getTOTALPRICE() {
            return totalPrice;
        }

        public void setTOTALPRICE(String totalPrice) {
            this.totalPrice = totalPrice;
        }

    }

    /**
     * Holds the "stockist_info" block and follows the same inner-class and key-matching rules as
     * ChemistInfo.
     */
    public class StockistInfo {

        @SerializedName("ORG_ID")
        @Expose
        private String orgId;
        @SerializedName("NAME")
        @Expose
        private String name;
        @SerializedName("ADDRESS")
        @Expose
        private String address;
        @SerializedName("LANDMARK")
        @Expose
        private String landmark;
        @SerializedName("CITY")
        @Expose
        private String city;
        @SerializedName("STATE")
        @Expose
        private String state;
        @SerializedName("POSTAL_CODE")
        @Expose
        private String postalCode;
        @SerializedName("LATITUDE")
        @Expose
        private String latitude;
        @SerializedName("LONGITUDE")
        @Expose
        private String longitude;
        @SerializedName("TABLE_NAME")
        @Expose
        private String tableName;

        public String getTABLENAME() {
            return tableName;
        }

        public void setTABLENAME(String tableName) {
            this.tableName = tableName;
        }

        public String getORGID() {
            return orgId;
        }

        public void setORGID(String orgId) {
            this.orgId = orgId;
        }

        public String getNAME() {
            return name;
        }

        public void setNAME(String name) {
            this.name = name;
        }

        public String getADDRESS() {
            return address;
        }

        public void setADDRESS(String address) {
            this.address = address;
        }

        public String getLANDMARK() {
            return landmark;
        }

        public void setLANDMARK(String landmark) {
            this.landmark = landmark;
        }

        public String getCITY() {
            return city;
        }

        public void setCITY(String city) {
            this.city = city;
        }

        public String getSTATE() {
            return state;
        }

        public void setSTATE(String state) {
            this.state = state;
        }

        public String getPOSTALCODE() {
            return postalCode;
        }

        public void setPOSTALCODE(String postalCode) {
            this.postalCode = postalCode;
        }

        public String getLATITUDE() {
            return latitude;
        }

        public void setLATITUDE(String latitude) {
            this.latitude = latitude;
        }

        public String getLONGITUDE() {
            return longitude;
        }

        public void setLONGITUDE(String longitude) {
            this.longitude = longitude;
        }

    }

    /**
     * Holds the order-wide figures from the "total_price" key, which is a single object rather
     * than a list. It is separate from the per-row "TOTAL_PRICE" values in OrderInfo, and nothing
     * here sums the rows to compare against it.
     */
    public class TotalPrice {

        @SerializedName("TABLE_NAME")
        @Expose
        private String tableName;
        @SerializedName("PRICE")
        @Expose
        private String price;
        @SerializedName("TAX_VALUE")
        @Expose
        private String taxValue;
        @SerializedName("TOTAL_PRICE")
        @Expose
        private String totalPrice;
        @SerializedName("PAYMENT_STATUS")
        @Expose
        private String PAYMENT_STATUS;

        public String getTABLENAME() {
            return tableName;
        }

        public void setTABLENAME(String tableName) {
            this.tableName = tableName;
        }

        public String getPRICE() {
            return price;
        }

        public void setPRICE(String price) {
            this.price = price;
        }

        public String getTAXVALUE() {
            return taxValue;
        }

        public void setTAXVALUE(String taxValue) {
            this.taxValue = taxValue;
        }

        public String getTOTALPRICE() {
            return totalPrice;
        }

        public void setTOTALPRICE(String totalPrice) {
            this.totalPrice = totalPrice;
        }

    }


}
