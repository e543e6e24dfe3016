// Stand-in for AutoSize's CancelAdapt (me.jessyan.autosize.internal): an empty marker interface.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
