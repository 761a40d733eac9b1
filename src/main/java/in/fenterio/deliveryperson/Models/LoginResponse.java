/*
 * Holds the parsed JSON reply that carries login_info: a top-level status, error and message, plus
 * a nested LoginInfo with identifiers, contact details, type codes and the credential fields as
 * sent. Gson fills both classes from the @SerializedName keys, and both implement Serializable, so
 * the parsed object can also pass through Java serialization.
 */
package in.fenterio.deliveryperson.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginResponse implements Serializable {

    /**
     * This STATUS is the reply-level key; LoginInfo has its own STATUS key inside login_info, and
     * the two are read independently.
     */
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    @SerializedName("login_info")
    @Expose
    private LoginInfo loginInfo;
    /**
     * MESSAGE is a separate key beside ERROR; either field is null when the reply leaves it out.
     */
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;

    /**
     * The getter keeps the lower-case m of the field name; Gson binds fields directly, so only
     * callers depend on this spelling.
     */
    public String getmESSAGE() {
        return mESSAGE;
    }

    public void setmESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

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

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    /**
     * An inner class holds a reference to its enclosing LoginResponse, so whenever that reference
     * is set, Java serialization of a LoginInfo also writes the outer object, which must therefore
     * stay Serializable to avoid NotSerializableException.
     */
    public class LoginInfo implements Serializable {

        @SerializedName("TABLE_NAME")
        @Expose
        private String tABLENAME;
        @SerializedName("STATUS")
        @Expose
        private String sTATUS;
        @SerializedName("DPERSON_ID")
        @Expose
        private String dPERSONID;
        @SerializedName("NAME")
        @Expose
        private String nAME;
        @SerializedName("EMAIL")
        @Expose
        private String eMAIL;
        @SerializedName("PASSWORD")
        @Expose
        private String pASSWORD;
        @SerializedName("MOBILE")
        @Expose
        private String mOBILE;
        @SerializedName("H_ID")
        @Expose
        private String hID;
        @SerializedName("ACC_TYPE")
        @Expose
        private String aCCTYPE;

        /**
         * C_TYPE and ACC_TYPE are separate keys, both kept as raw strings; nothing here assigns a
         * meaning to their values.
         */
        @SerializedName("C_TYPE")
        @Expose
        private String C_TYPE;

        public String getC_TYPE() {
            return C_TYPE;
        }

        /**
         * Assigns without this. because the parameter c_TYPE differs in case from the field
         * C_TYPE, so the bare name resolves to the field.
         */
        public void setC_TYPE(String c_TYPE) {
            C_TYPE = c_TYPE;
        }

        public String getTABLENAME() {
            return tABLENAME;
        }

        public void setTABLENAME(String tABLENAME) {
            this.tABLENAME = tABLENAME;
        }

        public String getSTATUS() {
            return sTATUS;
        }

        public void setSTATUS(String sTATUS) {
            this.sTATUS = sTATUS;
        }

        public String getDPERSONID() {
            return dPERSONID;
        }

        public void setDPERSONID(String dPERSONID) {
            this.dPERSONID = dPERSONID;
        }

        public String getNAME() {
            return nAME;
        }

        public void setNAME(String nAME) {
            this.nAME = nAME;
        }

        public String getEMAIL() {
            return eMAIL;
        }

        public void setEMAIL(String eMAIL) {
            this.eMAIL = eMAIL;
        }

        public String getPASSWORD() {
            return pASSWORD;
        }

        public void setPASSWORD(String pASSWORD) {
            this.pASSWORD = pASSWORD;
        }

        public String getMOBILE() {
            return mOBILE;
        }

        public void setMOBILE(String mOBILE) {
            this.mOBILE = mOBILE;
        }

        public String getHID() {
            return hID;
        }

        public void setHID(String hID) {
            this.hID = hID;
        }

        public String getACCTYPE() {
            return aCCTYPE;
        }

        public void setACCTYPE(String aCCTYPE) {
            this.aCCTYPE = aCCTYPE;
        }

    }
}
