package com.mivorio.dev125069.app209564;

enum EdgeSide {
    NONE,       // Was not on left or right edge
    LEFT,       // Was on left edge
    RIGHT       // Was on right edge
}
