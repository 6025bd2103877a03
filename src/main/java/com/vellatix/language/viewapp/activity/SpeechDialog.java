package com.vellatix.language.viewapp.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.vellatix.language.R;

/**
 * The voice input popup over the keyboard, in the colour of the keyboard theme: a prompt, a status
 * line, the voice level and the keys space, dot, comma, backspace, speak again (enter) and done.
 */
public class SpeechDialog extends PopupWindow {
    public interface SpaceClickListener {
        void onClick(View view);
    }

    public interface DotClickListener {
        void onClick(View view);
    }

    public interface CommaClickListener {
        void onClick(View view);
    }

    public interface BackspaceClickListener {
        void onClick(View view);
    }

    public interface EnterClickListener {
        void onClick(View view);
    }

    public interface DoneListener {
        default void onDone() {
        }
    }

    public interface SpeechStateListener {
        void onStateChanged(int newState);

        void onSpeechStopRequested();
    }

    public static final int STATE_READY = 1;
    /**
     * True while no voice session is open.
     */
    public static boolean speechRecognizing = true;

    public RecognitionProgressView speechProgress;
    private final View anchor;
    private final Context context;
    private final int styleId;
    private final String language;
    private TextView prompt;
    private TextView status;
    private View enterKey;
    private SpaceClickListener spaceClickListener;
    private DotClickListener dotClickListener;
    private CommaClickListener commaClickListener;
    private BackspaceClickListener backspaceClickListener;
    private EnterClickListener enterClickListener;
    private DoneListener doneListener;
    private SpeechStateListener speechStateListener;

    public SpeechDialog(View anchor, Context context, int styleId, String language) {
        super(context);
        this.anchor = anchor;
        this.context = context;
        this.styleId = styleId;
        this.language = language;
    }

    /**
     * Builds the content once; later calls keep it.
     */
    public void prepare() {
        if (getContentView() != null) {
            return;
        }
        View root = LayoutInflater.from(context).inflate(R.layout.speech_dialog, null);
        TypedArray colors = context.getResources().obtainTypedArray(R.array.theme_backgrounds);
        root.setBackgroundColor(colors.getColor(styleId, 0));
        colors.recycle();
        prompt = root.findViewById(R.id.tvSpeechPrompt);
        prompt.setText(language);
        status = root.findViewById(R.id.tvSpeechStatus);
        speechProgress = root.findViewById(R.id.speechProgress);
        root.findViewById(R.id.btnSpeechSpace).setOnClickListener(v -> {
            if (spaceClickListener != null) spaceClickListener.onClick(v);
        });
        root.findViewById(R.id.btnSpeechDot).setOnClickListener(v -> {
            if (dotClickListener != null) dotClickListener.onClick(v);
        });
        root.findViewById(R.id.btnSpeechComma).setOnClickListener(v -> {
            if (commaClickListener != null) commaClickListener.onClick(v);
        });
        root.findViewById(R.id.btnSpeechBackspace).setOnClickListener(v -> {
            if (backspaceClickListener != null) backspaceClickListener.onClick(v);
        });
        enterKey = root.findViewById(R.id.btnSpeechEnter);
        enterKey.setOnClickListener(v -> {
            if (enterClickListener != null) enterClickListener.onClick(v);
        });
        root.findViewById(R.id.btnSpeechDone).setOnClickListener(v -> {
            if (speechStateListener != null) speechStateListener.onSpeechStopRequested();
            dismiss();
            if (doneListener != null) doneListener.onDone();
        });
        setContentView(root);
    }

    public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public void show() {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void setPrompt(String text) {
        prompt.setText(text);
    }

    public void showStatus(boolean isError, String text) {
        status.setTextColor(isError ? Color.RED : prompt.getCurrentTextColor());
        status.setText(text);
    }

    /**
     * The recognizer listens: speaking again waits, and the state listener hears of it.
     */
    public void showReady() {
        setMicEnabled(false);
        if (speechStateListener != null) speechStateListener.onStateChanged(STATE_READY);
    }

    public void setMicEnabled(boolean enabled) {
        enterKey.setEnabled(enabled);
    }

    public void stopRecording() {
        speechProgress.stop();
    }

    public void setSpaceClickListener(SpaceClickListener listener) {
        this.spaceClickListener = listener;
    }

    public void setDotClickListener(DotClickListener listener) {
        this.dotClickListener = listener;
    }

    public void setCommaClickListener(CommaClickListener listener) {
        this.commaClickListener = listener;
    }

    public void setBackspaceClickListener(BackspaceClickListener listener) {
        this.backspaceClickListener = listener;
    }

    public void setEnterClickListener(EnterClickListener listener) {
        this.enterClickListener = listener;
    }

    public void setDoneListener(DoneListener listener) {
        this.doneListener = listener;
    }

    public void setSpeechStateListener(SpeechStateListener listener) {
        this.speechStateListener = listener;
    }
}
