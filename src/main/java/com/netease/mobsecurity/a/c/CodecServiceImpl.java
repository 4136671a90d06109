/*
 * Turns a CipherRequest into a call on a CipherFactory built from the context: the request's input
 * parameter becomes a one-element payload and its command is passed as the direction.
 */
package com.netease.mobsecurity.a.c;

import android.content.Context;

import com.netease.mobsecurity.SecException;
import com.netease.mobsecurity.a.CipherRequest;
import com.netease.mobsecurity.factory.CipherFactory;

import java.util.Map;

public class CodecServiceImpl implements CodecService {
    Context context;

    CipherFactory cipher;

    public CodecServiceImpl(Context context) {
        this.context = context;

        cipher = new CipherFactory(context);
    }

    public String runCipher(String[] payload, String metadata, int direction, int type)
            throws SecException {
        return cipher.process(payload, metadata, direction, type);
    }

    @Override
    public String execute(CipherRequest request)
            throws SecException {
        String[] payload = null;
        int type = 0;

        if (request != null && request.params != null) {
            Map<String, String> map = request.params;

            // Command 10 always uses type 1, while command 11 takes the type from the request; for
            // example, command 10 with input abc calls process with [abc], the metadata, 10 and 1.
            if (request.command == 10) {
                String input = map.get("input");
                payload = new String[] { input };
                type = 1;
            } else if (request.command == 11) {
                type = request.type;
                String input = map.get("input");
                payload = new String[] { input };
            }
        }

        // A null request or params map, any other command, or command 11 with type 0 yields an
        // empty string instead of a cipher call.
        if (payload != null && type != 0) {
            return runCipher(payload, request.metadata, request.command, type);
        }
        return "";
    }
}
