package com.galmenix.android.sdk.base.model;

import java.io.Serializable;

/**
 * Stand-in for the SDK's empty answer type (vendor code not in the first commit): the data of a
 * response whose payload the caller does not read.
 */
public class HHEmptyModel implements Serializable {
}
