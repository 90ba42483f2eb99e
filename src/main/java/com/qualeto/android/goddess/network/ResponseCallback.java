/*
 * Declares a one-method callback interface that receives an ApiResponse.
 */
package com.qualeto.android.goddess.network;

public interface ResponseCallback {

	void onResponse(ApiResponse response);
	
}
