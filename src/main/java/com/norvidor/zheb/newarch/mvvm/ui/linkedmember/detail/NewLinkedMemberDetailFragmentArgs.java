/*
 * Holds a detail screen's navigation arguments as a map with one required entry, "family", a
 * CardOwnerFamily. Instances come from fromBundle or fromSavedStateHandle, which reject a missing
 * or null entry, or from Builder. They go back out through toBundle or toSavedStateHandle. Those
 * two write the value as Parcelable when CardOwnerFamily implements it, otherwise as Serializable,
 * and throw UnsupportedOperationException when the class is neither.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.norvidor.zheb.newarch.data.entity.CardOwnerFamily;

import java.io.Serializable;
import java.util.HashMap;

import safeargs.SafeArgsConstructorMarker;

public class NewLinkedMemberDetailFragmentArgs implements NavArgs {
   /**
    * Keyed by argument name; every lookup in this class reads the "family" key.
    */
   private final HashMap arguments;

   // The marker argument is unused; it only selects this overload.
   public NewLinkedMemberDetailFragmentArgs(HashMap map, SafeArgsConstructorMarker marker){
      this(map);
   }

   private NewLinkedMemberDetailFragmentArgs(HashMap map) {
      // Copies the caller's map, so later setFamily calls on the Builder whose map was passed in
      // do not change an instance that was already built.
      this.arguments = new HashMap();
      this.arguments.putAll(map);
   }

   /**
    * Starts empty; the static factories fill it after checking the source.
    */
   private NewLinkedMemberDetailFragmentArgs() {
      this.arguments = new HashMap();
   }
   @NonNull
   public static NewLinkedMemberDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
      NewLinkedMemberDetailFragmentArgs args = new NewLinkedMemberDetailFragmentArgs();
      // Bundle unmarshals stored objects with this class loader, so the app's CardOwnerFamily
      // class can be found when the value is read.
      bundle.setClassLoader(NewLinkedMemberDetailFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("family")) {
         // Checked before reading, so an unsupported CardOwnerFamily type fails with
         // UnsupportedOperationException rather than during the read.
         if (!Parcelable.class.isAssignableFrom(CardOwnerFamily.class) && !Serializable.class.isAssignableFrom(CardOwnerFamily.class)) {
            throw new UnsupportedOperationException(CardOwnerFamily.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }

         // Bundle.get returns Object; a value of a different type fails here with
         // ClassCastException.
         CardOwnerFamily family = (CardOwnerFamily)bundle.get("family");
         if (family == null) {
            throw new IllegalArgumentException("Argument \"family\" is marked as non-null but was passed a null value.");
         }

         args.arguments.put("family", family);
      } else {
         // The argument has no default, so a bundle without the key cannot produce an instance.
         throw new IllegalArgumentException("Required argument \"family\" is missing and does not have an android:defaultValue");
      }

      return args;
   }
   @NonNull
   public static NewLinkedMemberDetailFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle handle) {
      NewLinkedMemberDetailFragmentArgs args = new NewLinkedMemberDetailFragmentArgs();
      // Unlike fromBundle, this sets no class loader and makes no Parcelable or Serializable
      // check; the value is cast as the handle stores it.
      if (handle.contains("family")) {
         CardOwnerFamily family = (CardOwnerFamily)handle.get("family");
         if (family == null) {
            throw new IllegalArgumentException("Argument \"family\" is marked as non-null but was passed a null value.");
         }

         args.arguments.put("family", family);
      } else {
         throw new IllegalArgumentException("Required argument \"family\" is missing and does not have an android:defaultValue");
      }

      return args;
   }
   @Override
   public boolean equals(Object o) {
      if(this == o)
         return true;
      if(o == null || this.getClass() != o.getClass()) {
         return false;
      } else {
         NewLinkedMemberDetailFragmentArgs other = (NewLinkedMemberDetailFragmentArgs)o;
         // Presence is compared first, so an instance whose map has no "family" entry never equals
         // one whose map has it.
         if(this.arguments.containsKey("family") != other.arguments.containsKey("family")) {
            return false;
         } else {
            // The comparison is null-safe: two null families count as equal.
            return this.getFamily() != null ? this.getFamily().equals(other.getFamily()) : other.getFamily() == null;
         }
      }
   }

   @NonNull
   public CardOwnerFamily getFamily() {return (CardOwnerFamily)this.arguments.get("family");}

   @Override
   public int hashCode() {
      int familyHash;
      if (this.getFamily() != null) {
         familyHash = this.getFamily().hashCode();
      } else {
         familyHash = 0;
      }

      // For example, a family hash of 5 gives 36, and a null family gives 31. This matches equals,
      // which also compares only the family.
      return 31 + familyHash;
   }
   @SuppressWarnings("unchecked")
   @NonNull
   public Bundle toBundle() {
      Bundle bundle = new Bundle();
      if(this.arguments.containsKey("family")) {
         CardOwnerFamily family = (CardOwnerFamily)this.arguments.get("family");
         // A null value takes the Parcelable branch because casting null succeeds for any type;
         // putParcelable then stores null under the key.
         if(Parcelable.class.isAssignableFrom(CardOwnerFamily.class) || family == null) {
            bundle.putParcelable("family", (Parcelable)Parcelable.class.cast(family));
         } else {
            if(!Serializable.class.isAssignableFrom(CardOwnerFamily.class)) {
               throw new UnsupportedOperationException(CardOwnerFamily.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            Serializable serializable = (Serializable) Serializable.class.cast(family);
            bundle.putSerializable("family", serializable);
         }
      }
      return bundle;
   }
   @NonNull
   public SavedStateHandle toSavedStateHandle() {
      SavedStateHandle handle = new SavedStateHandle();
      if (this.arguments.containsKey("family")) {
         CardOwnerFamily family = (CardOwnerFamily)this.arguments.get("family");
         // Same dispatch as toBundle with the test inverted: only a non-null value of a
         // non-Parcelable class goes to the Serializable path.
         if (!Parcelable.class.isAssignableFrom(CardOwnerFamily.class) && family != null) {
            if (!Serializable.class.isAssignableFrom(CardOwnerFamily.class)) {
               throw new UnsupportedOperationException(CardOwnerFamily.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            handle.set("family", (Serializable)Serializable.class.cast(family));
         } else {
            handle.set("family", (Parcelable)Parcelable.class.cast(family));
         }
      }

      return handle;
   }

   @Override
   public String toString() {return "NewLinkedMemberDetailFragmentArgs{family=" + this.getFamily() + "}";}

   /**
    * Collects arguments starting from a family or from an existing instance, then build hands its
    * map to the copying constructor.
    */
   public static final class Builder {
      private final HashMap arguments = new HashMap();
      public Builder(@NonNull CardOwnerFamily family){
         if (family == null) {
            throw new IllegalArgumentException("Argument \"family\" is marked as non-null but was passed a null value.");
         }else {
            this.arguments.put("family", family);
         }
      }
      /**
       * Copies the entries out of args, so edits made through this Builder leave args unchanged.
       */
      public Builder(@NonNull NewLinkedMemberDetailFragmentArgs args) {this.arguments.putAll(NewLinkedMemberDetailFragmentArgs.extractArguments(args));}

      @NonNull
      public NewLinkedMemberDetailFragmentArgs build(){return new NewLinkedMemberDetailFragmentArgs(this.arguments,null);}

      @NonNull
      public CardOwnerFamily getFamily() {return (CardOwnerFamily)this.arguments.get("family");}

      @NonNull
      public NewLinkedMemberDetailFragmentArgs.Builder setFamily(@NonNull CardOwnerFamily family) {
         if (family == null) {
            throw new IllegalArgumentException("Argument \"family\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("family", family);
            return this;
         }
      }
   }

   /**
    * Returns the instance's own map, not a copy, so changes made through the result are seen by
    * that instance.
    */
   public static HashMap extractArguments(NewLinkedMemberDetailFragmentArgs args){
      return args.arguments;
   }
}
