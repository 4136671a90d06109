package com.norvidor.protocal.foreground.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 月改进计划
 *
 */

public class MonthImprovePlan implements Parcelable {

		/**
		 * 记录日期
		 * 无数据返回-
		 * 2017-03-01
		 */
		private String record_date;

		/**
		 * 血压提醒
		 * 0:未开通
		 * 1.到时间未操作
		 * 2.已操作
		 */
		private int blood_pressure_remind;

		/**
		 * 血糖提醒
		 */
		private int blood_sugar_remind;

		/**
		 * 尿酸提醒
		 */
		private int uric_acid_remind;

		/**
		 * 体重提醒
		 */
		private int weight_remind;

		/**
		 * 用药提醒
		 */
		private int dose_remind;

		/**
		 * 运动提醒（1.到时间未操作2.已操作）
		 */
		private int sport_remind;
		
		/**
		 * Read order differs from declaration order: record_date, then dose, weight, blood
		 * pressure, blood sugar, uric acid, sport. writeToParcel uses the same sequence.
		 */
		public MonthImprovePlan(Parcel in) {
			this.record_date = in.readString() ;
			this.dose_remind = in.readInt();
			this.weight_remind = in.readInt();
			this.blood_pressure_remind = in.readInt() ;
			this.blood_sugar_remind = in.readInt() ;
			this.uric_acid_remind = in.readInt() ;
			this.sport_remind = in.readInt() ;
		}

		/**
		 * @return the blood_pressure_remind
		 */
		public int getBlood_pressure_remind() {
			return blood_pressure_remind;
		}

		/**
		 * @return the blood_sugar_remind
		 */
		public int getBlood_sugar_remind() {
			return blood_sugar_remind;
		}

		/**
		 * @return the dose_remind
		 */
		public int getDose_remind() {
			return dose_remind;
		}

		/**
		 * @return the record_date
		 */
		public String getRecord_date() {
			return record_date;
		}

		/**
		 * @return the sport_remind
		 */
		public int getSport_remind() {
			return sport_remind;
		}

		/**
		 * @return the uric_acid_remind
		 */
		public int getUric_acid_remind() {
			return uric_acid_remind;
		}

		/**
		 * @return the weight_remind
		 */
		public int getWeight_remind() {
			return weight_remind;
		}

		/**
		 * @param blood_pressure_remind the blood_pressure_remind to set
		 */
		public void setBlood_pressure_remind(int blood_pressure_remind) {
			this.blood_pressure_remind = blood_pressure_remind;
		}

		/**
		 * @param blood_sugar_remind the blood_sugar_remind to set
		 */
		public void setBlood_sugar_remind(int blood_sugar_remind) {
			this.blood_sugar_remind = blood_sugar_remind;
		}

		/**
		 * @param dose_remind the dose_remind to set
		 */
		public void setDose_remind(int dose_remind) {
			this.dose_remind = dose_remind;
		}

		/**
		 * @param record_date the record_date to set
		 */
		public void setRecord_date(String record_date) {
			this.record_date = record_date;
		}

		/**
		 * @param sport_remind the sport_remind to set
		 */
		public void setSport_remind(int sport_remind) {
			this.sport_remind = sport_remind;
		}

		/**
		 * @param uric_acid_remind the uric_acid_remind to set
		 */
		public void setUric_acid_remind(int uric_acid_remind) {
			this.uric_acid_remind = uric_acid_remind;
		}

		/**
		 * @param weight_remind the weight_remind to set
		 */
		public void setWeight_remind(int weight_remind) {
			this.weight_remind = weight_remind;
		}


		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Keep this sequence identical to the constructor's.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// record_date may hold "-" when there is no data, per the field comment. It is written
			// as is.
			dest.writeString(this.record_date);
			dest.writeInt(this.dose_remind);
			dest.writeInt(this.weight_remind);
			dest.writeInt(this.blood_pressure_remind);
			dest.writeInt(this.blood_sugar_remind);
			dest.writeInt(this.uric_acid_remind);
			dest.writeInt(this.sport_remind);
		}
		
		public static final Creator<MonthImprovePlan> CREATOR = new Creator<MonthImprovePlan>() {
			@Override
			public MonthImprovePlan createFromParcel(Parcel source) {
				return new MonthImprovePlan(source);
			}

			@Override
			public MonthImprovePlan[] newArray(int size) {
				return new MonthImprovePlan[size];
			}
		};
	}
