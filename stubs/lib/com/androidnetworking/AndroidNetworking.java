/*
 * Stand-in for Fast Android Networking's AndroidNetworking, which no registry here serves: only the
 * calls this app makes (post, addJSONObjectBody, setTag, setPriority, build, getAsJSONObject). The
 * POST is made by Volley; the answer or the failure reaches the listener on the main thread.
 */
package com.androidnetworking;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

public class AndroidNetworking {

    private static RequestQueue queue;

    private AndroidNetworking() {
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    private static synchronized RequestQueue queue() {
        if (queue == null) {
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }

    /** Builder and request in one: build() hands back the same object. */
    public static class PostRequest {
        private final String url;
        private JSONObject body;
        private Object tag;
        private Priority priority = Priority.MEDIUM;

        PostRequest(String url) {
            this.url = url;
        }

        public PostRequest addJSONObjectBody(JSONObject body) {
            this.body = body;
            return this;
        }

        public PostRequest setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public PostRequest setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public PostRequest build() {
            return this;
        }

        public void getAsJSONObject(final JSONObjectRequestListener listener) {
            JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, body,
                    listener::onResponse,
                    error -> listener.onError(new ANError(error))) {
                @Override
                public com.android.volley.Request.Priority getPriority() {
                    return priority.volleyPriority;
                }
            };
            request.setTag(tag);
            // one attempt, as the real library makes
            request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue().add(request);
        }
    }
}
