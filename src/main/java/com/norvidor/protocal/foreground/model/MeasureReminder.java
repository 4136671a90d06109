package com.norvidor.protocal.foreground.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 测量提醒
 *
 */

public class MeasureReminder implements Parcelable {

		/**
		 * 测试项ID
		 * 1．心率、2.血糖、3.血压、4.尿酸、5.体重
		 */
		private int measure_type;

		/**
		 * 测试项名称
		 */
		private String measure_name;

		/**
		 * 已完成天数
		 */
		private int finish_days;

		/**
		 * 未完成天数
		 */
		private int unfinish_days;

		/**
		 * 今日状态
		 * 0:没有提醒
		 * 1:已设置，未临测
		 * 2:已完成
		 */
		private int today_state;


		/**
		 * Read order must mirror writeToParcel: int, string, int, int, int.
		 */
		public MeasureReminder(Parcel in) {
			this.measure_type = in.readInt() ;
			this.measure_name = in.readString() ;
			this.finish_days = in.readInt() ;
			this.unfinish_days = in.readInt();
			this.today_state = in.readInt() ;
		}

		/**
		 * @return the finish_days
		 */
		public int getFinish_days() {
			return finish_days;
		}

		/**
		 * @return the measure_name
		 */
		public String getMeasure_name() {
			return measure_name;
		}

		/**
		 * @return the measure_type
		 */
		public int getMeasure_type() {
			return measure_type;
		}

		/**
		 * @return the today_state
		 */
		public int getToday_state() {
			return today_state;
		}

		/**
		 * @return the unfinish_days
		 */
		public int getUnfinish_days() {
			return unfinish_days;
		}

		/**
		 * @param finish_days the finish_days to set
		 */
		public void setFinish_days(int finish_days) {
			this.finish_days = finish_days;
		}

		/**
		 * @param measure_name the measure_name to set
		 */
		public void setMeasure_name(String measure_name) {
			this.measure_name = measure_name;
		}

		/**
		 * @param measure_type the measure_type to set
		 */
		public void setMeasure_type(int measure_type) {
			this.measure_type = measure_type;
		}

		/**
		 * @param today_state the today_state to set
		 */
		public void setToday_state(int today_state) {
			this.today_state = today_state;
		}

		/**
		 * @param unfinish_days the unfinish_days to set
		 */
		public void setUnfinish_days(int unfinish_days) {
			this.unfinish_days = unfinish_days;
		}


		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Keep this sequence in step with the Parcel constructor.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.measure_type);
			dest.writeString(this.measure_name);
			dest.writeInt(this.finish_days);
			dest.writeInt(this.unfinish_days);
			// today_state is written last, so the constructor must also read it last.
			dest.writeInt(this.today_state);
		}
		
		public static final Creator<MeasureReminder> CREATOR = new Creator<MeasureReminder>() {

			@Override
			public MeasureReminder createFromParcel(Parcel source) {
				return new MeasureReminder(source);
			}

			@Override
			public MeasureReminder[] newArray(int size) {
				return new MeasureReminder[size];
			}
			
		};
	}
