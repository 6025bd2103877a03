package app.theme.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.c0;
import androidx.recyclerview.widget.RecyclerView.f_2;

import app.list.holder.NativeAdViewHolder;
import app.list.holder.ThemeViewHolder;
import app.list.item.ThemeListItem;

import com.google.android.gms.ads.nativead.b_2;
import com.vellatix.language.R;
import com.vellatix.language.models.ThemeModel;

import h.d0.c.l_2;
import h.d0.c.p;
import h.d0.d.i_2;
import h.w;

import java.util.ArrayList;
import java.util.HashMap;

public final class ThemeAdapter extends f_2<c0> {
    private ArrayList<ThemeListItem> items;
    private l_2<? super ThemeModel, w> onThemeClick;
    private String nativeAdId;
    /**
     * Loaded native ads, keyed by the adapter position of their slot. setItems does not clear this
     * map, so keys keep the positions from the previous list.
     */
    private HashMap<Integer, b_2> nativeAds;
    /**
     * The ordinals are the view type ints (NATIVE_AD 0, REAL_ITEM 1). Reordering the constants
     * changes them.
     */
    public enum ViewType{
        NATIVE_AD,
        REAL_ITEM
    }
    public ThemeAdapter(String nativeAdId,l_2<? super ThemeModel, w> onThemeClick) {

        i_2.e(nativeAdId,"nativeAdId");
        i_2.e(onThemeClick,"onThemeClick");

        this.nativeAdId=nativeAdId;
        this.onThemeClick = onThemeClick;
        this.items = new ArrayList<>();
        this.nativeAds=new HashMap<>();
    }

    @Override
    public int c() {
        if (items == null)
            return 0;
        return items.size();
    }

    @Override
    public int e(int position) {
        ViewType type=(items.get(position).getViewType() ==ViewType.REAL_ITEM.ordinal())?
                ViewType.REAL_ITEM:ViewType.NATIVE_AD;
        return type.ordinal();

    }

    @Override
    public void j(c0 holder, int position) {
        i_2.e(holder,"holder");
        ThemeListItem item=items.get(position);
        // Hands over the cached ad for this position, or null if none has loaded yet.
        if(item instanceof NativeAdItem){
            ((NativeAdItem) item).setNativeAd(nativeAds.get(position));
        }
        item.bindViewHolder(holder,position);
    }
    @Override
    public c0 l(ViewGroup parent, int viewType) {
        i_2.e(parent,"parent");
        c0 holder;
        // Every non-REAL_ITEM type gets a NativeAdViewHolder. NativeAdItem's cast relies on this.
        if (viewType == ViewType.REAL_ITEM.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false);
            holder=new ThemeViewHolder(v,onThemeClick);
        }else {
            View packItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_admob_native_ad, parent, false);
            // Caches the ad under the position the holder reports, so j() can pass it back when
            // that position is bound again.
            p<b_2,Integer, w> onNativeAdLoaded=new p<b_2, Integer, w>() {
                @Override
                public w E(b_2 nativeAd, Integer integer) {
                    putNativeAd(nativeAd,integer);
                    return w.a;
                }

                void putNativeAd(b_2 nativeAd, int position){
                    i_2.e(nativeAd,"nativeAd");
                    getNativeAds().put(position,
                            nativeAd);
                }
            };
            l_2<Integer, w> onNativeAdRemoved=new l_2<Integer, w>() {
                @Override
                public w M(Integer integer) {
                    removeNativeAd(integer);
                    return w.a;
                }

                void removeNativeAd(int position) {
                    // The int is boxed to an Integer key, so this removes the entry by key.
                    getNativeAds().remove(position);
                }
            };
            holder= new NativeAdViewHolder(packItemView,
                    nativeAdId,
                    onNativeAdLoaded,
                    onNativeAdRemoved);
        }
        return holder;

    }
    public HashMap<Integer, b_2> getNativeAds() {
        return nativeAds;
    }
    public void setItems(boolean adVisible,ArrayList<ThemeModel> origList) {
        // Cleared even when origList is null, which leaves an empty list.
        items.clear();
        if(origList!=null) {
            int index = 0;
            for (ThemeModel tm : origList) {
                // ad slots go before the theme at index 2 and then before every fourth theme
                if(adVisible) {
                     if (index == 2) {
                            // The slot starts without an ad. j() fills it from nativeAds at bind
                            // time.
                            items.add(new NativeAdItem(null));
                    } else if (index > 4) {
                        // Matches indexes 6, 10, 14 and so on. With 10 themes the list is T0 T1 AD
                        // T2 T3 T4 T5 AD T6 T7 T8 T9, which is 12 items.
                        if ((index - 2) % 4 == 0) {
                            items.add(new NativeAdItem(null));
                        }
                    }
                }
                items.add(new ThemeItem(tm));
                index++;
            }
        }
        h();
    }
    /**
     * Its holder must be a NativeAdViewHolder, because bindViewHolder casts to it.
     */
    private static final class NativeAdItem extends ThemeListItem{
        private b_2 nativeAd;
        public NativeAdItem(b_2 nativeAd) {
            this.nativeAd=nativeAd;
        }
        public void setNativeAd(b_2 nativeAd) {
            this.nativeAd = nativeAd;
        }
        @Override
        public void bindViewHolder(c0 holder, int position) {
            i_2.e(holder,"holder");
            ((NativeAdViewHolder)holder).bind(nativeAd,position);
        }
        @Override
        public int getViewType() {
            return ViewType.NATIVE_AD.ordinal();
        }
    }
    /**
     * Its holder must be a ThemeViewHolder, because bindViewHolder casts to it.
     */
    private static final class ThemeItem extends ThemeListItem{
        private ThemeModel themeModel;
        public ThemeItem(ThemeModel themeModel) {
            this.themeModel=themeModel;
        }
        @Override
        public void bindViewHolder(c0 holder, int position) {
            i_2.e(holder,"holder");
            ((ThemeViewHolder)holder).bind(themeModel,position);
        }
        @Override
        public int getViewType() {
            return ViewType.REAL_ITEM.ordinal();
        }
    }
}
