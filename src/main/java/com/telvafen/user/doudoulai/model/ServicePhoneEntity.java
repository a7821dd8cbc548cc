/*
 * Parcelable wrapper for a single phone string so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order.
 */
package com.telvafen.user.doudoulai.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ServicePhoneEntity implements Parcelable {

    private String phone;

    /**
     * Declaring only this constructor removes the default one, so outside the package and
     * subclasses instances come from CREATOR.
     */
    protected ServicePhoneEntity(Parcel in) {
        phone = in.readString();
    }

    public static final Creator<ServicePhoneEntity> CREATOR = new Creator<ServicePhoneEntity>() {
        @Override
        public ServicePhoneEntity createFromParcel(Parcel in) {
            return new ServicePhoneEntity(in);
        }

        @Override
        public ServicePhoneEntity[] newArray(int size) {
            return new ServicePhoneEntity[size];
        }
    };

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
    }
}
