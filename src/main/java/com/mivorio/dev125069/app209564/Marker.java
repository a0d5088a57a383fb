package com.mivorio.dev125069.app209564;

/**
 * A marker interface.
 */
public interface Marker {
}
