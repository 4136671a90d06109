/*
 * Delivers control commands for a multi-party chat. A Command is built with one State only, and
 * its channel, chat, order, sender and doctor fields stay unset until the sender fills whichever
 * apply.
 */
package com.galmenix.android.sdk.video.multi.listener;

public interface OnMultiChatController {
    enum State {
        BUSY,
        CANCEL,
        START_NOTIFY_RECEIVED,
        OTHER_CLIENT,
        TRANSFER,
        JOIN,
    }

    class Command {
        public State state;

        public Command(State state) {
            this.state = state;
        }

        public String signallingChannelId;
        public long chatId;
        public String orderId;
        public String fromAccount;
        public long doctorUuid;
    }

    void onControlCommand(Command command);
}
