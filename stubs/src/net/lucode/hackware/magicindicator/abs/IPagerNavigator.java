// Stand-in for MagicIndicator's navigator type (net.lucode.hackware.magicindicator.abs), which no
// registry serves.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
