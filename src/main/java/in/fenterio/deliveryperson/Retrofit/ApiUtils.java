package in.fenterio.deliveryperson.Retrofit;

public class ApiUtils {

    private final static String TAG = ApiUtils.class.getSimpleName();
    /**
     * Retrofit needs a base URL ending in "/", so "index.php" resolves beneath app/v1/.
     */
    private static final String url = "https://203.0.113.10/app/v1/";
    private static ApiUtils objWebAPI;

    public static ApiUtils getInstance(){
        if(objWebAPI==null){
            objWebAPI = new ApiUtils();
        }
        return objWebAPI;
    }

    public static ApiInterface geturl(){
        // The system property "api.url" points the app at another server, such as one on this machine.
        return API_Client.getClient(System.getProperty("api.url", url)).create(ApiInterface.class);
    }

}
