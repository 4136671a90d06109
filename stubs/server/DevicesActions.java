/*
 * The stand-in server's measuring-device actions (see StandInServer): the token the measuring screens' speech
 * engine (com.belvodor.lib.tts, TtsManagerProviderImpl) asks the gateway for. No speech service is here: the token
 * is a fresh one that no speech engine checks. The actions of actions.tsv whose op is `code:DevicesActions.<method>`.
 */
package server;

import java.util.UUID;

final class DevicesActions {

    private DevicesActions() {
    }

    /** GET facade/jbt-api/getNlsToken: a speech token for the logged-in user (BaseResult<String>). */
    static Object speechToken(StandInServer.Call call) throws StandInServer.Refusal {
        call.requireUser();
        return UUID.randomUUID().toString().replace("-", "");
    }
}
