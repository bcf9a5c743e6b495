// Stand-in for the SingSound speech evaluation SDK (not served): the evaluation that ended a session.
package com.constraint;

import org.json.JSONObject;

public class ResultBody {

    private final JSONObject result;

    public ResultBody(JSONObject result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return String.valueOf(result);
    }
}
