/*
 * Stand-in for XQRCode's CaptureActivity, the base of the app's CustomCaptureActivity. A plain
 * stand-in for the camera scanner: no camera image is decoded here; the screen takes the code
 * typed in (field android.R.id.input, button android.R.id.button1 "确定", android.R.id.button2
 * "取消") and returns it as a scan result: RESULT_OK with result_type 1 and result_data, or
 * result_type 2 when nothing was entered. The theme comes from the extra KEY_CAPTURE_THEME
 * (an AppCompat theme).
 */
package com.xuexiang.xqrcode.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xuexiang.xqrcode.XQRCode;

public class CaptureActivity extends AppCompatActivity {

    public static final String KEY_CAPTURE_THEME = "key_capture_theme";

    protected EditText mCodeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(KEY_CAPTURE_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        TextView note = new TextView(this);
        note.setText("请输入条码/二维码内容");
        root.addView(note);
        mCodeInput = new EditText(this);
        mCodeInput.setId(android.R.id.input);
        mCodeInput.setInputType(InputType.TYPE_CLASS_TEXT);
        mCodeInput.setSingleLine(true);
        root.addView(mCodeInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Button ok = new Button(this);
        ok.setId(android.R.id.button1);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            String code = mCodeInput.getText().toString().trim();
            if (code.isEmpty()) {
                onAnalyzeFailed();
            } else {
                onAnalyzeSuccess(code);
            }
        });
        root.addView(ok);
        Button cancel = new Button(this);
        cancel.setId(android.R.id.button2);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> finish());
        root.addView(cancel);
        setContentView(root);
    }

    /**
     * Returns the code as a successful scan.
     */
    protected void onAnalyzeSuccess(String result) {
        Intent data = new Intent();
        data.putExtra(XQRCode.RESULT_TYPE, XQRCode.RESULT_SUCCESS);
        data.putExtra(XQRCode.RESULT_DATA, result);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Returns a failed scan.
     */
    protected void onAnalyzeFailed() {
        Intent data = new Intent();
        data.putExtra(XQRCode.RESULT_TYPE, XQRCode.RESULT_FAILED);
        data.putExtra(XQRCode.RESULT_DATA, "");
        setResult(RESULT_OK, data);
        finish();
    }
}
