package com.vellatix.language.viewapp.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.vellatix.language.R;
import com.vellatix.language.viewapp.emojicon.data.EmojiItem;

/**
 * A grid of one page of emojis; a tap reports the emoji to the select listener.
 */
public class EmojiPanel extends GridView {
    public interface EmojiSelectListener {
        void onEmojiSelected(EmojiItem emojiItem);
    }

    private EmojiSelectListener selectListener;

    public EmojiPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener((parent, view, position, id) -> {
            if (selectListener != null) {
                selectListener.onEmojiSelected(new EmojiItem((String) getItemAtPosition(position)));
            }
        });
    }

    public void setEmojiSelectListener(EmojiSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setEmojis(String[] emojis) {
        setAdapter(new ArrayAdapter<>(getContext(), R.layout.emoji_item, emojis));
    }
}
