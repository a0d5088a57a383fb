package com.mivorio.dev125069.app209564;

/** Image views display types. */
public enum DisplayType {
    Center,
    Move,
    Zoom,
    Layout,
    Reset
}
