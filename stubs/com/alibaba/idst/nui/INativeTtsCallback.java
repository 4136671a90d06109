// Stand-in for the speech-synthesis SDK's native callback interface (com.alibaba.idst.nui.INativeTtsCallback).
// The app only extends it with its own callbacks; no synthesis events are ever delivered here.
package com.alibaba.idst.nui;

public interface INativeTtsCallback {
}
