/*
 * Hands out chooser and controller dialog fragments through a shared default instance; each call
 * builds a new fragment, and subclasses may override either method.
 */
package org.cybergarage.ui;

public class MediaRouterDialogFactory {

    private static final MediaRouterDialogFactory sDefault = new MediaRouterDialogFactory();

    public static MediaRouterDialogFactory getDefault() {
        return sDefault;
    }

    public MediaRouterChooserDialogFragment onCreateChooserDialogFragment() {
        return new MediaRouterChooserDialogFragment();
    }


    public MediaRouterControllerDialogFragment onCreateControllerDialogFragment() {
        return new MediaRouterControllerDialogFragment();
    }
}
