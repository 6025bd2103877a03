package app.keyboard.common.popup;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.vellatix.language.R;
import com.vellatix.language.viewapp.emojicon.EmojiPanel;
import com.vellatix.language.viewapp.emojicon.data.EmojiState;

/**
 * A popup over the keyboard with pages of emojis, a tab for each page, a backspace key and an ABC
 * key that closes it, in the colour of the keyboard theme (EmojiState.style).
 */
public class EmojiPopup extends PopupWindow {
    public interface EmojiPopupClickListener {
        void onClick(View view);
    }

    public interface EmojiPopupPageListener {
        void onPageSelected(int page);

        void onPageReset();
    }

    private final View anchor;
    private final Context context;
    private EmojiPanel emojiPanel;
    private String[] pages;
    private EmojiPopupClickListener popupClickListener;
    private EmojiPopupPageListener pageListener;

    public EmojiPopup(View anchor, Context context) {
        super(context);
        this.anchor = anchor;
        this.context = context;
    }

    /**
     * Builds the content once, and goes back to the first page.
     */
    public void prepare() {
        if (getContentView() == null) {
            build();
        }
        emojiPanel.setEmojis(pages[0].split(" "));
        if (pageListener != null) {
            pageListener.onPageReset();
        }
    }

    private void build() {
        View root = LayoutInflater.from(context).inflate(R.layout.emoji_popup, null);
        TypedArray colors = context.getResources().obtainTypedArray(R.array.theme_backgrounds);
        root.setBackgroundColor(colors.getColor(EmojiState.style, 0));
        colors.recycle();
        emojiPanel = root.findViewById(R.id.emojiPanel);
        pages = context.getResources().getStringArray(R.array.emoji_pages);
        LinearLayout tabs = root.findViewById(R.id.emojiTabs);
        for (int i = 0; i < pages.length; i++) {
            final int page = i;
            Button tab = new Button(context);
            tab.setText(pages[i].split(" ")[0]);
            tab.setOnClickListener(v -> showPage(page));
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.findViewById(R.id.btnEmojiBackspace).setOnClickListener(v -> {
            if (popupClickListener != null) {
                popupClickListener.onClick(v);
            }
        });
        root.findViewById(R.id.btnEmojiAbc).setOnClickListener(v -> dismiss());
        setContentView(root);
    }

    private void showPage(int page) {
        emojiPanel.setEmojis(pages[page].split(" "));
        if (pageListener != null) {
            pageListener.onPageSelected(page);
        }
    }

    public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public void show() {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void setEmojiSelectListener(EmojiPanel.EmojiSelectListener selectListener) {
        emojiPanel.setEmojiSelectListener(selectListener);
    }

    public void setPopupClickListener(EmojiPopupClickListener popupClickListener) {
        this.popupClickListener = popupClickListener;
    }

    public void setPageListener(EmojiPopupPageListener pageListener) {
        this.pageListener = pageListener;
    }
}
