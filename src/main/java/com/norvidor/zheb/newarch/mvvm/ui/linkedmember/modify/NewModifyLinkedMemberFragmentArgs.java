/*
 * Holds the single required navigation argument "family", a CardOwnerFamily, for the
 * modify-linked-member screen, and converts it to and from a Bundle or a SavedStateHandle. On the
 * receiving side, instances come from fromBundle or fromSavedStateHandle, which reject a missing
 * or null value. On the sending side they come from Builder, whose constructor and setter also
 * reject null. All state lives in one map keyed by argument name, so every read and write path
 * uses the same "family" key. toBundle and toSavedStateHandle pick the Parcelable or Serializable
 * form from CardOwnerFamily's declared type.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.modify;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.norvidor.zheb.newarch.data.entity.CardOwnerFamily;

import java.io.Serializable;
import java.util.HashMap;

public class NewModifyLinkedMemberFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; only "family" is ever stored, and every instance returned by the
   * static factories or by Builder.build holds it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty instance for the static factories, which fill the map before returning it.
   */
  private NewModifyLinkedMemberFragmentArgs() {
  }

  /**
   * Used by Builder.build; copying the map means later Builder changes do not reach an instance
   * that was already built.
   */
  private NewModifyLinkedMemberFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @NonNull
  public  static NewModifyLinkedMemberFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewModifyLinkedMemberFragmentArgs __result = new NewModifyLinkedMemberFragmentArgs();
    // Setting the class loader lets the Bundle resolve the app's CardOwnerFamily class when it
    // unmarshals the stored value.
    bundle.setClassLoader(NewModifyLinkedMemberFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("family")) {
      CardOwnerFamily family;
      // The check is on the declared class, not the value, so it gives the same answer on every
      // call; if CardOwnerFamily were neither Parcelable nor Serializable, every bundle holding
      // the key would throw here.
      if (Parcelable.class.isAssignableFrom(CardOwnerFamily.class) || Serializable.class.isAssignableFrom(CardOwnerFamily.class)) {
        family = (CardOwnerFamily) bundle.get("family");
      } else {
        throw new UnsupportedOperationException(CardOwnerFamily.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is refused just like a missing key, so getFamily can
      // stay non-null.
      if (family == null) {
        throw new IllegalArgumentException("Argument \"family\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("family", family);
    } else {
      throw new IllegalArgumentException("Required argument \"family\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static NewModifyLinkedMemberFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    NewModifyLinkedMemberFragmentArgs __result = new NewModifyLinkedMemberFragmentArgs();
    // Same rules as fromBundle but without the type check, because SavedStateHandle.get returns
    // the stored object as it is.
    if (savedStateHandle.contains("family")) {
      CardOwnerFamily family;
      family = savedStateHandle.get("family");
      if (family == null) {
        throw new IllegalArgumentException("Argument \"family\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("family", family);
    } else {
      throw new IllegalArgumentException("Required argument \"family\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CardOwnerFamily getFamily() {
    return (CardOwnerFamily) arguments.get("family");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("family")) {
      CardOwnerFamily family = (CardOwnerFamily) arguments.get("family");
      // A null value takes the Parcelable branch whatever the declared type, because
      // Parcelable.class.cast(null) simply yields null.
      if (Parcelable.class.isAssignableFrom(CardOwnerFamily.class) || family == null) {
        __result.putParcelable("family", Parcelable.class.cast(family));
      } else if (Serializable.class.isAssignableFrom(CardOwnerFamily.class)) {
        __result.putSerializable("family", Serializable.class.cast(family));
      } else {
        throw new UnsupportedOperationException(CardOwnerFamily.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but writes into a fresh SavedStateHandle, giving something
    // fromSavedStateHandle can read back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("family")) {
      CardOwnerFamily family = (CardOwnerFamily) arguments.get("family");
      if (Parcelable.class.isAssignableFrom(CardOwnerFamily.class) || family == null) {
        __result.set("family", Parcelable.class.cast(family));
      } else if (Serializable.class.isAssignableFrom(CardOwnerFamily.class)) {
        __result.set("family", Serializable.class.cast(family));
      } else {
        throw new UnsupportedOperationException(CardOwnerFamily.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NewModifyLinkedMemberFragmentArgs that = (NewModifyLinkedMemberFragmentArgs) object;
    // Presence is compared first, so an instance without the key never equals one that holds it,
    // even though getFamily returns null in both the missing and null cases.
    if (arguments.containsKey("family") != that.arguments.containsKey("family")) {
      return false;
    }
    if (getFamily() != null ? !getFamily().equals(that.getFamily()) : that.getFamily() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With no family the result is 31*1+0 = 31; otherwise it is 31 plus the family's own hash,
    // which keeps it consistent with equals.
    result = 31 * result + (getFamily() != null ? getFamily().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewModifyLinkedMemberFragmentArgs{"
        + "family=" + getFamily()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map entries so this builder can change family without touching the
     * original; the CardOwnerFamily object itself is shared, not copied.
     */
    public Builder(@NonNull NewModifyLinkedMemberFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Rejects null up front so that build always produces an instance holding a non-null family.
     */
    public Builder(@NonNull CardOwnerFamily family) {
      if (family == null) {
        throw new IllegalArgumentException("Argument \"family\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("family", family);
    }

    @NonNull
    public NewModifyLinkedMemberFragmentArgs build() {
      NewModifyLinkedMemberFragmentArgs result = new NewModifyLinkedMemberFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFamily(@NonNull CardOwnerFamily family) {
      if (family == null) {
        throw new IllegalArgumentException("Argument \"family\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("family", family);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CardOwnerFamily getFamily() {
      return (CardOwnerFamily) arguments.get("family");
    }
  }
}
