/*
 * Names four states a player can be in; no behavior is attached to them.
 */
package com.galdabex.radioapp;

public enum PlayerState {
    PLAYING,
    BUFFERING,
    FAILED,
    CONNECTING
}
