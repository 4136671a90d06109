/*
 * Builds the navigation action from the fingerprint pay status screen to the fingerprint auth
 * screen. The static factory passes cardNo and password to a private constructor that rejects
 * null. getArguments packs them under the same keys that FingerPrintAuthFragmentArgs.fromBundle
 * requires, so the destination can read back what was sent. The action id comes from the generated
 * R.id resource.
 */
package com.norvidor.zheb.newarch.mvi.ui.fingerprintpay;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.norvidor.zheb.R;

import java.util.HashMap;

/**
 * Navigation from fingerPrintPayStatusFragment in zheb_nav_finger_print_pay: its one action leads
 * to fingerPrintAuthFragment with the required strings "cardNo" and "password".
 */
public class FingerPrintPayStatusFragmentDirections {
   /**
    * Private, so the class is only used through its static factory.
    */
   private FingerPrintPayStatusFragmentDirections() {}

   @NonNull
   public static FingerPrintPayStatusFragmentDirections.ActionFromFingerPrintPayStatusFragmentToFingerPrintAuthFragment actionFromFingerPrintPayStatusFragmentToFingerPrintAuthFragment(@NonNull String cardNo, @NonNull String password) {
      return new FingerPrintPayStatusFragmentDirections.ActionFromFingerPrintPayStatusFragmentToFingerPrintAuthFragment(cardNo, password);
   }

   public static class ActionFromFingerPrintPayStatusFragmentToFingerPrintAuthFragment implements NavDirections {
      private final HashMap arguments = new HashMap();

      @SuppressWarnings("unchecked")
      private ActionFromFingerPrintPayStatusFragmentToFingerPrintAuthFragment(@NonNull String cardNo, @NonNull String password) {
         if (cardNo == null) {
            throw new IllegalArgumentException("Argument \"cardNo\" is marked as non-null but was passed a null value.");
         }
         this.arguments.put("cardNo", cardNo);
         if (password == null) {
            throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
         }
         this.arguments.put("password", password);
      }

      /**
       * The navigation graph's action id, which NavController uses to find the destination.
       */
      @Override
      public int getActionId() {return R.id.action_from_fingerPrintPayStatusFragment_to_fingerPrintAuthFragment;}

      @Override
      @NonNull
      public Bundle getArguments() {
         // A new Bundle is built on each call, so changes a caller makes to it do not reach this
         // action.
         Bundle bundle = new Bundle();
         if (this.arguments.containsKey("cardNo")) {
            bundle.putString("cardNo", (String) this.arguments.get("cardNo"));
         }
         if (this.arguments.containsKey("password")) {
            bundle.putString("password", (String) this.arguments.get("password"));
         }
         return bundle;
      }

      @NonNull
      public String getCardNo() {return (String) this.arguments.get("cardNo");}

      @NonNull
      public String getPassword() {return (String) this.arguments.get("password");}

      /**
       * Two actions are equal only when both strings and the action id match.
       */
      @Override
      public boolean equals(Object o) {
         if (this == o) return true;
         if (o == null || getClass() != o.getClass()) return false;
         ActionFromFingerPrintPayStatusFragmentToFingerPrintAuthFragment that = (ActionFromFingerPrintPayStatusFragmentToFingerPrintAuthFragment) o;
         if (arguments.containsKey("cardNo") != that.arguments.containsKey("cardNo")) return false;
         if (getCardNo() != null ? !getCardNo().equals(that.getCardNo()) : that.getCardNo() != null) return false;
         if (arguments.containsKey("password") != that.arguments.containsKey("password")) return false;
         if (getPassword() != null ? !getPassword().equals(that.getPassword()) : that.getPassword() != null) return false;
         return getActionId() == that.getActionId();
      }

      @Override
      public int hashCode() {
         // Mixes in the action id after both strings, matching the fields that equals compares.
         int result = 1;
         result = 31 * result + (getCardNo() != null ? getCardNo().hashCode() : 0);
         result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
         result = 31 * result + getActionId();
         return result;
      }

      @Override
      public String toString() {
         return "ActionFromFingerPrintPayStatusFragmentToFingerPrintAuthFragment(actionId=" + getActionId() + "){cardNo=" + getCardNo() + ", password=" + getPassword() + "}";
      }
   }
}
