package com.galmenix.android.sdk.base.user;

import java.io.Serializable;

/**
 * Stand-in for the SDK's logged-in user record (vendor code not in the first commit), as the
 * user-info service answers it and Caches keeps it.
 */
public class UserExtension extends HHUser implements Serializable {
    public String name;
    public String photourl;
    public boolean isAccount = false;
    public String companyLogo;
}
