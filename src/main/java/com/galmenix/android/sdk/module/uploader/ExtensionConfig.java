/*
 * Contract for supplying an upload URL, chosen by the given parentFace string.
 */
package com.galmenix.android.sdk.module.uploader;

public interface ExtensionConfig {
    String getUploadUrl(String parentFace);
}
