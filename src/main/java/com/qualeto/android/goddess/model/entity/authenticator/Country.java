package com.qualeto.android.goddess.model.entity.authenticator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country's dialling prefix, e.g. "+86", put in front of the phone number the user types.
 */
public class Country implements Parcelable {
    public static final Country DEFAULT = new Country("+86");

    private String code;

    Country() {
    }

    public Country(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
    }

    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source.readString());
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
