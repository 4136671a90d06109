/*
 * Abstract base for a floating window. Subclasses must supply init, content, size, gravity with
 * offsets and dismissal. Position getters return 0 and the update methods do nothing unless
 * overridden.
 */
package com.norvidor.libraryrtc.widget.floatwindow;

import android.view.View;

/**
 * <pre>
 *     desc  : 浮窗接口
 * </pre>
 */

abstract class FloatView {

	public FloatView() {
	}

	public abstract void init();

	public abstract void setView(View view);

	public abstract void setSize(int screenWidth, int screenHeight);

	public abstract void setGravity(int gravity, int offsetX, int offsetY);

	public abstract void dismiss();

	public int getX() {
		return 0;
	}

	public int getY() {
		return 0;
	}

	public void updateWidth(int screenWidth) {
	}

	public void updateHeight(int screenHeight) {
	}

	public void updateSize(int screenWidth, int screenHeight) {
	}

	public void updateX(int x) {
	}

	public void updateY(int y) {
	}

	public void updateXY(int x, int y) {
	}
}
