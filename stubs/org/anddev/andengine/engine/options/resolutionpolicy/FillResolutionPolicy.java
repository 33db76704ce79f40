package org.anddev.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's fill resolution policy: nothing is drawn, so nothing is scaled. */
public class FillResolutionPolicy {
}
