/*
 * Shows the out-of-band challenge. The label goes into this fragment's view, while the info text
 * goes into a TextView owned by the host activity. After a pause and resume, challengeAddInfo
 * replaces the info text and the activity's indicator is hidden. The pause flag is saved in
 * instance state so it survives recreation.
 */
package ru.lorvimex.tds.sdk.challenge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.jetbrains.annotations.NotNull;

import ru.lorvimex.tds.sdk.R;

public class OutOfBandFragment extends Fragment {

    /**
     * Set on every pause and restored from saved state. When true, the next resume swaps in
     * addInfo.
     */
    public boolean refreshUi = false;

    public TextView infoText;

    public CharSequence addInfo;

    @Override
    public @NotNull CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.challenge_out_of_band_fragment, container, false);
        if (savedInstanceState != null){
            refreshUi = savedInstanceState.getBoolean("refreshUi");
        }
        // Looked up in the activity, not in the inflated view, so the activity layout must already
        // contain challengeInfoText at this point.
        infoText = getActivity().findViewById(R.id.challengeInfoText);
        Bundle args = getArguments();
        if (args != null) {
            final CharSequence $challengeInfoText = args.getCharSequence("challengeInfoText");
            // Kept for onResume. It stays null without arguments or without this key, and then the
            // swap never happens.
            addInfo = args.getCharSequence("challengeAddInfo");
            infoText.setText($challengeInfoText);
            TextView label = view.findViewById(R.id.challengeInfoLabel);
            label.setText(args.getCharSequence("challengeInfoLabel"));
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshUi = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after creation, refreshUi is false and nothing changes. Leaving the
        // app triggers onPause, which sets it to true. The next resume then shows addInfo and
        // hides the indicator.
        if (refreshUi && addInfo != null) {
            infoText.setText(addInfo);
            if (getActivity() != null) {
                getActivity().findViewById(R.id.challengeInfoTextIndicator)
                        .setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreateView, so the swap still happens after the fragment is recreated.
        outState.putBoolean("refreshUi", refreshUi);
    }
}
