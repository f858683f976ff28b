/*
 * Stand-in for Fast Android Networking's request priority (see AndroidNetworking): the one level this
 * app asks for, as the Volley priority that orders its request.
 */
package com.androidnetworking.common;

import com.android.volley.Request;

public enum Priority {
    MEDIUM(Request.Priority.NORMAL);

    public final Request.Priority volleyPriority;

    Priority(Request.Priority volleyPriority) {
        this.volleyPriority = volleyPriority;
    }
}
