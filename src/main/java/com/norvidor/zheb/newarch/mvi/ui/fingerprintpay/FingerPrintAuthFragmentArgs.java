/*
 * Reads the two string arguments of the fingerprint auth destination out of a Bundle and writes
 * them back. fromBundle is the only way to build one, and it fails with IllegalArgumentException
 * unless both keys are present and non-null, so every instance holds both. The getters, equals,
 * hashCode and toBundle all work off the same map.
 */
package com.norvidor.zheb.newarch.mvi.ui.fingerprintpay;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of fingerPrintAuthFragment in zheb_nav_finger_print_pay: the required strings
 * "cardNo" and "password", kept in a map keyed by argument name.
 */
public class FingerPrintAuthFragmentArgs implements NavArgs {
   /**
    * Raw map keyed by argument name; the getters cast its values back to String.
    */
   private final HashMap arguments = new HashMap();

   private FingerPrintAuthFragmentArgs() {
   }

   @NonNull
   @SuppressWarnings("unchecked")
   public static FingerPrintAuthFragmentArgs fromBundle(@NonNull Bundle bundle) {
      FingerPrintAuthFragmentArgs args = new FingerPrintAuthFragmentArgs();
      // Set before any value is read, so the Bundle unparcels with this app's class loader.
      bundle.setClassLoader(FingerPrintAuthFragmentArgs.class.getClassLoader());
      // A missing key and a key holding null fail with different messages; the first failure stops
      // the read, so password is not checked when cardNo is bad.
      if (bundle.containsKey("cardNo")) {
         String cardNo = bundle.getString("cardNo");
         if (cardNo == null) {
            throw new IllegalArgumentException("Argument \"cardNo\" is marked as non-null but was passed a null value.");
         }
         args.arguments.put("cardNo", cardNo);
      } else {
         throw new IllegalArgumentException("Required argument \"cardNo\" is missing and does not have an android:defaultValue");
      }
      if (bundle.containsKey("password")) {
         String password = bundle.getString("password");
         if (password == null) {
            throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
         }
         args.arguments.put("password", password);
      } else {
         throw new IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue");
      }
      return args;
   }

   @NonNull
   public String getCardNo() {return (String) this.arguments.get("cardNo");}

   @NonNull
   public String getPassword() {return (String) this.arguments.get("password");}

   @NonNull
   public Bundle toBundle() {
      // Writes only the keys the map holds, which after fromBundle means both, under the same
      // names fromBundle reads.
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("cardNo")) {
         bundle.putString("cardNo", (String) this.arguments.get("cardNo"));
      }
      if (this.arguments.containsKey("password")) {
         bundle.putString("password", (String) this.arguments.get("password"));
      }
      return bundle;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      FingerPrintAuthFragmentArgs that = (FingerPrintAuthFragmentArgs) o;
      // Compares key presence before values, so two instances are equal only when both strings
      // match.
      if (arguments.containsKey("cardNo") != that.arguments.containsKey("cardNo")) return false;
      if (getCardNo() != null ? !getCardNo().equals(that.getCardNo()) : that.getCardNo() != null) return false;
      if (arguments.containsKey("password") != that.arguments.containsKey("password")) return false;
      return getPassword() != null ? getPassword().equals(that.getPassword()) : that.getPassword() == null;
   }

   @Override
   public int hashCode() {
      // Combines the two strings with the usual multiplier of 31; a null string contributes 0.
      int result = 1;
      result = 31 * result + (getCardNo() != null ? getCardNo().hashCode() : 0);
      result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "FingerPrintAuthFragmentArgs{cardNo=" + getCardNo() + ", password=" + getPassword() + "}";
   }
}
