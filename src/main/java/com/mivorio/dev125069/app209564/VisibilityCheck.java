package com.mivorio.dev125069.app209564;

/**
 * Single-method readiness check with no contract beyond the returned boolean.
 */
public interface VisibilityCheck {
    /**
     * Call to check if the source is ready.
     * @return True if we think we are ready, False if not.
     */
    boolean isReady();
}
