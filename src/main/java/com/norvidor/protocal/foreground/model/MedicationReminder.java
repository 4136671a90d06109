/*
 * Parcelable medication reminder made of five Strings, exposed through plain getters and setters.
 * Two fields carry Gson @SerializedName annotations, so Gson maps them to the JSON keys "strId"
 * and "healthCalendarStrId" instead of their field names, while the other three use their own
 * names. writeToParcel and the Parcel constructor must keep the same five-field order for CREATOR
 * to rebuild the same values.
 */
package com.norvidor.protocal.foreground.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 用药提醒
 */

public class MedicationReminder implements Parcelable {

      /**
       * 剂量ID
       */
      @SerializedName("strId")
      private String dose_remind_id ;

      /**
       * 内容
       */
      private String remind_content ;

      /**
       * 用药时间
       */
      private String dose_time ;

      /**
       * 用药人
       */
      private String dose_user_name ;

      /**
       * 对应的健康计划ID
       */
      @SerializedName("healthCalendarStrId")
      private String health_calendar_id ;


      /**
       * Reads the five Strings in the order writeToParcel writes them. Because every field is a
       * String, a mismatched order would not fail; it would quietly place one value in another
       * field.
       */
      public MedicationReminder (Parcel in) {
    	  this.dose_remind_id = in.readString() ;
    	  this.remind_content = in.readString() ;
    	  this.dose_time = in.readString() ;
    	  this.dose_user_name = in.readString() ;
    	  this.health_calendar_id = in.readString() ;
      }


      public String getDose_remind_id() {
            return dose_remind_id;
      }
      public String getDose_time() {
            return dose_time;
      }
      public String getDose_user_name() {
            return dose_user_name;
      }
      public String getHealth_calendar_id() {
            return health_calendar_id;
      }
      public String getRemind_content() {
            return remind_content;
      }
      public void setDose_remind_id(String dose_remind_id) {
            this.dose_remind_id = dose_remind_id;
      }
      public void setDose_time(String dose_time) {
            this.dose_time = dose_time;
      }
      public void setDose_user_name(String dose_user_name) {
            this.dose_user_name = dose_user_name;
      }
      public void setHealth_calendar_id(String health_calendar_id) {
            this.health_calendar_id = health_calendar_id;
      }
      public void setRemind_content(String remind_content) {
            this.remind_content = remind_content;
      }


      /**
       * Zero marks that no file descriptors are written.
       */
      @Override
      public int describeContents() {
    	  return 0;
      }


      @Override
      public void writeToParcel(Parcel dest, int flags) {
    	  dest.writeString(this.dose_remind_id);
    	  dest.writeString(this.remind_content);
    	  dest.writeString(this.dose_time);
    	  dest.writeString(this.dose_user_name);
    	  dest.writeString(this.health_calendar_id);
      }
      
      /**
       * Android looks up this static field by the name CREATOR when unparcelling. newArray returns
       * an array of nulls of the requested size.
       */
      public static final Creator<MedicationReminder> CREATOR = new Creator<MedicationReminder>() {

		@Override
		public MedicationReminder createFromParcel(Parcel source) {
			return new MedicationReminder(source);
		}

		@Override
		public MedicationReminder[] newArray(int size) {
			return new MedicationReminder[size];
		}
    	  
      };

}
