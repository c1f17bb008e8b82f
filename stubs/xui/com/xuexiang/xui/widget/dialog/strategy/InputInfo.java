// Stand-in for XUI's InputInfo: the input type and hint of the text field in an input dialog.
package com.xuexiang.xui.widget.dialog.strategy;

public class InputInfo {

    private final int mInputType;
    private final String mHint;

    /**
     * @param inputType an android.text.InputType combination
     */
    public InputInfo(int inputType, String hint) {
        mInputType = inputType;
        mHint = hint;
    }

    public int getInputType() {
        return mInputType;
    }

    public String getHint() {
        return mHint;
    }
}
