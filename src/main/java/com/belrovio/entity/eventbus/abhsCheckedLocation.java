package com.belrovio.entity.eventbus;

/**
 * Posted when the user has confirmed a location on the location page.
 */
public class abhsCheckedLocation {
    private final boolean hasChecked;

    /**
     * Immutable: subscribers read the value the poster set and cannot change it.
     */
    public abhsCheckedLocation(boolean hasChecked) {
        this.hasChecked = hasChecked;
    }

    public boolean isHasChecked() {
        return hasChecked;
    }
}
