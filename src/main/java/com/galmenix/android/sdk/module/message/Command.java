/*
 * Holds command names that are compared with the command field of incoming message bodies.
 * CustomMessage checks lineup_waitUserInfo to decide which message it caches.
 */
package com.galmenix.android.sdk.module.message;

public interface Command {
    String lineup_waitUserInfo = "waitUserInfo";
    String lineup_get_doctor = "call";
    String lineup_get_doctor_ons = "dispatchDoctorByONS";
    String agent_transfer = "agent_transfer";
    String transfer = "transfer";
    String local_command_hangup = "local_command_hangup";

    String user_certification = "user_certification";
    String cancel_certification = "cancel_user_certification";
}
