package com.mivorio.dev125069.app209564;

/** Tells whether something is enabled. */
interface EnabledCheck {
    boolean isEnabled();
}
