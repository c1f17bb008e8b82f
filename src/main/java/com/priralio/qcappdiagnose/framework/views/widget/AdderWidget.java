/*
 * A horizontal stepper, built in code from styled attributes, made of a minus button, a numeric
 * EditText and a plus button that share the int field value. The buttons change value in steps of
 * 20, with minus stopping at 0, and write it back through updateValue, which caps it at 300 with a
 * toast. Typed text flows the other way: onTextChanged parses it into value, afterTextChanged caps
 * it at 300 and reports it as a string to the OnAdderValueListener. Because setText runs the
 * TextWatcher, every button press and setTextValue call after construction also reaches the
 * listener.
 */
package com.priralio.qcappdiagnose.framework.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priralio.diag.CMainControl;
import com.priralio.qcappdiagnose.R;

public class AdderWidget extends LinearLayout {


    private String TAG = this.getClass().getSimpleName();
    private TextView btnMinus;

    private TextView btnAdd;
    /**
     * The editable number between the buttons; updateValue keeps its text in step with value one
     * way and the TextWatcher the other.
     */
    private EditText textView;

    private int btnWidth,btnHeight;
    private int btnBackground;

    private int tvBackground;

    private int btnTextColor;
    private float btnTextSize;

    private int tvTextColor;
    private float tvTextSize;

    private float adderHeight;
    private float adderWidth;
    /**
     * Starts at 1, which buildView shows; button steps keep it within 0 to 300, and typed numbers
     * are capped at 300 after parsing.
     */
    private int value=1;

    public AdderWidget(Context context) {
        this(context, null);
    }

