/*
 * Holds the reply to an action request. Gson fills the status, message and error strings from the
 * JSON keys "STATUS", "MESSAGE" and "ERROR" and leaves any absent key null; the getters and
 * setters only read and write those fields.
 */
package in.fenterio.deliveryperson.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetActionResponse {

    @SerializedName("STATUS")
    @Expose
    private String status;
    @SerializedName("MESSAGE")
    @Expose
    private String message;
    @SerializedName("ERROR")
    @Expose
    private String error;

    public String getSTATUS() {
        return status;
    }

    public void setSTATUS(String status) {
        this.status = status;
    }

    public String getMESSAGE() {
        return message;
    }

    public void setMESSAGE(String message) {
        this.message = message;
    }

    public String getERROR() {
        return error;
    }

    public void setERROR(String error) {
        this.error = error;
    }

}
