// Stand-in for JiaoZi 6.x's JZVideoPlayerStandard (cn.jzvd): a JzvdStd with the 6.x setUp form.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;

public class JZVideoPlayerStandard extends JzvdStd {
    public JZVideoPlayerStandard(Context context) {
        super(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** objects[0], when given, is the title; the screen mode is JzvdStd's default. */
    public void setUp(String url, int screen, Object... objects) {
        setUp(url, objects.length > 0 ? String.valueOf(objects[0]) : "");
    }
}
