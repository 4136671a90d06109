// Stand-in for the real-time video SDK's render surface (org.webrtc.sdk.SophonSurfaceView).
// A plain SurfaceView: it lays out and holds a surface like any other; no video is ever drawn into it.
package org.webrtc.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SophonSurfaceView extends SurfaceView {

    public SophonSurfaceView(Context context) {
        super(context);
    }

    public SophonSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SophonSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
