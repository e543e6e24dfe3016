// Stands in for the Baidu location SDK's BDAbstractLocationListener.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
