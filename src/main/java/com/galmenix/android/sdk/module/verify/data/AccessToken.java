/*
 * Serializable holder for the access_token value parsed from a token response.
 */
package com.galmenix.android.sdk.module.verify.data;

import java.io.Serializable;

public class AccessToken implements Serializable {
    public String access_token;

}
