// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by any registry.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** The mark under the selected title of a CommonNavigator (a View). */
public interface IPagerIndicator {
    /** The titles' left and right edges, in title order. */
    void onPositionDataProvide(int[] lefts, int[] rights);

    void onPageSelected(int position);
}
