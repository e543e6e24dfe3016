package com.gallevan.xh.lib_basic;

/**
 * Callbacks of the popups and the orientation detector.
 */
public interface InterfaceContainer {
    interface CallBack {
        void toRoleType(int type);
    }

    interface onJcClickListener {
        void toJcClickListener(int orientation);
    }
}
