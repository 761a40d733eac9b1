/*
 * Declares the server calls as a Retrofit service. Every method is a form-encoded POST to the same
 * index.php path, where the end_point field names the server operation and the other fields carry
 * its arguments. Calling a method only builds a Call; the request goes out when the caller
 * executes or enqueues it, and the reply body is turned into the declared response type.
 */
package in.fenterio.deliveryperson.Retrofit;

import in.fenterio.deliveryperson.Models.AreaWiseChemistResponse;
import in.fenterio.deliveryperson.Models.HistoryDetailsResponse;
import in.fenterio.deliveryperson.Models.LoginResponse;
import in.fenterio.deliveryperson.Models.NearbyChemistResponse;
import in.fenterio.deliveryperson.Models.OrderHistoryResponse;
import in.fenterio.deliveryperson.Models.OrderIdWiseDetailsResponse;
import in.fenterio.deliveryperson.Models.SetActionResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("index.php")
    Call<OrderHistoryResponse>getorderhistory(@Field("end_point")String end_point, @Field("emp_id")String emp_id,
                                              @Field("type")String type, @Field("status")String status);

    /**
     * The Java parameter order is sent under the form key order_id.
     */
    @FormUrlEncoded
    @POST("index.php")
    Call<SetActionResponse>setAction(@Field("end_point")String end_point, @Field("emp_id")String emp_id,
                                              @Field("order_id")String order, @Field("status")String status);

    /**
     * Sends the credentials together with reg_id, imei and mobile in one request body.
     */
    @FormUrlEncoded
    @POST("index.php")
    Call<LoginResponse>getLoginData(@Field("end_point")String end_point, @Field("email")String email,
                                    @Field("password")String password,@Field("reg_id")String reg_id,
                                    @Field("imei")String imei,@Field("mobile")String mobile);

    @FormUrlEncoded
    @POST("index.php")
    Call<OrderIdWiseDetailsResponse>getOrderidwiseData(@Field("end_point")String end_point, @Field("emp_id")String emp_id,
                                                       @Field("chm_id")String chm_id, @Field("org_id")String org_id,
                                                       @Field("order_id")String order_id,@Field("status")String status,
                                                       @Field("type")String type);

    /**
     * Takes the same keys as getOrderidwiseData, minus order_id.
     */
    @FormUrlEncoded
    @POST("index.php")
    Call<HistoryDetailsResponse>getData(@Field("end_point")String end_point, @Field("emp_id")String emp_id,
                                    @Field("chm_id")String chm_id, @Field("org_id")String org_id,
                                    @Field("status")String status,@Field("type")String type);

    @FormUrlEncoded
    @POST("index.php")
    Call<NearbyChemistResponse>getchemists(@Field("end_point")String end_point, @Field("emp_id")String emp_id);


    /**
     * Sends address_id alongside emp_id; otherwise it is like getchemists.
     */
    @FormUrlEncoded
    @POST("index.php")
    Call<AreaWiseChemistResponse>getareachemist(@Field("end_point")String end_point, @Field("emp_id")String emp_id,
                                                                @Field("address_id")String address_id);

}
