/*
 * Holds one timing entry made of seven string settings and lets Android pass it between components
 * as a Parcelable. writeToParcel flattens the fields in a fixed order. CREATOR.createFromParcel
 * hands the parcel to the protected constructor, which reads the fields back in that same order,
 * so both sides must change together. Every value is a String, including the week, hour and minute
 * ones, so any number or flag meaning is set by the code that fills or reads the bean.
 */
package com.pritarel.smarthome.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Settings6928TimingBean implements Parcelable {
      private String delete;
      private String number;
      private String enable;
      private String week;
      private String duration;
      private String hour;
      private String minute;

      /**
       * Stores the seven arguments exactly as given, with no parsing or range checks, so a null or
       * malformed value reaches writeToParcel unchanged.
       */
      public Settings6928TimingBean(String delete, String number, String enable, String week, String duration, String hour, String minute) {
            this.delete = delete;
            this.number = number;
            this.enable = enable;
            this.week = week;
            this.duration = duration;
            this.hour = hour;
            this.minute = minute;
      }

      public String getDelete() {
            return delete;
      }

      public String getDuration() {
            return duration;
      }

      public String getEnable() {
            return enable;
      }

      public String getHour() {
            return hour;
      }

      public String getMinute() {
            return minute;
      }

      public String getNumber() {
            return number;
      }

      public String getWeek() {
            return week;
      }

      public void setDelete(String delete) {
            this.delete = delete;
      }

      public void setDuration(String duration) {
            this.duration = duration;
      }

      public void setEnable(String enable) {
            this.enable = enable;
      }

      public void setHour(String hour) {
            this.hour = hour;
      }

      public void setMinute(String minute) {
            this.minute = minute;
      }

      public void setNumber(String number) {
            this.number = number;
      }

      public void setWeek(String week) {
            this.week = week;
      }

      @Override
      public int describeContents() {
            // Zero because only strings are written, so the parcel carries no file descriptors.
            return 0;
      }

      @Override
      public void writeToParcel(Parcel dest, int flags) {
            // This order is the parcel layout. The Parcel constructor reads values back by
            // position, so any field added, removed or moved here must be matched there, or each
            // later value lands in the wrong field.
            dest.writeString(this.delete);
            dest.writeString(this.number);
            dest.writeString(this.enable);
            dest.writeString(this.week);
            dest.writeString(this.duration);
            dest.writeString(this.hour);
            dest.writeString(this.minute);
      }

      protected Settings6928TimingBean(Parcel in) {
            // Parcel.readString returns null for a string written as null, so null fields survive
            // the round trip.
            this.delete = in.readString();
            this.number = in.readString();
            this.enable = in.readString();
            this.week = in.readString();
            this.duration = in.readString();
            this.hour = in.readString();
            this.minute = in.readString();
      }

      public static final Parcelable.Creator<Settings6928TimingBean> CREATOR = new Parcelable.Creator<Settings6928TimingBean>() {
            @Override
            public Settings6928TimingBean createFromParcel(Parcel source) {
                  return new Settings6928TimingBean(source);
            }

            @Override
            public Settings6928TimingBean[] newArray(int size) {
                  return new Settings6928TimingBean[size];
            }
      };
}
