package com.netease.mobsecurity.a.c;

import com.netease.mobsecurity.SecException;
import com.netease.mobsecurity.a.CipherRequest;
import com.netease.mobsecurity.a.SdkBase;

// Stands in for the security SDK's codec service interface (its jar is not in the first commit).
public interface CodecService extends SdkBase {
    String execute(CipherRequest request) throws SecException;
}
