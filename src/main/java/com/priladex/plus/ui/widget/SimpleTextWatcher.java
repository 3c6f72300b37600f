package com.priladex.plus.ui.widget;

import android.text.TextWatcher;

/** A watcher of a search field's text, handed to SearchEditText.setListener. */
public interface SimpleTextWatcher extends TextWatcher {
}
