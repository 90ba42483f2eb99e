package com.qualeto.android.goddess.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.Lists;
import com.qualeto.venus.model.domain.mobile.MobileCity;

import java.util.List;

/**
 * Parcelable so screens can pass a picked city back in intents; also stored as JSON in the
 * settings and the city cache.
 */
public class City implements Parcelable {
    private String id;
    private String name;

    City() {
    }

    public City(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Null gives null.
     */
    public static City parse(MobileCity mobileCity) {
        return mobileCity == null ? null : new City(mobileCity.getId(), mobileCity.getName());
    }

    /**
     * Always a new mutable list, empty for null input. Null entries are skipped.
     */
    public static List<City> parse(List<MobileCity> mobileCities) {
        List<City> cities = Lists.newArrayList();
        if (mobileCities != null) {
            for (MobileCity mobileCity : mobileCities) {
                City city = parse(mobileCity);
                if (city != null) {
                    cities.add(city);
                }
            }
        }
        return cities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source.readString(), source.readString());
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
