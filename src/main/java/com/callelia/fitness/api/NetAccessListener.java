package com.callelia.fitness.api;

import com.android.volley.VolleyError;
import com.callelia.fitness.json.Result;

/**
 * Answer of a VolleyUtil request: the parsed Result, the Volley error if the call failed, and the
 * caller's request id.
 */
public interface NetAccessListener {

	void onAccessComplete(Result result, VolleyError error, int resultCode);
}
