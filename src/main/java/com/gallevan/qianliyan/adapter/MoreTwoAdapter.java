/*
 * An abstract BaseAdapter with no members; subclasses supply every adapter method.
 */
package com.gallevan.qianliyan.adapter;

import android.widget.BaseAdapter;

public abstract class MoreTwoAdapter extends BaseAdapter {
}
