package com.mivorio.dev125069.app209564;

/** Where AdLoader puts the banner in its layout: first or last. */
enum AdPosition {
    UP,
    DOWN
}
