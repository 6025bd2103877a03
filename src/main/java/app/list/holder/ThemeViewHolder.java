package app.list.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellatix.language.R;
import com.vellatix.language.models.ThemeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows a theme's image and, when it is the selected theme, its mark. A tap hands the theme on.
 */
public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    private final ImageView themeImage;
    private final ImageView selectedMark;
    private final Function1<? super ThemeModel, Unit> onThemeClick;

    public ThemeViewHolder(View view, Function1<? super ThemeModel, Unit> onThemeClick) {
        super(view);
        this.onThemeClick = onThemeClick;
        themeImage = view.findViewById(R.id.ivTheme);
        selectedMark = view.findViewById(R.id.ivSelected);
    }

    public void bind(ThemeModel theme, int position) {
        themeImage.setImageResource(theme.getimage_resouce());
        selectedMark.setVisibility(theme.isBoolean_selected() ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(v -> onThemeClick.invoke(theme));
    }
}
