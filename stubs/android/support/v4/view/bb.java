/*
 * Stand-in for the pager's page-change listener under its shrunk name (bb), which no registry
 * serves: a(int) page selected, a(int, float) page scrolled, b(int) scroll state changed.
 * PhotoViewPager hands ViewPager's page events on to it.
 */
package android.support.v4.view;

public interface bb {
    void a(int position);

    void a(int position, float positionOffset);

    void b(int state);
}
