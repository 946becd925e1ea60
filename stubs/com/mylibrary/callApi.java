// Stands in for the maker's com.mylibrary: asks the app's video server for the videos of one
// category and hands the reply on.
package com.mylibrary;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class callApi {

    // the video server's address; the category is appended to it
    public static String serverUrl = "http://localhost:8080/videos?category=";

    public interface MyListener {
        void onSuccess(String result);

        void onFail(String result);
    }

    public callApi(Context context, String category, final MyListener listener) {
        Volley.newRequestQueue(context).add(new StringRequest(Request.Method.GET, serverUrl + category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        listener.onSuccess(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onFail(String.valueOf(error));
            }
        }));
    }
}
