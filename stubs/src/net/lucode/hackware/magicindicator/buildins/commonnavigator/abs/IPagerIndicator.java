// Stand-in for MagicIndicator's indicator type, which no registry serves: told which title is
// selected, with the row of titles to draw under.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

public interface IPagerIndicator {
    void onPageSelected(int position, ViewGroup titles);
}
