/*
 * Enum naming the two ways a page change can go.
 */
package com.mivorio.dev125069.app209564;

enum PageDirection {
    TO_PREVIOUS,
    TO_NEXT;
}
