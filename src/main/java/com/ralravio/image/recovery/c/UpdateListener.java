/*
 * One no-argument callback, onUpdate, for notifying an implementer.
 */
package com.ralravio.image.recovery.c;

public interface UpdateListener {
    void onUpdate();
}
