package com.mivorio.dev125069.app209564;

/**
 * Enabled only when provider.e_2 is set and reports ready; a null e_2 means disabled.
 */
final class ShareVisibilityCallback implements EnabledCheck {
    final ShareActionProvider provider;

    private ShareVisibilityCallback(ShareActionProvider provider) {
        this.provider = provider;
    }

    /**
     * The byte argument is not used.
     */
    ShareVisibilityCallback(ShareActionProvider provider, byte b) {
        this(provider);
    }

    @Override
    public final boolean isEnabled() {
        boolean isVisible = false;
        if (this.provider.e_2 != null) {
            isVisible = this.provider.e_2.isReady();
        }
        return isVisible;
    }
}
