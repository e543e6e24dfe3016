// Stand-in for versionchecklib's AllenVersionChecker (com.allenliu.versionchecklib.v2): starts and cancels missions.
package com.allenliu.versionchecklib.v2;

import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

import java.util.ArrayList;
import java.util.List;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();
    private final List<DownloadBuilder> missions = new ArrayList<>();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(null, null, null, uiData);
    }

    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }

    public synchronized void addMission(DownloadBuilder mission) {
        missions.add(mission);
    }

    public synchronized void cancelAllMission(Context context) {
        for (DownloadBuilder m : missions) m.cancel();
        missions.clear();
    }
}
