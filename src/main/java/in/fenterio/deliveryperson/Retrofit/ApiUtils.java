package in.fenterio.deliveryperson.Retrofit;

public class ApiUtils {

    private final static String TAG = ApiUtils.class.getSimpleName();
    private static final String url = "http://203.0.113.10/app/v1/";
    private static ApiUtils objWebAPI;

    public static ApiUtils getInstance(){
        if(objWebAPI==null){
            objWebAPI = new ApiUtils();
        }
        return objWebAPI;
    }

    public static ApiInterface geturl(){
        return API_Client.getClient(url).create(ApiInterface.class);
    }

}
