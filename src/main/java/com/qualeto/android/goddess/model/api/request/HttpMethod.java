/*
 * Request kinds returned by each getMethod; only DeleteAlbumRequest here uses MULTIPART_POST.
 */
package com.qualeto.android.goddess.model.api.request;

public enum HttpMethod {
    GET, POST, MULTIPART_POST
}
