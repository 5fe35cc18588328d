/*
 * Passes six calls from Java to methods and a property of three Material views, handing every
 * argument through unchanged and returning only the autofill id. Because each function is
 * @JvmStatic on an object, Java calls them as plain statics on NewerViewApis instead of through
 * INSTANCE. Nothing is checked or kept here, so when each call may run is up to the caller.
 */
package com.google.firebase

import android.view.ViewStructure
import android.view.autofill.AutofillId
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.search.SearchBar
import com.google.android.material.textfield.TextInputLayout

// Static forwarders to View APIs that are only present on newer platform levels.
object NewerViewApis {
    /**
     * Each call sits in its own method so the newer API is referenced only here. Callers must
     * check the platform level before calling, because a device lacking the method fails when the
     * call runs.
     */
    @JvmStatic
    fun setDefaultFocusHighlightEnabled(navigationBarItemView: NavigationBarItemView, enabled: Boolean) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(enabled)
    }

    @JvmStatic
    fun setHandwritingBoundsOffsets(searchBar: SearchBar, left: Float, top: Float, right: Float, bottom: Float) {
        // The four offsets widen the area that accepts stylus handwriting beyond the view's
        // bounds, on the left, top, right and bottom.
        searchBar.setHandwritingBoundsOffsets(left, top, right, bottom)
    }

    @JvmStatic
    fun setHandwritingDelegatorCallback(searchBar: SearchBar, runnable: Runnable?) {
        // A null runnable clears any earlier delegator callback.
        searchBar.setHandwritingDelegatorCallback(runnable)
    }

    /**
     * The flags go to the view as given; the virtual variant below asks for the structure of
     * virtual children instead.
     */
    @JvmStatic
    fun onProvideAutofillStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure, flags: Int) {
        textInputLayout.onProvideAutofillStructure(viewStructure, flags)
    }

    @JvmStatic
    fun onProvideAutofillVirtualStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure, flags: Int) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, flags)
    }

    /**
     * Kotlin's autofillId property read calls the view's getAutofillId().
     */
    @JvmStatic
    fun getAutofillId(textInputLayout: TextInputLayout): AutofillId? {
        // This returns null when the view has no autofill id.
        return textInputLayout.autofillId
    }
}
