/*
 * Shows one wave image whose drawable is swapped by updateVolume to match a MAX, MIN or MIDDLE
 * level. The wave image comes from a layout inflated once in the constructor.
 */
package com.galmenix.android.sdk.video.multi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.lego.R;

public class AudioView extends FrameLayout {
    public enum Level {MAX, MIN, MIDDLE}

    private ImageView mWaveView;

    public AudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflating into this view must come before findViewById, which looks for the wave image
        // among the inflated children.
        inflate(getContext(), R.layout.hh_avchat_audio_speaker_view, this);
        mWaveView = findViewById(R.id.hh_audio_wave);
    }

    public void updateVolume(Level level) {
        // MAX is also the starting value, so the MAX drawable is used if no case matches. A null
        // level makes the switch throw NullPointerException, so callers must pass one of the three
        // constants.
        int reouce = com.galmenix.android.sdk.R.drawable.hh_av_chat_audio_wave_max;
        switch (level) {
            case MAX:
                reouce = com.galmenix.android.sdk.R.drawable.hh_av_chat_audio_wave_max;
                break;
            case MIN:
                reouce = com.galmenix.android.sdk.R.drawable.hh_avchat_audio_wave_min;
                break;
            case MIDDLE:
                reouce = com.galmenix.android.sdk.R.drawable.hh_avchat_audio_wave_middle;
                break;
        }
        mWaveView.setImageResource(reouce);
    }
}
