// Stand-in for Banner 2.x's BannerImageAdapter (com.youth.banner.adapter): the data list and its binding.
package com.youth.banner.adapter;

import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public abstract class BannerImageAdapter<T> {
    /** The 2.x click listener (data, position); its own name, beside Banner 1.4's OnBannerListener. */
    public interface OnBannerDataListener<T> {
        void OnBannerClick(T data, int position);
    }

    private final List<T> datas;
    private OnBannerDataListener<T> listener;
    private Runnable observer;

    public BannerImageAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract void onBindView(BannerImageHolder holder, T data, int position, int size);

    public void setOnBannerListener(OnBannerDataListener<T> listener) {
        this.listener = listener;
    }

    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void notifyDataSetChanged() {
        if (observer != null) observer.run();
    }

    /** Called by the Banner. */
    public void setObserver(Runnable observer) {
        this.observer = observer;
    }

    public void bind(BannerImageHolder holder, int position) {
        onBindView(holder, datas.get(position), position, datas.size());
    }

    public void click(int position) {
        if (listener != null) listener.OnBannerClick(datas.get(position), position);
    }
}
