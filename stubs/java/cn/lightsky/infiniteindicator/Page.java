// Stand-in for InfiniteIndicator's Page (cn.lightsky.infiniteindicator): the callers only name the type.
package cn.lightsky.infiniteindicator;

public class Page {
}
