package in.fenterio.deliveryperson.Utils;

/**
 * These are lookup keys, so renaming a value strands anything already saved under the old string.
 */
public class Constants {
    public static String name="name";
    public static String mobileno="mobileno";
    public static String isLoggedIn="isLoggedIn";
    public static String DPERSON_ID="dperson_id";
    public static String TYPE = "TYPE";
    public static String H_ID = "h_id";
    public static String C_TYPE = "C_TYPE";
    public static String WHICH_VERSIONCODE = "WHICH_VERSIONCODE";

      //Preference file name
            public static final String mypreference = "mypref";

            //Preference key for the user name
            public static final String UserName = "username";

            //Preference key for the password
            public static final String paswrd = "password";
}
