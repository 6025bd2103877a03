/*
 * Feeds a RecyclerView with theme rows mixed with native ad slots. setItems rebuilds the row list
 * from theme models and inserts empty ad items when ads are visible. Each row object reports its
 * own view type and binds itself, and onCreateViewHolder picks the layout and holder from that
 * type. Ad holders receive callbacks that store or drop loaded native ads in nativeAds, keyed by
 * adapter position. onBindViewHolder hands the stored ad, or null, to an ad row before binding it.
 */
package app.theme.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.list.holder.NativeAdViewHolder;
import app.list.holder.ThemeViewHolder;
import app.list.item.ThemeListItem;

import com.google.android.gms.ads.nativead.NativeAd;
import com.vellatix.language.R;
import com.vellatix.language.models.ThemeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class ThemeAdapter extends Adapter<ViewHolder> {
    private ArrayList<ThemeListItem> items;
    private Function1<? super ThemeModel, Unit> onThemeClick;
    private String nativeAdId;
    /**
     * Loaded native ads keyed by adapter position. Only the ad holders' callbacks fill or empty
     * it, and setItems does not clear it, so entries stay under their old positions after the list
     * is rebuilt.
     */
    private HashMap<Integer, NativeAd> nativeAds;
    /**
     * The ordinals of these constants are the integer view types: NATIVE_AD is 0 and REAL_ITEM is
     * 1.
     */
    public enum ViewType{
        NATIVE_AD,
        REAL_ITEM
    }
    /**
     * Kotlin's null check throws if either argument is null.
     */
    public ThemeAdapter(String nativeAdId,Function1<? super ThemeModel, Unit> onThemeClick) {

        Intrinsics.checkNotNullParameter(nativeAdId,"nativeAdId");
        Intrinsics.checkNotNullParameter(onThemeClick,"onThemeClick");

        this.nativeAdId=nativeAdId;
        this.onThemeClick = onThemeClick;
        this.items = new ArrayList<>();
        this.nativeAds=new HashMap<>();
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        return items.size();
    }

    /**
     * Any value other than REAL_ITEM's ordinal maps to NATIVE_AD, so the result is always 0 or 1.
     */
    @Override
    public int getItemViewType(int position) {
        ViewType type=(items.get(position).getViewType() ==ViewType.REAL_ITEM.ordinal())?
                ViewType.REAL_ITEM:ViewType.NATIVE_AD;
        return type.ordinal();

    }

    /**
     * When no ad is cached for this position, get returns null and the ad row is bound with null.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder,"holder");
        ThemeListItem item=items.get(position);
        if(item instanceof NativeAdItem){
            ((NativeAdItem) item).setNativeAd(nativeAds.get(position));
        }
        item.bindViewHolder(holder,position);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent,"parent");
        ViewHolder holder;
        // Theme rows get a holder wired to onThemeClick, and every other type gets an ad holder.
        if (viewType == ViewType.REAL_ITEM.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false);
            holder=new ThemeViewHolder(v,onThemeClick);
        }else {
            View packItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_admob_native_ad, parent, false);
            // Caches the ad under the position the holder reports, so onBindViewHolder can pass it back when
            // that position is bound again.
            Function2<NativeAd,Integer, Unit> onNativeAdLoaded=new Function2<NativeAd, Integer, Unit>() {
                @Override
                public Unit invoke(NativeAd nativeAd, Integer integer) {
                    putNativeAd(nativeAd,integer);
                    return Unit.INSTANCE;
                }

                void putNativeAd(NativeAd nativeAd, int position){
                    Intrinsics.checkNotNullParameter(nativeAd,"nativeAd");
                    getNativeAds().put(position,
                            nativeAd);
                }
            };
            // Drops the cached ad for the position the holder reports.
            Function1<Integer, Unit> onNativeAdRemoved=new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    removeNativeAd(integer);
                    return Unit.INSTANCE;
                }

                void removeNativeAd(int position) {
                    getNativeAds().remove(position);
                }
            };
            // Each ad holder gets the ad unit id and both callbacks, which close over this
            // adapter's nativeAds map.
            holder= new NativeAdViewHolder(packItemView,
                    nativeAdId,
                    onNativeAdLoaded,
                    onNativeAdRemoved);
        }
        return holder;

    }
    public HashMap<Integer, NativeAd> getNativeAds() {
        return nativeAds;
    }
    /**
     * Clears and refills the row list; a null origList leaves the list empty, and with adVisible
     * false only theme rows are added.
     */
    public void setItems(boolean adVisible,ArrayList<ThemeModel> origList) {
        items.clear();
        if(origList!=null) {
            int index = 0;
            for (ThemeModel tm : origList) {
                // ad slots go before the theme at index 2 and then before every fourth theme
                if(adVisible) {
                     if (index == 2) {
                            // The slot starts without an ad. onBindViewHolder fills it from nativeAds at bind
                            // time.
                            items.add(new NativeAdItem(null));
                    } else if (index > 4) {
                        // Index 2 is handled above, and this test holds at 6, 10, 14 and so on.
                        // With 10 themes the rows are T0 T1 ad T2 T3 T4 T5 ad T6 T7 T8 T9, 12 rows
                        // in all.
                        if ((index - 2) % 4 == 0) {
                            items.add(new NativeAdItem(null));
                        }
                    }
                }
                items.add(new ThemeItem(tm));
                index++;
            }
        }
        // Signals a full reload, so every visible row is rebound and each ad slot reads nativeAds
        // again.
        notifyDataSetChanged();
    }
    /**
     * Ad row whose ad is replaced from nativeAds on each bind. It casts the holder to
     * NativeAdViewHolder, so it must only be bound to holders created for the NATIVE_AD type.
     */
    private static final class NativeAdItem extends ThemeListItem{
        private NativeAd nativeAd;
        public NativeAdItem(NativeAd nativeAd) {
            this.nativeAd=nativeAd;
        }
        public void setNativeAd(NativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }
        @Override
        public void bindViewHolder(ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder,"holder");
            ((NativeAdViewHolder)holder).bind(nativeAd,position);
        }
        @Override
        public int getViewType() {
            return ViewType.NATIVE_AD.ordinal();
        }
    }
    /**
     * Theme row that casts the holder to ThemeViewHolder, the holder onCreateViewHolder builds for
     * REAL_ITEM.
     */
    private static final class ThemeItem extends ThemeListItem{
        private ThemeModel themeModel;
        public ThemeItem(ThemeModel themeModel) {
            this.themeModel=themeModel;
        }
        @Override
        public void bindViewHolder(ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder,"holder");
            ((ThemeViewHolder)holder).bind(themeModel,position);
        }
        @Override
        public int getViewType() {
            return ViewType.REAL_ITEM.ordinal();
        }
    }
}
