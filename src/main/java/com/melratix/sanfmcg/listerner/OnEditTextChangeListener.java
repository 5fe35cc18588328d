/*
 * Carries no arguments, so the implementer must reread every value itself.
 */
package com.melratix.sanfmcg.listerner;

/**
 * A value of the list's edit texts has changed.
 */
public interface OnEditTextChangeListener {
    void onChange();
}
