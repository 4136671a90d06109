/*
 * Builds the NavDirections for three navigation actions out of a list screen. One goes to an add
 * screen with no arguments. The other two carry a required CardOwnerFamily under the key "family",
 * one to a detail screen and one to a modify screen. Both argument-carrying action classes share
 * one shape: a map filled at construction, getArguments turning it into a Bundle as Parcelable or
 * Serializable, and equals and hashCode combining the family with the action id. The static
 * factory methods create them by passing a null marker, which reaches the private constructor.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.data.entity.CardOwnerFamily;

import java.io.Serializable;
import java.util.HashMap;

import app.session.ModifyLinkedMemberActionMarker;
import app.session.SessionDefaults;

public class NewLinkedMemberListFragmentDirections {
   /**
    * Not instantiable; every member is used statically.
    */
   private NewLinkedMemberListFragmentDirections() {}

   @NonNull
   public static NavDirections actionNewLinkedMemberListFragmentToNewAddLinkedMemberFragment() {
      // ActionOnlyNavDirections carries just the action id, with empty arguments.
      return new ActionOnlyNavDirections(R.id.action_newLinkedMemberListFragment_to_newAddLinkedMemberFragment);
   }
   @NonNull
   public static NewLinkedMemberListFragmentDirections.ActionNewLinkedMemberListFragmentToNewLinkedMemberDetailFragment actionNewLinkedMemberListFragmentToNewLinkedMemberDetailFragment(@NonNull CardOwnerFamily family){return new NewLinkedMemberListFragmentDirections.ActionNewLinkedMemberListFragmentToNewLinkedMemberDetailFragment(family, (SessionDefaults)null);}
   @NonNull
   public static NewLinkedMemberListFragmentDirections.ActionNewLinkedMemberListFragmentToNewModifyLinkedMemberFragment actionNewLinkedMemberListFragmentToNewModifyLinkedMemberFragment(@NonNull CardOwnerFamily family){return new NewLinkedMemberListFragmentDirections.ActionNewLinkedMemberListFragmentToNewModifyLinkedMemberFragment(family, (ModifyLinkedMemberActionMarker)null);}
   public static class ActionNewLinkedMemberListFragmentToNewLinkedMemberDetailFragment implements NavDirections {
      /**
       * Holds only the "family" entry, put by the constructor or setFamily.
       */
      private final HashMap arguments;
      // The marker argument is unused; it only selects this overload.
      public ActionNewLinkedMemberListFragmentToNewLinkedMemberDetailFragment(CardOwnerFamily family, SessionDefaults marker){this(family);}
      private ActionNewLinkedMemberListFragmentToNewLinkedMemberDetailFragment(@NonNull CardOwnerFamily family) {
         this.arguments = new HashMap();
         // Checked at runtime because @NonNull is only an annotation.
         if (family == null) {
            throw new IllegalArgumentException("Argument \"family\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("family", family);
         }
      }

      @Override
      public boolean equals(Object o) {
         if(this == o) {
            return true;
         } else if(o != null && this.getClass() == o.getClass()) {
            NewLinkedMemberListFragmentDirections.ActionNewLinkedMemberListFragmentToNewLinkedMemberDetailFragment other = (NewLinkedMemberListFragmentDirections.ActionNewLinkedMemberListFragmentToNewLinkedMemberDetailFragment)o;
            if(this.arguments.containsKey("family") != other.arguments.containsKey("family")) {
               return false;
            } else if(this.getFamily() != null ? this.getFamily().equals(other.getFamily()) : other.getFamily() == null) {
               // For two objects of the same class, both ids come from the same constant, so this
               // holds whenever it is reached.
               return this.getActionId() == other.getActionId();
            } else {
               return false;
            }
         } else {
            return false;
         }
      }

      @Override
      public int getActionId() {return R.id.action_newLinkedMemberListFragment_to_newLinkedMemberDetailFragment;}

      @SuppressWarnings("unchecked")
      @Override
      @NonNull
      public Bundle getArguments() {
         Bundle bundle = new Bundle();
         if(this.arguments.containsKey("family")) {
            CardOwnerFamily family = (CardOwnerFamily)this.arguments.get("family");
            // A Parcelable class, or a null value, goes through putParcelable. Otherwise the value
            // must be Serializable, or UnsupportedOperationException is thrown.
            if(Parcelable.class.isAssignableFrom(CardOwnerFamily.class) || family == null) {
               bundle.putParcelable("family", (Parcelable)Parcelable.class.cast(family));
            } else {
               if(!Serializable.class.isAssignableFrom(CardOwnerFamily.class)) {
                  throw new UnsupportedOperationException(CardOwnerFamily.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
               }

               Serializable serializable = (Serializable)Serializable.class.cast(family);
               bundle.putSerializable("family", serializable);
            }
         }
         return bundle;
      }
      @NonNull
      public CardOwnerFamily getFamily() {return (CardOwnerFamily)this.arguments.get("family");}
      @Override
      public int hashCode() {
         int familyHash;
         if(this.getFamily() != null) {
            familyHash = this.getFamily().hashCode();
         } else {
            familyHash = 0;
         }

         // For example, a family hash of 5 gives 31 * 36 + actionId = 1116 + actionId, and a null
         // family gives 961 + actionId.
         return 31 * (31 + familyHash) + this.getActionId();
      }

      @NonNull
      public NewLinkedMemberListFragmentDirections.ActionNewLinkedMemberListFragmentToNewLinkedMemberDetailFragment setFamily(@NonNull CardOwnerFamily family) {
         if(family == null) {
            throw new IllegalArgumentException("Argument \"family\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("family", family);
            return this;
         }
      }
      @Override
      public String toString() {return "ActionNewLinkedMemberListFragmentToNewLinkedMemberDetailFragment(actionId=" + this.getActionId() + "){family=" + this.getFamily() + "}";}
   }
   /**
    * Same structure as the detail action class; it differs only in the action id it reports and
    * its toString label.
    */
   public static class ActionNewLinkedMemberListFragmentToNewModifyLinkedMemberFragment implements NavDirections {
      private final HashMap arguments;
      // The marker argument is unused; it only selects this overload.
      public ActionNewLinkedMemberListFragmentToNewModifyLinkedMemberFragment(CardOwnerFamily family, ModifyLinkedMemberActionMarker marker){this(family);}
      private ActionNewLinkedMemberListFragmentToNewModifyLinkedMemberFragment(@NonNull CardOwnerFamily family) {
         this.arguments = new HashMap();
         // Rejects null at runtime, so the public marker constructor cannot create an action
         // without a family.
         if (family == null) {
            throw new IllegalArgumentException("Argument \"family\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("family", family);
         }
      }

      @Override
      public boolean equals(Object o) {
         if(this == o) {
            return true;
         } else if(o != null && this.getClass() == o.getClass()) {
            NewLinkedMemberListFragmentDirections.ActionNewLinkedMemberListFragmentToNewModifyLinkedMemberFragment other = (NewLinkedMemberListFragmentDirections.ActionNewLinkedMemberListFragmentToNewModifyLinkedMemberFragment)o;
            if(this.arguments.containsKey("family") != other.arguments.containsKey("family")) {
               return false;
            } else if(this.getFamily() != null ? this.getFamily().equals(other.getFamily()) : other.getFamily() == null) {
               return this.getActionId() == other.getActionId();
            } else {
               return false;
            }
         } else {
            return false;
         }
      }

      @Override
      public int getActionId() {return R.id.action_newLinkedMemberListFragment_to_newModifyLinkedMemberFragment;}

      @SuppressWarnings("unchecked")
      @Override
      @NonNull
      public Bundle getArguments() {
         Bundle bundle = new Bundle();
         if(this.arguments.containsKey("family")) {
            CardOwnerFamily family = (CardOwnerFamily)this.arguments.get("family");
            // Same dispatch as the detail action: Parcelable or null goes to putParcelable,
            // otherwise the value must be Serializable.
            if(Parcelable.class.isAssignableFrom(CardOwnerFamily.class) || family == null) {
               bundle.putParcelable("family", (Parcelable)Parcelable.class.cast(family));
            } else {
               if(!Serializable.class.isAssignableFrom(CardOwnerFamily.class)) {
                  throw new UnsupportedOperationException(CardOwnerFamily.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
               }

               Serializable serializable = (Serializable)Serializable.class.cast(family);
               bundle.putSerializable("family", serializable);
            }
         }
         return bundle;
      }
      @NonNull
      public CardOwnerFamily getFamily() {return (CardOwnerFamily)this.arguments.get("family");}

      @Override
      public int hashCode() {
         int familyHash;
         if(this.getFamily() != null) {
            familyHash = this.getFamily().hashCode();
         } else {
            familyHash = 0;
         }

         // Same mixing as the detail action, but because the action id differs, equal families
         // give different hashes across the two classes.
         return 31 * (31 + familyHash) + this.getActionId();
      }

      @NonNull
      public NewLinkedMemberListFragmentDirections.ActionNewLinkedMemberListFragmentToNewModifyLinkedMemberFragment setFamily(@NonNull CardOwnerFamily family) {
         if(family == null) {
            throw new IllegalArgumentException("Argument \"family\" is marked as non-null but was passed a null value.");
         } else {
            // Replaces the stored family and returns this instance for chaining.
            this.arguments.put("family", family);
            return this;
         }
      }
      @Override
      public String toString() {return "ActionNewLinkedMemberListFragmentToNewModifyLinkedMemberFragment(actionId=" + this.getActionId() + "){family=" + this.getFamily() + "}";}}
}
