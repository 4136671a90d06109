package com.netease.mobsecurity.a;

import java.util.Map;

// Stands in for the security SDK's cipher request (its jar is not in the first commit): the fields
// CodecServiceImpl reads.
public class CipherRequest {
    public int command;
    public int type;
    public String metadata;
    public Map<String, String> params;
}
