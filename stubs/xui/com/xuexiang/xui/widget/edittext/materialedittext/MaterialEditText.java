// Stand-in for XUI's MaterialEditText: an EditText whose getEditValue gives the typed text.
package com.xuexiang.xui.widget.edittext.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The text as typed, never null.
     */
    public String getEditValue() {
        return getText() == null ? "" : getText().toString();
    }
}
