// Stands in for the maker's com.mylibrary: asks the app's video server for the videos of one
// category, from start up to limit, and hands the reply on.
package com.mylibrary;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class callApi {

    // the video server's address; the category, offset and limit are appended to it
    public static String serverUrl = "http://localhost:8080/videos?category=";

    public interface MyListener {
        void onSuccess(String result);

        void onFail(String result);
    }

    public callApi(Context context, String category, int start, int limit, final MyListener listener) {
        final RequestQueue queue = Volley.newRequestQueue(context);
        queue.add(new StringRequest(Request.Method.GET, serverUrl + category + "&offset=" + start + "&limit=" + limit,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        queue.stop();
                        listener.onSuccess(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                listener.onFail(String.valueOf(error));
            }
        }));
    }
}