    public AdderWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AdderWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }
    private void initView(Context context, AttributeSet attrs) {

        setOrientation(HORIZONTAL);

        // indices into R.styleable.adder_widget
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.adder_widget);
        adderHeight = typedArray.getDimension(R.styleable.adder_widget_mainHeight, 60f);
        adderWidth = typedArray.getDimension(R.styleable.adder_widget_widgetWidth, 100f);

        // Defaults are raw pixels, so an absent btnWidth makes each button 60 px wide.
        btnHeight = typedArray.getDimensionPixelSize(R.styleable.adder_widget_btnHeight,60);
        btnWidth = typedArray.getDimensionPixelSize(R.styleable.adder_widget_btnWidth,60);

        tvTextColor = typedArray.getColor(R.styleable.adder_widget_tvTextColor,0);
        // The int pixel size is stored as a float and applied with COMPLEX_UNIT_PX, so the default
        // 9 means 9 px, not 9 sp.
        tvTextSize = typedArray.getDimensionPixelSize(R.styleable.adder_widget_tvTextSize,9);

        btnTextColor = typedArray.getColor(R.styleable.adder_widget_btnTextColor,0);
        btnTextSize = typedArray.getDimensionPixelSize(R.styleable.adder_widget_btnTextSize,9);


        btnBackground = typedArray.getColor(R.styleable.adder_widget_btnBackground,0);
        tvBackground = typedArray.getColor(R.styleable.adder_widget_tvBackground,0);

        typedArray.recycle();

        // buildView must run before setListener, which attaches to the views it creates; its
        // updateValue shows the initial 1 before any watcher exists, so that first text is never
        // reported.
        buildView(context);
        setListener();

    }

    private void setListener() {

        this.btnAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper bound here, so updateValue does the capping: 290 becomes 310,
                // then 300 with a toast.
                value += 20;
                updateValue();
            }
        });

        this.btnMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps down by 20 but never below 0: 25 gives 5, while 20 or 15 give 0.
                if (value > 20) {
                    value -= 20;
                } else {
                    value = 0;
                }
                updateValue();
            }
        });

        this.textView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank text sets value to 0 but leaves the field empty, and the listener then
                // receives "0".
                if (s.toString().trim().equals("")) {
                    value = 0;
                } else {
                    try {
                        // Text too long for an int, such as 9999999999, throws and becomes
                        // Integer.MAX_VALUE, which afterTextChanged then caps at 300.
                        value = Integer.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        value = Integer.MAX_VALUE;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Replacing the text re-enters this watcher, which parses "300" before this call
                // carries on; value ends at 300 either way.
                if (value > 300) {
                    s.replace(0, textView.getText().toString().length(), "300");
                    value = 300;
                    Toast.makeText(getContext(), CMainControl.setString(R.string.max_value), Toast.LENGTH_SHORT).show();
                }
                if (onAdderValueListener != null) {
                    onAdderValueListener.onAdderValue(String.valueOf(value));
                }

            }
        });

    }

    private void buildView(Context context)  {

        btnMinus = new TextView(context);
        btnMinus.setGravity(Gravity.CENTER);
        btnMinus.setTextSize(TypedValue.COMPLEX_UNIT_PX,btnTextSize);
        btnMinus.setTextColor(btnTextColor);
        btnMinus.setText("-");
        btnMinus.setElevation(4);
        btnMinus.setBackgroundColor(btnBackground);
        // One params object serves both buttons, making each btnWidth px wide and as tall as the
        // widget.
        LayoutParams layoutParams = new LayoutParams(btnWidth,LayoutParams.MATCH_PARENT);
        btnMinus.setLayoutParams(layoutParams);



        btnAdd= new TextView(context);
        btnAdd.setLayoutParams(layoutParams);
        btnAdd.setGravity(Gravity.CENTER);
        btnAdd.setTextSize(TypedValue.COMPLEX_UNIT_PX,btnTextSize);
        btnAdd.setTextColor(btnTextColor);
        btnAdd.setElevation(4);
        btnAdd.setBackgroundColor(btnBackground);
        btnAdd.setText("+");

        textView= new EditText(context);
        // Zero width with weight 1 gives the field all the width the two buttons leave, less a 2
        // px margin on each side.
        LayoutParams layoutParams1 = new LayoutParams(0,LayoutParams.MATCH_PARENT,1f);
        layoutParams1.setMargins(2,0,2,0);
        textView.setLayoutParams(layoutParams1);

        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(tvTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,tvTextSize);
        textView.setInputType(InputType.TYPE_CLASS_NUMBER);
        textView.setBackgroundColor(tvBackground);
        textView.setPadding(0,0,0,0);
        textView.setElevation(4);
        textView.setCursorVisible(true);

        this.addView(btnMinus);
        this.addView(textView);
        this.addView(btnAdd);
        updateValue();
    }

    /**
     * The cap is applied before display; the setText that follows runs the TextWatcher, which
     * parses the text it was just given.
     */
    private void updateValue() {
        String result;
        if (value > 300) {
            value = 300;
            Toast.makeText(getContext(), CMainControl.setString(R.string.max_value), Toast.LENGTH_SHORT).show();
            result = "300";
        } else {
            result = String.valueOf(value);
        }
        textView.setText(result);
    }

    /**
     * There is no cap here, but setText runs the watcher: setTextValue(500) sets the text to 500,
     * then afterTextChanged replaces it with 300 and resets value.
     */
    public void setTextValue(int value){
        this.value = value;
        this.textView.setText(String.valueOf(this.value));
    }


    /**
     * Puts the cursor at result.length(), so result must not be longer than the field's text, or
     * setSelection throws.
     */
    public void setSelecttion(String result){
        if(result != ""){
            this.textView.setSelection(result.length());
        }
    }

    /**
     * Reads the field's text rather than value, and blank text gives 0.
     */
    public int getTextValue(){

        String result = this.textView.getText().toString().trim();
        if("".equals(result) || result == null){
            return 0;
        }
        return Integer.parseInt(this.textView.getText().toString().trim());

    }

    private OnAdderValueListener onAdderValueListener;

    public void setOnAdderValueListener(OnAdderValueListener onAdderValueListener) {
        this.onAdderValueListener = onAdderValueListener;
    }

    public interface OnAdderValueListener {
        void onAdderValue(String value);
    }


}
