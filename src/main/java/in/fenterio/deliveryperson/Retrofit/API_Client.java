/*
 * Builds a new Retrofit for the given base URL on each call, decoding JSON bodies with Gson.
 */
package in.fenterio.deliveryperson.Retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class API_Client {

    public static Retrofit getClient(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
