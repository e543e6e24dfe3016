// Stand-in for the Banner library (com.youth.banner), 1.4 and 2.x APIs in one class: an ImageView that switches images on a timer.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    public String tag = "banner";
    private final ImageView imageView;
    private final BannerImageHolder holder;
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private BannerImageAdapter<?> adapter;
    private OnBannerListener listener;
    private CircleIndicator indicator;
    private Transformer transformer;
    private int delayTime = 3000, current;
    private boolean autoPlay = true, started;
    private final Runnable loop = () -> {
        if (count() > 0) show((current + 1) % count());
        schedule();
    };

    public Banner(Context context) {
        this(context, null);
    }

    /**
     * A single ImageView shows the pages, so they cannot be swiped by hand as in the library and
     * change only on the timer.
     */
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        holder = new BannerImageHolder(imageView);
        imageView.setOnClickListener(v -> {
            if (count() == 0) return;
            if (adapter != null) adapter.click(current);
            else if (listener != null) listener.OnBannerClick(current);
        });
    }

    // Banner 1.4 API

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerAnimation(Transformer transformer) {
        this.transformer = transformer;
        return this;
    }

    /** The stand-in shows no titles and places no 1.4 indicator. */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner setBannerTitles(List<?> titles) {
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images == null ? new ArrayList<>() : images;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        started = true;
        show(0);
        schedule();
        return this;
    }

    // Banner 2.x API

    public BannerImageAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(BannerImageAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setObserver(() -> {
            show(current < count() ? current : 0);
            schedule();
        });
        start();
    }

    public CircleIndicator getIndicator() {
        return indicator;
    }

    public void setIndicator(CircleIndicator indicator) {
        if (this.indicator != null) removeView(this.indicator);
        this.indicator = indicator;
        int height = (int) (16 * getResources().getDisplayMetrics().density);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        indicator.onPageChanged(count(), current);
    }

    public Banner addBannerLifecycleObserver(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) schedule();
            else if (event == Lifecycle.Event.ON_STOP || event == Lifecycle.Event.ON_DESTROY) removeCallbacks(loop);
        });
        return this;
    }

    private int count() {
        return adapter != null ? adapter.getItemCount() : images.size();
    }

    private void show(int position) {
        current = position;
        if (indicator != null) indicator.onPageChanged(count(), position);
        if (position >= count()) return;
        if (adapter != null) adapter.bind(holder, position);
        else if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(position), imageView);
        if (transformer != null) {
            imageView.setAlpha(0f);
            imageView.animate().alpha(1f).setDuration(300);
        }
    }

    private void schedule() {
        removeCallbacks(loop);
        if (started && autoPlay && count() > 1) postDelayed(loop, delayTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loop);
        super.onDetachedFromWindow();
    }
}
