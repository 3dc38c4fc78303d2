// Stand-in for the MaterialSearchView library (not served by any registry): a hidden search bar (back button + text field)
// that shows on demand and reports typed and submitted queries to its listener.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Only a back arrow and a single-line field are built, with no clear button, voice button or
 * suggestion list, unlike the MaterialSearchView library. showSearch and closeSearch here switch
 * visibility at once, with no reveal animation.
 */
public class MaterialSearchView extends FrameLayout {
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    private final EditText editText;
    private OnQueryTextListener queryListener;
    private SearchViewListener searchViewListener;
    private boolean clearing;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.WHITE);
        TextView back = new TextView(context);
        back.setId(android.R.id.closeButton);
        back.setText("\u2190");
        back.setTextColor(Color.DKGRAY);
        back.setTextSize(22);
        back.setPadding(24, 12, 24, 12);
        back.setOnClickListener(v -> closeSearch());
        editText = new EditText(context);
        editText.setId(android.R.id.edit);
        editText.setSingleLine(true);
        editText.setTextColor(Color.BLACK);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            submit();
            return true;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!clearing && queryListener != null) queryListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        bar.addView(back);
        bar.addView(editText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void showSearch() {
        setVisibility(VISIBLE);
        editText.requestFocus();
        if (searchViewListener != null) searchViewListener.onSearchViewShown();
    }

    /** Hides the bar and empties the field without reporting the emptied text as a new query. */
    public void closeSearch() {
        if (!isSearchOpen()) return;
        clearing = true;
        editText.setText(null);
        clearing = false;
        editText.clearFocus();
        setVisibility(GONE);
        if (searchViewListener != null) searchViewListener.onSearchViewClosed();
    }

    public boolean isSearchOpen() {
        return getVisibility() == VISIBLE;
    }

    public void setQuery(CharSequence query, boolean submit) {
        editText.setText(query);
        editText.setSelection(editText.length());
        if (submit) submit();
    }

    /** A listener that does not handle the submitted query (returns false) lets the bar close. */
    private void submit() {
        if (queryListener == null || !queryListener.onQueryTextSubmit(editText.getText().toString())) closeSearch();
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    /** No suggestion list is shown here, so there is no suggestion click to submit. */
    public void setSubmitOnClick(boolean submit) {
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }
}
