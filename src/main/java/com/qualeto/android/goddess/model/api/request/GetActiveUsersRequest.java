/*
 * Describes a GET to active/user that lists users filtered by gender and city and is paged by a
 * Long marker sent under the short key pm.
 */
package com.qualeto.android.goddess.model.api.request;

import com.qualeto.android.goddess.model.entity.Gender;

public class GetActiveUsersRequest extends ApiRequest {

    private Gender gender;
    private String cityId;
    private Long pageMarker;

    public GetActiveUsersRequest(Gender gender, String cityId, Long pageMarker) {
        this.gender = gender;
        this.cityId = cityId;
        this.pageMarker = pageMarker;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getPath() {
        return "active/user";
    }

    @Override
    public void buildParams() {
        // The gender enum goes to putParam as an object, and all three values are put without the
        // null check GetLikeMeRequest makes, so a null city or marker reaches putParam as it is.
        putParam("gender", gender);
        putParam("cityId", cityId);
        putParam("pm", pageMarker);
    }
}
