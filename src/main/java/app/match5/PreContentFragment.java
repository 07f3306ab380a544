/*
 * Shows a single image whose address arrives in the "image" argument, loaded into the layout's
 * image view once the view exists.
 */
package app.match5;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.smallnine.live.R;
import com.zalbenex.live.util.GlideUtils;

public class PreContentFragment extends Fragment {

    /**
     * onViewCreated reads the "image" key back through requireArguments, which throws if the
     * fragment was built without this factory's bundle.
     */
    public static PreContentFragment newInstance(String picAgent) {
        PreContentFragment fragment = new PreContentFragment();
        Bundle             args     = new Bundle();
        args.putString("image", picAgent);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated against the container without attaching; the fragment manager adds the view
        // itself.
        return inflater.inflate(R.layout.fragment_pre_content, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GlideUtils.loadImageWithTarget(getContext(), requireArguments().getString("image"), view.findViewById(R.id.iv_image));
        super.onActivityCreated(savedInstanceState);
    }
}
