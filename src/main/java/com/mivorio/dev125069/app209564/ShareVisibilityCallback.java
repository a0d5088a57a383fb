package com.mivorio.dev125069.app209564;

/**
 * Enabled only when provider.visibilityCheck is set and reports ready; a null one means disabled.
 */
final class ShareVisibilityCallback implements EnabledCheck {
    final ShareActionProvider provider;

    ShareVisibilityCallback(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean isEnabled() {
        boolean isVisible = false;
        if (this.provider.visibilityCheck != null) {
            isVisible = this.provider.visibilityCheck.isReady();
        }
        return isVisible;
    }
}
