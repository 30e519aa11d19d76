package com.evrovan.media.odomamedia.profile;

/**
 * One post full screen, for the immersive home: the same screen as ViewPostActivity_OldHome with
 * the same extras, in the dark theme without an action bar (see the manifest).
 */
public class ViewPostActivity_Immersive extends ViewPostActivity_OldHome {
}
