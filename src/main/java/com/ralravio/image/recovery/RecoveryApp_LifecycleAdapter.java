/*
 * Routes process lifecycle events to RecoveryApp: only ON_START is forwarded, and it calls
 * onMoveToForeground.
 */
package com.ralravio.image.recovery;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter for RecoveryApp.
 */
public class RecoveryApp_LifecycleAdapter implements GeneratedAdapter {
    final RecoveryApp mReceiver;

    RecoveryApp_LifecycleAdapter(RecoveryApp receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny are ignored because RecoveryApp has no ON_ANY handler.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger present, the call runs only if the logger approves it, which lets it
            // filter out repeated calls.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
        }
    }
}
