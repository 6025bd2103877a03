package app.list.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.admob.helper.nativead.NativeAdLoader;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.vellatix.language.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * An ad slot of the themes list. It shows the ad cached for its position, or drops that slot's ad
 * and loads one, which it shows and reports for caching.
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    private final NativeAdView adView;
    private final String adUnitId;
    private final Function2<NativeAd, Integer, Unit> onNativeAdLoaded;
    private final Function1<Integer, Unit> onNativeAdRemoved;

    public NativeAdViewHolder(View view, String adUnitId, Function2<NativeAd, Integer, Unit> onNativeAdLoaded, Function1<Integer, Unit> onNativeAdRemoved) {
        super(view);
        this.adView = view.findViewById(R.id.nativeAdview);
        this.adUnitId = adUnitId;
        this.onNativeAdLoaded = onNativeAdLoaded;
        this.onNativeAdRemoved = onNativeAdRemoved;
        adView.setHeadlineView(view.findViewById(R.id.tvAdTitle));
        adView.setBodyView(view.findViewById(R.id.tvAdBody));
        adView.setCallToActionView(view.findViewById(R.id.btnAdCallToAction));
        adView.setMediaView(view.findViewById(R.id.ad_media));
    }

    public void bind(NativeAd nativeAd, int position) {
        if (nativeAd != null) {
            show(nativeAd);
            return;
        }
        adView.setVisibility(View.INVISIBLE);
        onNativeAdRemoved.invoke(position);
        NativeAdLoader.loadNativeAd(itemView.getContext(), 1, adUnitId, 1, ad -> {
            onNativeAdLoaded.invoke(ad, position);
            if (getAdapterPosition() == position) {
                show(ad);
            }
        });
    }

    private void show(NativeAd nativeAd) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        adView.setNativeAd(nativeAd);
        adView.setVisibility(View.VISIBLE);
    }
}
