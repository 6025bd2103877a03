package com.vellatix.language.viewapp.customViews;

import android.content.Context;
import android.widget.LinearLayout;

import com.vellatix.language.mainservice.KeyboardInputMethodService;

/**
 * The row of the framework candidates view, for the service that owns it.
 */
public class SuggestionBar extends LinearLayout {
    private KeyboardInputMethodService service;

    public SuggestionBar(Context context) {
        super(context);
    }

    public void setService(KeyboardInputMethodService service) {
        this.service = service;
    }

    public void clearSuggestions() {
        removeAllViews();
    }
}
