/*
 * Callbacks for a code entry: onFinish with a complete code, onEdit with a partial one.
 */
package com.galmenix.android.sdk.uikit.widget.numberCode;

public interface OnInputListener {
    /**
     * 输完回调
     *
     * @param code
     */
    public void onFinish(String code);

    /**
     * 输入中回调
     */
    public void onEdit(String code);
}
