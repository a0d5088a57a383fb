/*
 * Class with no state or behavior, holding only a public no-argument constructor.
 */
package com.mivorio.dev125069.app209564;

public final class EmptyHolder {
    public EmptyHolder() {
    }
}
