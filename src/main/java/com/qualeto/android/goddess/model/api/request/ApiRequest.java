/*
 * Base for API calls: subclasses supply method, path and buildParams; getParams clears one reused
 * map, refills it through buildParams and returns that same instance.
 */
package com.qualeto.android.goddess.model.api.request;

import com.google.common.collect.Maps;

import java.util.Map;

public abstract class ApiRequest {
  private Map<String , Object> params = Maps.newHashMap();

  public final Map<String , Object> getParams() {
    params.clear();
    buildParams();
    return params;
  }

  protected void putParam(String key, Object value) {
    params.put(key, value);
  }

  public abstract HttpMethod getMethod();
  public abstract String getPath();
  public abstract void buildParams();
}
