/*
 * Abstract class with no members; it cannot be instantiated directly.
 */
package com.galdabex.radioapp;

public abstract class EmptyBase {
}
