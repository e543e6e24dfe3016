// Stand-in for InfiniteIndicator's view (cn.lightsky.infiniteindicator): the one caller only declares a field of it.
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InfiniteIndicator extends FrameLayout {
    public InfiniteIndicator(Context context) {
        super(context);
    }

    public InfiniteIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
