package com.netease.mobsecurity.interfacejni;

// Stands in for the security SDK's class of the same name (its jar is not in the first commit);
// the callers only lock on it.
public class SecruityInfo {
}
