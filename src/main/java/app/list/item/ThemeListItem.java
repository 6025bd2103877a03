/*
 * Base for list rows, each of which reports its view type and binds itself into a RecyclerView
 * holder.
 */
package app.list.item;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ThemeListItem {
    public abstract void bindViewHolder(RecyclerView.ViewHolder holder,int position);
    public abstract int getViewType();
}
