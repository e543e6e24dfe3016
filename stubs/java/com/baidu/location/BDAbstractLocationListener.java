// Stands in for the Baidu location SDK's BDAbstractLocationListener.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
}
