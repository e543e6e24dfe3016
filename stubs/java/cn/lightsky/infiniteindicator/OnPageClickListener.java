// Stand-in for InfiniteIndicator's OnPageClickListener (cn.lightsky.infiniteindicator).
package cn.lightsky.infiniteindicator;

public interface OnPageClickListener {
    void onPageClick(int position, Page page);
}
