// Stand-in for XUI's MaterialSearchView: a search bar laid over the toolbar (back, text field,
// voice and clear buttons), hidden until showSearch; it reports typing and submitted queries to
// OnQueryTextListener and opening/closing to SearchViewListener, and starts Android's speech
// recognizer (request REQUEST_VOICE) from the voice button.
package com.xuexiang.xui.widget.searchview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class MaterialSearchView extends FrameLayout {

    public static final int REQUEST_VOICE = 9999;

    private final EditText mSearchText;
    private final ImageButton mVoiceButton;
    private final ImageButton mClearButton;
    private boolean mIsSearchOpen;
    private boolean mVoiceSearch = true;
    private boolean mSubmitOnClick;
    private OnQueryTextListener mOnQueryChangeListener;
    private SearchViewListener mSearchViewListener;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFFFFFFF);

        ImageButton back = new ImageButton(context, null, android.R.attr.borderlessButtonStyle);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setOnClickListener(v -> closeSearch());
        bar.addView(back);

        mSearchText = new EditText(context);
        mSearchText.setSingleLine(true);
        mSearchText.setBackground(null);
        mSearchText.setHint("搜索");
        mSearchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                onSubmitQuery();
                return true;
            }
            return false;
        });
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateButtons();
                if (mOnQueryChangeListener != null) {
                    mOnQueryChangeListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        bar.addView(mSearchText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mVoiceButton = new ImageButton(context, null, android.R.attr.borderlessButtonStyle);
        mVoiceButton.setImageResource(android.R.drawable.ic_btn_speak_now);
        mVoiceButton.setOnClickListener(v -> startVoiceSearch());
        bar.addView(mVoiceButton);

        mClearButton = new ImageButton(context, null, android.R.attr.borderlessButtonStyle);
        mClearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mClearButton.setOnClickListener(v -> mSearchText.setText(null));
        bar.addView(mClearButton);

        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
        updateButtons();
    }

    private void updateButtons() {
        boolean empty = TextUtils.isEmpty(mSearchText.getText());
        mClearButton.setVisibility(empty ? GONE : VISIBLE);
        mVoiceButton.setVisibility(empty && mVoiceSearch && isVoiceAvailable() ? VISIBLE : GONE);
    }

    private boolean isVoiceAvailable() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        return !getContext().getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    private void startVoiceSearch() {
        if (!(getContext() instanceof Activity)) {
            return;
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        try {
            ((Activity) getContext()).startActivityForResult(intent, REQUEST_VOICE);
        } catch (ActivityNotFoundException e) {
            mVoiceButton.setVisibility(GONE);
        }
    }

    /**
     * Submits the typed text; when the listener does not handle it (returns false) the search
     * bar closes.
     */
    private void onSubmitQuery() {
        CharSequence query = mSearchText.getText();
        if (query == null || TextUtils.getTrimmedLength(query) == 0) {
            return;
        }
        if (mOnQueryChangeListener == null || !mOnQueryChangeListener.onQueryTextSubmit(query.toString())) {
            closeSearch();
        }
    }

    /**
     * Shows or hides the voice button (shown only while the field is empty and a speech
     * recognizer exists).
     */
    public void setVoiceSearch(boolean voiceSearch) {
        mVoiceSearch = voiceSearch;
        updateButtons();
    }

    /**
     * With true, text too long for the field ends in an ellipsis.
     */
    public void setEllipsize(boolean ellipsize) {
        mSearchText.setEllipsize(ellipsize ? TextUtils.TruncateAt.END : null);
    }

    /**
     * Whether picking a suggestion submits it at once. This stand-in offers no suggestions (the
     * app sets none), so the flag is only kept.
     */
    public void setSubmitOnClick(boolean submit) {
        mSubmitOnClick = submit;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mOnQueryChangeListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        mSearchViewListener = listener;
    }

    /**
     * Puts query into the field, and submits it when submit is true.
     */
    public void setQuery(CharSequence query, boolean submit) {
        mSearchText.setText(query);
        if (query != null) {
            mSearchText.setSelection(mSearchText.length());
        }
        if (submit) {
            onSubmitQuery();
        }
    }

    public boolean isSearchOpen() {
        return mIsSearchOpen;
    }

    public void showSearch() {
        if (mIsSearchOpen) {
            return;
        }
        mSearchText.setText(null);
        mSearchText.requestFocus();
        setVisibility(VISIBLE);
        mIsSearchOpen = true;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mSearchText, InputMethodManager.SHOW_IMPLICIT);
        }
        if (mSearchViewListener != null) {
            mSearchViewListener.onSearchViewShown();
        }
    }

    public void closeSearch() {
        if (!mIsSearchOpen) {
            return;
        }
        mSearchText.setText(null);
        mSearchText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mSearchText.getWindowToken(), 0);
        }
        setVisibility(GONE);
        mIsSearchOpen = false;
        if (mSearchViewListener != null) {
            mSearchViewListener.onSearchViewClosed();
        }
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }
}
