package com.belvodor.lib.tts;

public final class R {
    private R() {
    }
}
