package com.vellatix.language.viewapp.customViews;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The keyboard view of the input layouts; it always shows a LatinKeyboard.
 */
public class MyLatinKeyboardView extends KeyboardView {
    public MyLatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LatinKeyboard getKeyboard() {
        return (LatinKeyboard) super.getKeyboard();
    }
}
