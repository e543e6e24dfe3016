// Stands in for the JPush SDK's JPushInterface: no push host here; alias and tags are accepted at once (code 0).
package cn.jpush.android.api;

import android.content.Context;
import java.util.Set;

public class JPushInterface {
    public static void resumePush(Context context) {}

    public static void stopPush(Context context) {}

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (callback != null) callback.gotResult(0, alias, tags);
    }
}
