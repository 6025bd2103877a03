// Stand-in for the speech recognition view library (not served here): a row of bars in the given
// colours and sizes. It listens to the recognizer given to setSpeechRecognizer and hands every
// event on to the listener given to setRecognitionListener; play() animates the bars, stop() and
// an ended speech leave them idle, and the voice level sets their height while speech goes on.
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;

import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter;

public class RecognitionProgressView extends View implements RecognitionListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private RecognitionListener listener = new RecognitionListenerAdapter();
    private int[] colors = {0xFF808080};
    private int[] barMaxHeights = {20};
    private int circleRadius = 4;
    private int spacing = 5;
    private int idleAmplitude = 4;
    private int rotationRadius = 10;
    private boolean playing;
    private float level;

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        recognizer.setRecognitionListener(this);
    }

    public void setRecognitionListener(RecognitionListener listener) {
        this.listener = listener == null ? new RecognitionListenerAdapter() : listener;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setBarMaxHeightsInDp(int[] heights) {
        this.barMaxHeights = heights;
    }

    public void setCircleRadiusInDp(int radius) {
        this.circleRadius = radius;
    }

    public void setSpacingInDp(int spacing) {
        this.spacing = spacing;
    }

    public void setIdleStateAmplitudeInDp(int amplitude) {
        this.idleAmplitude = amplitude;
    }

    public void setRotationRadiusInDp(int radius) {
        this.rotationRadius = radius;
    }

    public void play() {
        playing = true;
        invalidate();
    }

    public void stop() {
        playing = false;
        level = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = colors.length;
        float width = count * 2 * circleRadius + (count - 1) * spacing;
        float x = (getWidth() - width * density) / 2 + circleRadius * density;
        long time = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            float wave = playing ? (float) Math.abs(Math.sin(time / 150.0 + i)) : 0;
            float amplitude = idleAmplitude + wave * Math.max(level, rotationRadius) / rotationRadius
                    * (barMaxHeights[i % barMaxHeights.length] - idleAmplitude);
            float half = Math.min(amplitude, barMaxHeights[i % barMaxHeights.length]) * density / 2;
            paint.setColor(colors[i]);
            float r = circleRadius * density;
            canvas.drawRoundRect(x - r, getHeight() / 2f - half - r, x + r, getHeight() / 2f + half + r, r, r, paint);
            x += (2 * circleRadius + spacing) * density;
        }
        if (playing) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        listener.onReadyForSpeech(params);
    }

    @Override
    public void onBeginningOfSpeech() {
        listener.onBeginningOfSpeech();
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        level = Math.max(0, rmsdB);
        listener.onRmsChanged(rmsdB);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        listener.onBufferReceived(buffer);
    }

    /**
     * Ending speech here only zeroes the level, and rotationRadius only scales that level in
     * onDraw. In the library, the end of speech starts the bars' transform and then their rotation
     * on a circle of that radius, which this stub never draws.
     */
    @Override
    public void onEndOfSpeech() {
        level = 0;
        listener.onEndOfSpeech();
    }

    @Override
    public void onError(int error) {
        listener.onError(error);
    }

    @Override
    public void onResults(Bundle results) {
        listener.onResults(results);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        listener.onPartialResults(partialResults);
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        listener.onEvent(eventType, params);
    }
}
