/*
 * One preview page per image address: each position creates a PreContentFragment for that address,
 * and the page count is the list's size.
 */
package app.live.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import app.match5.PreContentFragment;

/**
 * The preview pager: one page per image address.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<String> images;

    public TabPagerAdapter(FragmentManager manager, List<String> images) {
        // With this behavior only the page on screen is resumed; the other pages stay started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.images = images;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return PreContentFragment.newInstance(images.get(position));
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
