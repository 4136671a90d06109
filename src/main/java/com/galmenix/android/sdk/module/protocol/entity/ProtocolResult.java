/*
 * Agreement check reply: the version to cache, the notice text, and the two link keywords inside
 * it.
 */
package com.galmenix.android.sdk.module.protocol.entity;

import java.io.Serializable;

public class ProtocolResult implements Serializable {
    public String version;
    public String updateContent;
    public String privateDoc;
    public String userDoc;
}
