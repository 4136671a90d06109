// Stand-in for the sharing vendor's base SDK entry (com.mob.MobSDK): keeps the user's privacy-policy answer.
package com.mob;

public class MobSDK {

    private static volatile Boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
